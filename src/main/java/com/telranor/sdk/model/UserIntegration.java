/*
 * Links a user to one integration by id and email, with a last_used flag, filled by Gson or by
 * Firestore's mapper.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserIntegration {

    @SerializedName("id")
    public String id;

    @SerializedName("email")
    public String email;

    @SerializedName("last_used")
    public Boolean last_used;

    public UserIntegration() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null last_used reads as false; only an explicit true in the data yields true.
     */
    public Boolean getLastUsed() {
        return last_used != null ? last_used : false;
    }

    public void setLastUsed(Boolean last_used) {
        this.last_used = last_used;
    }
}
