/*
 * Holds a single success flag.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Success {

    @SerializedName("success")
    public Boolean success;

    public Success() {
    }

    /**
     * A missing or null success reads as false, so an empty JSON object {} gives false here.
     */
    public Boolean getSuccess() {
        return success != null ? success : false;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
