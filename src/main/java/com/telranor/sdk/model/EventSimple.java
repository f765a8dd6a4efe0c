/*
 * Keeps only an event id and a cancelled flag, a reduced form of the fields Event also carries.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class EventSimple {

    @SerializedName("id")
    public String id;

    @SerializedName("is_cancelled")
    public Boolean is_cancelled;

    public EventSimple() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Turns a missing is_cancelled into false, so an unknown state reads as not cancelled.
     */
    public Boolean getIsCancelled() {
        return is_cancelled != null ? is_cancelled : false;
    }

    public void setIsCancelled(Boolean is_cancelled) {
        this.is_cancelled = is_cancelled;
    }
}
