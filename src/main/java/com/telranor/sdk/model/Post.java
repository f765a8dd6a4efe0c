/*
 * Describes one post: id, a social string, message text, attachment strings, a timestamp, a url
 * and a segments_accessibility list. PostsList holds these under items alongside a sponsor.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Post {

    @SerializedName("id")
    public String id;

    /**
     * social is a plain string, not the OrganizationUrlsSocial object, and no allowed values are
     * enforced.
     */
    @SerializedName("social")
    public String social;

    @SerializedName("message")
    public String message;

    /**
     * Attachments are stored as strings in list order and returned by reference.
     */
    @SerializedName("attachments")
    public List<String> attachments;

    /**
     * A Long with no unit stated here; null when the key is absent.
     */
    @SerializedName("timestamp")
    public Long timestamp;

    @SerializedName("url")
    public String url;

    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public Post() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Same key as Player's list; the strings are held and returned untouched.
     */
    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
