/*
 * Holds a partner's site string, nested as details inside TicketPartnerSimple and mapped by Gson.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketPartnerDetails {

    @SerializedName("site")
    public String site;

    public TicketPartnerDetails() {
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
