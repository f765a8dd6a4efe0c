/*
 * Wraps the adjacent_tickets array that resellTicketsGet returns; the getter yields null when the
 * response leaves out that key.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketsResellList {

    @SerializedName("adjacent_tickets")
    private List<Ticket> adjacent_tickets;

    public List<Ticket> getAdjacentTickets() {
        return adjacent_tickets;
    }

    public void setAdjacentTickets(List<Ticket> adjacent_tickets) {
        this.adjacent_tickets = adjacent_tickets;
    }

}
