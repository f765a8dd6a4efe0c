/*
 * Wrapper whose items key holds TicketingProfile entries; Gson fills it from the items array in
 * array order and leaves it null when the key is missing.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketingProfileList {

    @SerializedName("items")
    public List<TicketingProfile> items;

    public TicketingProfileList() {
    }

    public List<TicketingProfile> getItems() {
        return items;
    }

    public void setItems(List<TicketingProfile> items) {
        this.items = items;
    }
}
