/*
 * Extends the SDK's ConsentData with a consent date and an identity id, each a public field with a
 * getter and setter.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.telranor.sdk.model.ConsentData;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class FSConsentData extends ConsentData {

    @SerializedName("date")
    public long date;

    @SerializedName("identity_id")
    public String identity_id;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getIdentityId() {
        return identity_id;
    }

    public void setIdentityId(String identity_id) {
        this.identity_id = identity_id;
    }

}
