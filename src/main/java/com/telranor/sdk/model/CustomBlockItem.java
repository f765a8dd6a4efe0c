/*
 * Describes one entry of a custom block, mapped by key from JSON or Firestore: an id, a title with
 * translations, a link type and URL, two image variants, a login flag and a list of segment
 * strings.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class CustomBlockItem {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * Translations sit beside the plain title, and nothing in this class chooses between them, so
     * callers pick the one to show.
     */
    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("link_type")
    public String link_type;

    @SerializedName("url")
    public String url;

    @SerializedName("landscape_image")
    public String landscape_image;

    @SerializedName("square_image")
    public String square_image;

    /**
     * Boxed, so an absent key stays null in the field; read it through the getter for a plain true
     * or false.
     */
    @SerializedName("logged_access")
    public Boolean logged_access;

    /**
     * Segment identifiers as strings; null when the key is absent, and this class does not treat
     * null and empty differently.
     */
    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public CustomBlockItem() {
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

    public String getLinkType() {
        return link_type;
    }

    public void setLinkType(String link_type) {
        this.link_type = link_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLandscapeImage() {
        return landscape_image;
    }

    public void setLandscapeImage(String landscape_image) {
        this.landscape_image = landscape_image;
    }

    public String getSquareImage() {
        return square_image;
    }

    public void setSquareImage(String square_image) {
        this.square_image = square_image;
    }

    /**
     * Gives false when the field is null, so a missing key and an explicit false read the same,
     * while the field itself keeps null.
     */
    public Boolean getLoggedAccess() {
        return logged_access != null ? logged_access : false;
    }

    public void setLoggedAccess(Boolean logged_access) {
        this.logged_access = logged_access;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
