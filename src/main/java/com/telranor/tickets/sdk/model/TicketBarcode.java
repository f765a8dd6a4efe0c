/*
 * Pairs a ticket_id with its barcode string, both read by Gson from the matching JSON keys; unlike
 * the sdk.model classes it carries no Firestore annotation.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketBarcode {

    @SerializedName("ticket_id")
    public String ticket_id;

    @SerializedName("barcode")
    public String barcode;

    public TicketBarcode() {
    }

    public String getTicketId() {
        return ticket_id;
    }

    public void setTicketId(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
