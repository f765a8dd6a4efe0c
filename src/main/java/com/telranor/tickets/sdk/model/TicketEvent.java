/*
 * Models one event: an id, label and start_time, the receiving and visiting TicketTeam, the Ticket
 * list held for it and an optional TicketPartnerSimple sponsor, all filled by Gson from the JSON
 * keys in @SerializedName. Gson builds the nested objects too, so one JSON event yields the whole
 * object tree.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketEvent {

    @SerializedName("id")
    public String id;

    @SerializedName("label")
    public String label;

    /**
     * Boxed Long kept as received, null when start_time is missing; no unit is applied here.
     */
    @SerializedName("start_time")
    public Long start_time;

    @SerializedName("receiving_team")
    public TicketTeam receiving_team;

    @SerializedName("visiting_team")
    public TicketTeam visiting_team;

    /**
     * Null when the tickets key is missing, so iterating it needs a null check first.
     */
    @SerializedName("tickets")
    public List<Ticket> tickets;

    /**
     * Null when the event has no tickets_sponsor key.
     */
    @SerializedName("tickets_sponsor")
    public TicketPartnerSimple tickets_sponsor;

    public TicketEvent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getStartTime() {
        return start_time;
    }

    public void setStartTime(Long start_time) {
        this.start_time = start_time;
    }

    public TicketTeam getReceivingTeam() {
        return receiving_team;
    }

    public void setReceivingTeam(TicketTeam receiving_team) {
        this.receiving_team = receiving_team;
    }

    public TicketTeam getVisitingTeam() {
        return visiting_team;
    }

    public void setVisitingTeam(TicketTeam visiting_team) {
        this.visiting_team = visiting_team;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public TicketPartnerSimple getTicketsSponsor() {
        return tickets_sponsor;
    }

    public void setTicketsSponsor(TicketPartnerSimple tickets_sponsor) {
        this.tickets_sponsor = tickets_sponsor;
    }
}
