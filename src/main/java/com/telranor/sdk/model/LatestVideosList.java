/*
 * Wraps the items list of LatestVideo entries; the getter returns that same list, so changes
 * through it alter this object.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class LatestVideosList {

    @SerializedName("items")
    public List<LatestVideo> items;

    public LatestVideosList() {
    }

    public List<LatestVideo> getItems() {
        return items;
    }

    public void setItems(List<LatestVideo> items) {
        this.items = items;
    }
}
