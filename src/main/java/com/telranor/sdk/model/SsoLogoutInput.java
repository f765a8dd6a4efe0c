/*
 * Carries an org id and an ID token hint as JSON fields for an SSO logout request. Both start
 * null, and Gson leaves null fields out of its output by default.
 */
package com.telranor.sdk.model;

import com.google.gson.annotations.SerializedName;

public class SsoLogoutInput {
    @SerializedName("org_id")
    private String org_id;

    @SerializedName("id_token_hint")
    private String id_token_hint;

    public SsoLogoutInput() {
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public String getIdTokenHint() {
        return id_token_hint;
    }

    public void setIdTokenHint(String id_token_hint) {
        this.id_token_hint = id_token_hint;
    }
}
