/*
 * Carries the three token strings of an SSO token response (access, id and refresh) under
 * snake_case JSON keys. The accessors use camelCase names, so for Gson the keys come from
 * @SerializedName on the fields. Nothing here checks or decodes the tokens.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class SsoTokensResponse {

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("id_token")
    public String id_token;

    @SerializedName("refresh_token")
    public String refresh_token;

    public SsoTokensResponse() {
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

    public String getRefreshToken() {
        return refresh_token;
    }

    public void setRefreshToken(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
