/*
 * Groups the tickets under one listing_id with a single price and a TicketBankInfo under
 * banking_informations, all filled by Gson from the matching JSON keys.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

public class TicketsList {

    @SerializedName("listing_id")
    public String listing_id;

    @SerializedName("tickets")
    public List<Ticket> tickets;

    /**
     * Stored once for the whole listing, not per Ticket, and kept exact as a BigDecimal.
     */
    @SerializedName("price")
    public BigDecimal price;

    /**
     * Null when banking_informations is missing from the JSON.
     */
    @SerializedName("banking_informations")
    public TicketBankInfo banking_informations;

    public TicketsList() {
    }

    public String getListingId() {
        return listing_id;
    }

    public void setListingId(String listing_id) {
        this.listing_id = listing_id;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public TicketBankInfo getBankingInformations() {
        return banking_informations;
    }

    public void setBankingInformations(TicketBankInfo banking_informations) {
        this.banking_informations = banking_informations;
    }
}
