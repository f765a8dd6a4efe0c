/*
 * Pairs an identity_id with its entries count, mapped from JSON keys by Gson or from Firestore.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class UserRaffleEntry {

    @SerializedName("identity_id")
    public String identity_id;

    @SerializedName("entries")
    public Integer entries;

    public UserRaffleEntry() {
    }

    public String getIdentityId() {
        return identity_id;
    }

    public void setIdentityId(String identity_id) {
        this.identity_id = identity_id;
    }

    /**
     * Returns the boxed Integer as stored, so it is null when entries is missing; unboxing it
     * directly would throw.
     */
    public Integer getEntries() {
        return entries;
    }

    public void setEntries(Integer entries) {
        this.entries = entries;
    }
}
