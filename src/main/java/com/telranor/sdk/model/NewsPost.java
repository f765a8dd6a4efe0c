/*
 * Describes one news item: an id, a title and a description each with a list of translations, an
 * image string, a url, a Long timestamp and the segments allowed to access it. Every getter
 * returns its field unchanged, so absent keys come back as null and lists come back as the same
 * instance held here. Nothing in the class filters by segment or picks a translation; it only
 * carries the data.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class NewsPost {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * Held next to the default title text; as a list, it keeps order and duplicate language codes
     * as received.
     */
    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("description")
    public String description;

    @SerializedName("description_translations")
    public List<StringTranslation> description_translations;

    @SerializedName("image")
    public String image;

    @SerializedName("url")
    public String url;

    /**
     * Boxed Long, null when absent; no unit is fixed here.
     */
    @SerializedName("timestamp")
    public Long timestamp;

    /**
     * Spelled accessibility here, while home page blocks use segments_visibility; the JSON key
     * must match this spelling.
     */
    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public NewsPost() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StringTranslation> getTitleTranslations() {
        return title_translations;
    }

    public void setTitleTranslations(List<StringTranslation> title_translations) {
        this.title_translations = title_translations;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<StringTranslation> getDescriptionTranslations() {
        return description_translations;
    }

    public void setDescriptionTranslations(List<StringTranslation> description_translations) {
        this.description_translations = description_translations;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
