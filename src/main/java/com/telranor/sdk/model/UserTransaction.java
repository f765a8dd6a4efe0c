/*
 * One entry of a user's transaction history with icon, label, last_delta and updated, mapped by
 * Gson from JSON or by Firestore, with unknown Firestore fields ignored.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserTransaction {

    @SerializedName("icon")
    public String icon;

    @SerializedName("label")
    public String label;

    /**
     * Boxed Integer that may be null; nothing here limits its sign.
     */
    @SerializedName("last_delta")
    public Integer last_delta;

    /**
     * Boxed Long kept as received; no unit or time zone is applied here.
     */
    @SerializedName("updated")
    public Long updated;

    public UserTransaction() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getLastDelta() {
        return last_delta;
    }

    public void setLastDelta(Integer last_delta) {
        this.last_delta = last_delta;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }
}
