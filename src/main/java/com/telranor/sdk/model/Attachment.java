/*
 * Carries a description and three URLs for one attachment: an original plus HD and SD thumbnails.
 * Gson fills them from the snake_case keys, and Firestore maps them with unknown fields ignored.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Attachment {

    @SerializedName("description")
    public String description;

    @SerializedName("original_url")
    public String original_url;

    /**
     * The two thumbnail URLs are independent fields, so either may be null while original_url is
     * set, and no getter falls back from one to another.
     */
    @SerializedName("thumbnail_hd_url")
    public String thumbnail_hd_url;

    @SerializedName("thumbnail_sd_url")
    public String thumbnail_sd_url;

    public Attachment() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOriginalUrl() {
        return original_url;
    }

    public void setOriginalUrl(String original_url) {
        this.original_url = original_url;
    }

    public String getThumbnailHdUrl() {
        return thumbnail_hd_url;
    }

    public void setThumbnailHdUrl(String thumbnail_hd_url) {
        this.thumbnail_hd_url = thumbnail_hd_url;
    }

    public String getThumbnailSdUrl() {
        return thumbnail_sd_url;
    }

    public void setThumbnailSdUrl(String thumbnail_sd_url) {
        this.thumbnail_sd_url = thumbnail_sd_url;
    }
}
