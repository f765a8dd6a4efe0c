/*
 * Top-level reply holding the TicketEvent items and a list-wide sponsor, a TicketPartnerSimple
 * separate from each event's own tickets_sponsor; Gson fills both from the items and sponsor keys.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketEventsList {

    @SerializedName("items")
    public List<TicketEvent> items;

    @SerializedName("sponsor")
    public TicketPartnerSimple sponsor;

    public TicketEventsList() {
    }

    public List<TicketEvent> getItems() {
        return items;
    }

    public void setItems(List<TicketEvent> items) {
        this.items = items;
    }

    public TicketPartnerSimple getSponsor() {
        return sponsor;
    }

    public void setSponsor(TicketPartnerSimple sponsor) {
        this.sponsor = sponsor;
    }
}
