/*
 * Short partner record: an id, a nested TicketPartnerDetails and two banner strings, large and
 * thumb; TicketEvent and TicketEventsList use it for their sponsor fields, and Gson builds it
 * together with its details.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketPartnerSimple {

    @SerializedName("id")
    public String id;

    /**
     * Null when details is absent, so reading getDetails().getSite() needs a null check first.
     */
    @SerializedName("details")
    public TicketPartnerDetails details;

    /**
     * Banner strings are stored as sent; nothing here checks that they are URLs.
     */
    @SerializedName("large_banner")
    public String large_banner;

    @SerializedName("thumb_banner")
    public String thumb_banner;

    public TicketPartnerSimple() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TicketPartnerDetails getDetails() {
        return details;
    }

    public void setDetails(TicketPartnerDetails details) {
        this.details = details;
    }

    public String getLargeBanner() {
        return large_banner;
    }

    public void setLargeBanner(String large_banner) {
        this.large_banner = large_banner;
    }

    public String getThumbBanner() {
        return thumb_banner;
    }

    public void setThumbBanner(String thumb_banner) {
        this.thumb_banner = thumb_banner;
    }
}
