/*
 * Wrapper filled with SubscriberCard entries from the items key. The items field is null, not
 * empty, when the key is missing, so it must be checked before iterating.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class SubscriberCardsList {

    @SerializedName("items")
    public List<SubscriberCard> items;

    public SubscriberCardsList() {
    }

    public List<SubscriberCard> getItems() {
        return items;
    }

    public void setItems(List<SubscriberCard> items) {
        this.items = items;
    }
}
