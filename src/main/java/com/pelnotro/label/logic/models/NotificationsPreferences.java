/*
 * Gson-mapped notification switch under the JSON key enabled.
 */
package com.pelnotro.label.logic.models;

import com.google.gson.annotations.SerializedName;

public class NotificationsPreferences {

    /**
     * Defaults to true, so a new instance, or JSON without the key, means notifications are
     * enabled.
     */
    @SerializedName("enabled")
    private boolean enabled = true;

    public NotificationsPreferences() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
