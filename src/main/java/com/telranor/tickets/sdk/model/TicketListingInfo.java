/*
 * Describes one listing by listing_id, price and state, filled by Gson from JSON.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

public class TicketListingInfo {

    @SerializedName("listing_id")
    public String listing_id;

    /**
     * BigDecimal keeps the price exactly as written in JSON, so 12.10 stays 12.10 with scale 2
     * where a double could round; no currency is stored.
     */
    @SerializedName("price")
    public BigDecimal price;

    @SerializedName("state")
    public String state;

    public TicketListingInfo() {
    }

    public String getListingId() {
        return listing_id;
    }

    public void setListingId(String listing_id) {
        this.listing_id = listing_id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
