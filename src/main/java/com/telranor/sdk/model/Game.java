/*
 * Describes one game entry with an id, a type string, a hide flag, an event_id and segment
 * strings. The details member stays a raw Gson JsonObject, so its content is not parsed into
 * fields and callers read its members themselves.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Game {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("hide")
    public Boolean hide;

    /**
     * A JsonObject keeps any nested structure as it was deserialized; callers read members by
     * name, for example details.get(key), which returns null for a missing member.
     */
    @SerializedName("details")
    public JsonObject details;

    /**
     * Plain string reference to an event id; nothing here resolves it to an Event.
     */
    @SerializedName("event_id")
    public String event_id;

    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public Game() {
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

    /**
     * Named isHide rather than getHide, and gives false for a null field, so a game without a hide
     * key reads as not hidden.
     */
    public Boolean isHide() {
        return hide != null ? hide : false;
    }

    public void setHide(Boolean hide) {
        this.hide = hide;
    }

    public JsonObject getDetails() {
        return details;
    }

    public void setDetails(JsonObject details) {
        this.details = details;
    }

    public String getEventId() {
        return event_id;
    }

    public void setEventId(String event_id) {
        this.event_id = event_id;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
