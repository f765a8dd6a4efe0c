/*
 * Keeps one per-device setting, a notifications flag, mapped from JSON by Gson or from Firestore.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserDevicePreferences {

    @SerializedName("notifications")
    public Boolean notifications;

    public UserDevicePreferences() {
    }

    /**
     * Reads a null flag, as when the key is absent, as false, so callers never unbox null.
     */
    public Boolean getNotifications() {
        return notifications != null ? notifications : false;
    }

    public void setNotifications(Boolean notifications) {
        this.notifications = notifications;
    }
}
