/*
 * Carries an email address and an org_id as two strings under the keys email and org_id; neither
 * value is checked or normalized here.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class EmailAuthCheckData {

    @SerializedName("email")
    public String email;

    @SerializedName("org_id")
    public String org_id;

    public EmailAuthCheckData() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }
}
