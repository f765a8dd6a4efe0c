/*
 * Describes one email address of a user with its state, primary flag and identity_id, mapped by
 * Gson from JSON keys or by Firestore, with unknown Firestore fields ignored.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserEmailItem {

    @SerializedName("email")
    public String email;

    /**
     * state is a free string; no allowed values are checked here.
     */
    @SerializedName("state")
    public String state;

    @SerializedName("primary")
    public Boolean primary;

    @SerializedName("identity_id")
    public String identity_id;

    public UserEmailItem() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * A missing primary flag comes back as false, so an item counts as primary only when the
     * source sends true explicitly.
     */
    public Boolean getPrimary() {
        return primary != null ? primary : false;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public String getIdentityId() {
        return identity_id;
    }

    public void setIdentityId(String identity_id) {
        this.identity_id = identity_id;
    }
}
