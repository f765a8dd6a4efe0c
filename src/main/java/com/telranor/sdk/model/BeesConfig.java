/*
 * Holds a single base URL string read from the base_url key; the value is kept as given and is
 * null when absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class BeesConfig {

    @SerializedName("base_url")
    public String base_url;

    public BeesConfig() {
    }

    public String getBaseUrl() {
        return base_url;
    }

    public void setBaseUrl(String base_url) {
        this.base_url = base_url;
    }
}
