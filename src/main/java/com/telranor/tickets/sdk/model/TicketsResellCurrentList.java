/*
 * Wraps the current_tickets array sent as the resellTicketsGet request body. Gson serializes
 * private fields too, so this field still appears in the JSON.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketsResellCurrentList {

    @SerializedName("current_tickets")
    private List<Ticket> current_tickets;

    public List<Ticket> getCurrentTickets() {
        return current_tickets;
    }

    public void setCurrentTickets(List<Ticket> current_tickets) {
        this.current_tickets = current_tickets;
    }

}
