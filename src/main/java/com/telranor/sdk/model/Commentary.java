/*
 * Represents one commentary entry with an id, type, title, text, a timeline string, a numeric
 * timestamp and a list of attachments. Gson fills the fields from the annotated keys, and
 * Firestore mapping ignores unknown fields. Every accessor passes its value through without
 * checks.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Commentary {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    @SerializedName("timeline")
    public String timeline;

    /**
     * timestamp is a boxed Long with no unit fixed here. It is null when missing, so sorting or
     * comparing by it needs a null check before unboxing.
     */
    @SerializedName("timestamp")
    public Long timestamp;

    /**
     * attachments is kept as the list object passed in or parsed, and it may be null rather than
     * empty.
     */
    @SerializedName("attachments")
    public List<Attachment> attachments;

    public Commentary() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
