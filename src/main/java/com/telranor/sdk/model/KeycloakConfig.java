/*
 * Holds the settings needed to reach a Keycloak identity server: its base address, the realm and
 * the client identifier, read from base_url, realm and client_id.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class KeycloakConfig {

    /**
     * Stored exactly as received; no URL shape is checked here.
     */
    @SerializedName("base_url")
    public String base_url;

    @SerializedName("realm")
    public String realm;

    @SerializedName("client_id")
    public String client_id;

    public KeycloakConfig() {
    }

    public String getBaseUrl() {
        return base_url;
    }

    public void setBaseUrl(String base_url) {
        this.base_url = base_url;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getClientId() {
        return client_id;
    }

    public void setClientId(String client_id) {
        this.client_id = client_id;
    }
}
