/*
 * Wraps the items array of a response into a list of ComCard objects; the list is null if the key
 * is absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class ComCardsList {

    @SerializedName("items")
    public List<ComCard> items;

    public ComCardsList() {
    }

    public List<ComCard> getItems() {
        return items;
    }

    public void setItems(List<ComCard> items) {
        this.items = items;
    }
}
