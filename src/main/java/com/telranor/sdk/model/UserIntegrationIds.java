/*
 * Holds one ticketing value typed as Object; Gson fills it with a string, number, boolean, list or
 * map matching the JSON, so callers must check its type.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserIntegrationIds {

    @SerializedName("ticketing")
    public Object ticketing;

    public UserIntegrationIds() {
    }

    public Object getTicketing() {
        return ticketing;
    }

    public void setTicketing(Object ticketing) {
        this.ticketing = ticketing;
    }
}
