/*
 * Holds a single whitelisted flag read from JSON or Firestore.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class EmailAuthCheckResult {

    @SerializedName("whitelisted")
    public Boolean whitelisted;

    public EmailAuthCheckResult() {
    }

    /**
     * Gives false when the key was absent, so missing and false read the same.
     */
    public Boolean getWhitelisted() {
        return whitelisted != null ? whitelisted : false;
    }

    public void setWhitelisted(Boolean whitelisted) {
        this.whitelisted = whitelisted;
    }
}
