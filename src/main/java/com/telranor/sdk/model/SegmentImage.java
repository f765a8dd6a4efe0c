/*
 * Holds a single url string for an image, which Gson maps from the JSON key url.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class SegmentImage {

    @SerializedName("url")
    public String url;

    public SegmentImage() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
