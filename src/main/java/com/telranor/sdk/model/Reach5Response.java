/*
 * Holds an access token, an id token and an expires_in value read from JSON keys of those names;
 * the class only stores them and does no parsing or expiry tracking.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Reach5Response {

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("id_token")
    public String id_token;

    /**
     * A Long with no unit stated here; null when the key is absent, so unboxing it without a check
     * throws.
     */
    @SerializedName("expires_in")
    public Long expires_in;

    public Reach5Response() {
    }

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public String getIdToken() {
        return id_token;
    }

    public void setIdToken(String id_token) {
        this.id_token = id_token;
    }

    public Long getExpiresIn() {
        return expires_in;
    }

    public void setExpiresIn(Long expires_in) {
        this.expires_in = expires_in;
    }
}
