/*
 * Carries the data that dtResellInitOrgIdGet returns to start a resale: price caps, the current
 * tickets price, the fee percentage, the maximum tickets per listing, the listed tickets, pricing
 * statistics, friends and default banking details. Gson fills the public fields from JSON. Each
 * BigDecimal getter returns zero when its field is null, while the list and banking getters return
 * the stored reference or null.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class TicketResellInit {

    @SerializedName("min_price_cap")
    public BigDecimal min_price_cap;
    @SerializedName("max_price_cap")
    public BigDecimal max_price_cap;
    @SerializedName("tickets_price")
    public BigDecimal tickets_price;
    @SerializedName("listing")
    public List<Ticket> listing;
    @SerializedName("default_banking_informations")
    public TicketBankInfo default_banking_informations;
    @SerializedName("pricing_stats")
    public List<TicketResellPricing> pricing_stats;
    @SerializedName("friends")
    public List<TicketFriend> friends;
    @SerializedName("fees_percentage")
    public BigDecimal fees_percentage;
    /**
     * The count arrives as a BigDecimal, so callers need intValue or similar to use it as a number
     * of tickets. Through the getter, a missing value reads as zero and can't be told apart from a
     * real zero.
     */
    @SerializedName("max_tickets_per_listing")
    public BigDecimal max_tickets_per_listing;

    /**
     * A fee percentage missing from the JSON reads as zero here, so any fee computed from it comes
     * out as zero rather than failing.
     */
    public BigDecimal getFeesPercentage() {
        if (fees_percentage == null) {
            return new BigDecimal(0);
        } else {
            return fees_percentage;
        }
    }

    public void setFeesPercentage(BigDecimal fees_percentage) {
        this.fees_percentage = fees_percentage;
    }

    public BigDecimal getMaxTicketsPerListing() {
        if (max_tickets_per_listing == null) {
            return new BigDecimal(0);
        } else {
            return max_tickets_per_listing;
        }
    }

    public void setMaxTicketsPerListing(BigDecimal max_tickets_per_listing) {
        this.max_tickets_per_listing = max_tickets_per_listing;
    }

    public List<TicketResellPricing> getPricingStats() {
        return pricing_stats;
    }

    public void setPricingStats(List<TicketResellPricing> pricing_stats) {
        this.pricing_stats = pricing_stats;
    }

    /**
     * Returns the stored list without copying it; the result is null when the JSON has no listing
     * key.
     */
    public List<Ticket> getListing() {
        return listing;
    }

    public void setListing(List<Ticket> listing) {
        this.listing = listing;
    }

    public BigDecimal getTicketsPrice() {
        if (tickets_price == null) {
            return new BigDecimal(0);
        } else {
            return tickets_price;
        }
    }

    public void setTicketsPrice(BigDecimal tickets_price) {
        this.tickets_price = tickets_price;
    }

    /**
     * Both caps fall back to zero when missing. For example, if both are absent, a compareTo range
     * check of min cap 0 up to max cap 0 accepts only a price of 0.
     */
    public BigDecimal getMinPriceCap() {
        if (min_price_cap == null) {
            return new BigDecimal(0);
        } else {
            return min_price_cap;
        }
    }

    public void setMinPriceCap(BigDecimal min_price_cap) {
        this.min_price_cap = min_price_cap;
    }

    public BigDecimal getMaxPriceCap() {
        if (max_price_cap == null) {
            return new BigDecimal(0);
        } else {
            return max_price_cap;
        }
    }

    public void setMaxPriceCap(BigDecimal max_price_cap) {
        this.max_price_cap = max_price_cap;
    }

    public TicketBankInfo getDefaultBankingInformations() {
        return default_banking_informations;
    }

    public void setDefaultBankingInformations(TicketBankInfo default_banking_informations) {
        this.default_banking_informations = default_banking_informations;
    }

    public List<TicketFriend> getFriends() {
        return friends;
    }

    public void setFriends(List<TicketFriend> friends) {
        this.friends = friends;
    }

}
