/*
 * Reply wrapper whose items key lists TicketUserIntegration entries; items stays null if the key
 * is missing, and the setter keeps the given list by reference.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketUserIntegrations {

    @SerializedName("items")
    public List<TicketUserIntegration> items;

    public TicketUserIntegrations() {
    }

    public List<TicketUserIntegration> getItems() {
        return items;
    }

    public void setItems(List<TicketUserIntegration> items) {
        this.items = items;
    }
}
