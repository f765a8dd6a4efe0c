/*
 * Carries one custom link: a position index, a title and a URL each with translation lists, an
 * icon string and segment visibility strings, all mapped by key from JSON or Firestore with
 * unknown keys skipped.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class CustomLinks {

    /**
     * Boxed Integer, so an absent index is null; unboxing it for sorting or arithmetic throws
     * NullPointerException, and nothing here supplies a default.
     */
    @SerializedName("index")
    public Integer index;

    @SerializedName("title")
    public String title;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("url")
    public String url;

    /**
     * Per-language URLs kept apart from the plain url; the class does not fall back from one to
     * the other.
     */
    @SerializedName("url_translations")
    public List<StringTranslation> url_translations;

    @SerializedName("icon")
    public String icon;

    /**
     * Null when the key is absent; the class leaves callers to decide what a null list means for
     * visibility.
     */
    @SerializedName("segments_visibility")
    public List<String> segments_visibility;

    public CustomLinks() {
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<StringTranslation> getUrlTranslations() {
        return url_translations;
    }

    public void setUrlTranslations(List<StringTranslation> url_translations) {
        this.url_translations = url_translations;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getSegmentsVisibility() {
        return segments_visibility;
    }

    public void setSegmentsVisibility(List<String> segments_visibility) {
        this.segments_visibility = segments_visibility;
    }
}
