/*
 * Gson-mapped push token with a flag for whether it has been registered. The JSON keys are token
 * and registered, and both are set only through the constructor or deserialization.
 */
package com.pelnotro.label.logic.models;

import com.google.gson.annotations.SerializedName;

public class FCMToken {

    @SerializedName("token")
    private String token;

    @SerializedName("registered")
    private boolean registered;

    public FCMToken(String token, boolean registered) {
        this.token = token;
        this.registered = registered;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegistered() {
        return registered;
    }
}
