/*
 * Groups a list of CustomBlockItem entries with a layout string, filled by the items and layout
 * keys.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class CustomBlock {

    @SerializedName("items")
    public List<CustomBlockItem> items;

    @SerializedName("layout")
    public String layout;

    public CustomBlock() {
    }

    public List<CustomBlockItem> getItems() {
        return items;
    }

    /**
     * Layout has a getter but no setter, so only deserialization or the public field sets it.
     */
    public String getLayout() {
        return layout;
    }

    public void setItems(List<CustomBlockItem> items) {
        this.items = items;
    }
}
