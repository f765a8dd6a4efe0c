/*
 * Holds a ticket's resale state as nested in Ticket: price bounds, a listing id and banking
 * details, all filled by Gson from JSON. The three price getters turn a missing value into zero,
 * while the listing id and banking getters return null as stored.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TicketResellInfo {

    /**
     * The explicit null is the same as the default of the other fields; getPrice maps it to zero.
     */
    @SerializedName("price")
    public BigDecimal price = null;
    @SerializedName("min_allowed_price")
    public BigDecimal min_allowed_price;
    @SerializedName("max_allowed_price")
    public BigDecimal max_allowed_price;
    @SerializedName("listing_id")
    public String listing_id;
    @SerializedName("banking_informations")
    public TicketBankInfo banking_informations;

    /**
     * Each call builds a new BigDecimal(0) with scale 0. A missing bound and a server value of
     * 0.00 therefore compare equal with compareTo but not with equals.
     */
    public BigDecimal getMaxAllowedPrice() {
        if (max_allowed_price == null) {
            return new BigDecimal(0);
        } else {
            return max_allowed_price;
        }
    }

    public void setMaxAllowedPrice(BigDecimal max_allowed_price) {
        this.max_allowed_price = max_allowed_price;
    }

    public BigDecimal getMinAllowedPrice() {
        if (min_allowed_price == null) {
            return new BigDecimal(0);
        } else {
            return min_allowed_price;
        }
    }

    public void setMinAllowedPrice(BigDecimal min_allowed_price) {
        this.min_allowed_price = min_allowed_price;
    }

    public BigDecimal getPrice() {
        if (price == null) {
            return new BigDecimal(0);
        } else {
            return price;
        }
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getListingId() {
        return listing_id;
    }

    public void setListingId(String listing_id) {
        this.listing_id = listing_id;
    }

    public TicketBankInfo getBankingInformations() {
        return banking_informations;
    }

    public void setBankingInformations(TicketBankInfo banking_informations) {
        this.banking_informations = banking_informations;
    }

}
