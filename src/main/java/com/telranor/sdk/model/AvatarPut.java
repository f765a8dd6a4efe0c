/*
 * Bundles an org id, an avatar id and an access token, which Gson writes or reads under the
 * snake_case keys given in each @SerializedName; Firestore mapping ignores any other fields.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class AvatarPut {

    @SerializedName("org_id")
    public String org_id;

    @SerializedName("avatar_id")
    public String avatar_id;

    /**
     * Stored as a plain public String with no checks, so the setter accepts null or empty values
     * unchanged.
     */
    @SerializedName("access_token")
    public String access_token;

    public AvatarPut() {
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public String getAvatarId() {
        return avatar_id;
    }

    public void setAvatarId(String avatar_id) {
        this.avatar_id = avatar_id;
    }

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }
}
