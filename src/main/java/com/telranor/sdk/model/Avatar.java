/*
 * Represents one avatar with an id, an integer level and four image URLs in different sizes. Gson
 * fills them from the annotated keys, and Firestore maps them with extra fields ignored. Getters
 * return each field as stored, with no fallback between sizes.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Avatar {

    @SerializedName("id")
    public String id;

    /**
     * level is a boxed Integer, so it is null when absent, and unboxing it without a check throws
     * a NullPointerException.
     */
    @SerializedName("level")
    public Integer level;

    @SerializedName("large_url")
    public String large_url;

    @SerializedName("medium_url")
    public String medium_url;

    @SerializedName("small_url")
    public String small_url;

    @SerializedName("image_url")
    public String image_url;

    public Avatar() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getLargeUrl() {
        return large_url;
    }

    public void setLargeUrl(String large_url) {
        this.large_url = large_url;
    }

    public String getMediumUrl() {
        return medium_url;
    }

    public void setMediumUrl(String medium_url) {
        this.medium_url = medium_url;
    }

    public String getSmallUrl() {
        return small_url;
    }

    public void setSmallUrl(String small_url) {
        this.small_url = small_url;
    }

    public String getImageUrl() {
        return image_url;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }
}
