/*
 * Wraps a list of Partner objects under the items key, the shape a JSON response with a top-level
 * items array deserializes into.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class PartnerList {

    @SerializedName("items")
    public List<Partner> items;

    public PartnerList() {
    }

    public List<Partner> getItems() {
        return items;
    }

    public void setItems(List<Partner> items) {
        this.items = items;
    }
}
