/*
 * Wrapper that Gson or Firestore fills with ShopProduct entries from the items key; an absent key
 * leaves items null, not an empty list.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class ShopProductList {

    @SerializedName("items")
    public List<ShopProduct> items;

    public ShopProductList() {
    }

    public List<ShopProduct> getItems() {
        return items;
    }

    public void setItems(List<ShopProduct> items) {
        this.items = items;
    }
}
