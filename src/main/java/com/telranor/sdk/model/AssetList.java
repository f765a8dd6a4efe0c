/*
 * Wraps the items array of a response into a list of Asset objects; the list is null when the key
 * is missing.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class AssetList {

    @SerializedName("items")
    public List<Asset> items;

    public AssetList() {
    }

    public List<Asset> getItems() {
        return items;
    }

    public void setItems(List<Asset> items) {
        this.items = items;
    }
}
