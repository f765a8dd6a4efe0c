/*
 * Holds one enabled flag whose getter turns an absent value into false.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class OrganizationStatus {

    @SerializedName("enabled")
    public Boolean enabled;

    public OrganizationStatus() {
    }

    /**
     * If the key was missing, enabled stays null and this returns false, so callers never unbox
     * null here.
     */
    public Boolean getEnabled() {
        return enabled != null ? enabled : false;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
