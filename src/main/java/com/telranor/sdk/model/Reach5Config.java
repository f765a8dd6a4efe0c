/*
 * Holds two strings, a domain and a client_id, read from JSON keys of those names; nothing here
 * validates or combines them, and each stays null when its key is missing.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Reach5Config {

    @SerializedName("domain")
    public String domain;

    @SerializedName("client_id")
    public String client_id;

    public Reach5Config() {
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getClientId() {
        return client_id;
    }

    public void setClientId(String client_id) {
        this.client_id = client_id;
    }
}
