/*
 * Wraps an items array of Event objects, for a JSON response shaped as an object with an items key
 * rather than a bare array; items is null when the key is absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class EventList {

    @SerializedName("items")
    public List<Event> items;

    public EventList() {
    }

    public List<Event> getItems() {
        return items;
    }

    public void setItems(List<Event> items) {
        this.items = items;
    }
}
