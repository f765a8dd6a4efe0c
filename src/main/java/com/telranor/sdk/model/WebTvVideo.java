/*
 * Describes one video with id, title, url and a segments_accessibility list of strings, mapped
 * from JSON by Gson or from Firestore, ignoring unknown Firestore fields.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class WebTvVideo {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;

    /**
     * Kept as a raw list of strings with no parsing; null when the key is absent, empty when the
     * source sends an empty array.
     */
    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public WebTvVideo() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
