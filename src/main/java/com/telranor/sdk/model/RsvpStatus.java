/*
 * Links an event_id to an identity_id with a participating flag, each read from the JSON key of
 * the same name.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class RsvpStatus {

    @SerializedName("event_id")
    public String event_id;

    @SerializedName("identity_id")
    public String identity_id;

    @SerializedName("participating")
    public Boolean participating;

    public RsvpStatus() {
    }

    public String getEventId() {
        return event_id;
    }

    public void setEventId(String event_id) {
        this.event_id = event_id;
    }

    public String getIdentityId() {
        return identity_id;
    }

    public void setIdentityId(String identity_id) {
        this.identity_id = identity_id;
    }

    /**
     * A null or missing participating reads as false, so a status with no flag looks the same as
     * an explicit false unless the field is read directly.
     */
    public Boolean getParticipating() {
        return participating != null ? participating : false;
    }

    public void setParticipating(Boolean participating) {
        this.participating = participating;
    }
}
