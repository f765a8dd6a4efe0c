/*
 * Carries an electronic ticket as a ticket_id, a format string and a content string, all mapped by
 * Gson from the JSON keys of the same names.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketETicket {

    @SerializedName("ticket_id")
    public String ticket_id;

    @SerializedName("format")
    public String format;

    /**
     * Kept exactly as received; how to read it depends on format, and nothing here decodes it.
     */
    @SerializedName("content")
    public String content;

    public TicketETicket() {
    }

    public String getTicketId() {
        return ticket_id;
    }

    public void setTicketId(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
