/*
 * Holds a version string and an accepted flag for one consent record, read through Gson or
 * Firestore mapping.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class ConsentData {

    @SerializedName("version")
    public String version;

    @SerializedName("accepted")
    public Boolean accepted;

    public ConsentData() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A null accepted value reads as false, so an absent flag counts as not accepted.
     */
    public Boolean getAccepted() {
        return accepted != null ? accepted : false;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }
}
