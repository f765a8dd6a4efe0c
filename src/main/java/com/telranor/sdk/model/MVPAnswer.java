/*
 * Describes one MVP answer: an id, a count, first and last name, two strings named mug and
 * landscape, and a responded flag whose getter defaults to false.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class MVPAnswer {

    @SerializedName("id")
    public String id;

    /**
     * Boxed, so a missing count is null, and unboxing it, for example in arithmetic, throws
     * NullPointerException.
     */
    @SerializedName("count")
    public Integer count;

    /**
     * Name parts are kept separately; no full-name form is built here.
     */
    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("mug")
    public String mug;

    @SerializedName("landscape")
    public String landscape;

    @SerializedName("responded")
    public Boolean responded;

    public MVPAnswer() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getMug() {
        return mug;
    }

    public void setMug(String mug) {
        this.mug = mug;
    }

    public String getLandscape() {
        return landscape;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    /**
     * Returns false when responded is absent, so a null field and an explicit false read the same.
     */
    public Boolean getResponded() {
        return responded != null ? responded : false;
    }

    public void setResponded(Boolean responded) {
        this.responded = responded;
    }
}
