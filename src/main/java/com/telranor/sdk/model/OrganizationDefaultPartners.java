/*
 * Holds a list of partner id strings under the key ids; the getter returns that same list, and it
 * stays null when the key is absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class OrganizationDefaultPartners {

    @SerializedName("ids")
    public List<String> ids;

    public OrganizationDefaultPartners() {
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
