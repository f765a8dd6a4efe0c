/*
 * Holds one entry of resale price statistics listed in TicketResellInit. Gson fills the minimum,
 * maximum and average price and the ticket count from JSON.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TicketResellPricing {

    @SerializedName("min_price")
    public BigDecimal min_price;
    @SerializedName("max_price")
    public BigDecimal max_price;
    @SerializedName("average_price")
    public BigDecimal average_price;
    /**
     * The count is typed as BigDecimal rather than an integer type, following the JSON mapping.
     */
    @SerializedName("number_of_tickets")
    public BigDecimal number_of_tickets;

    public BigDecimal getMinPrice() {
        return min_price;
    }

    public void setMinPrice(BigDecimal min_price) {
        this.min_price = min_price;
    }

    public BigDecimal getMaxPrice() {
        return max_price;
    }

    public void setMaxPrice(BigDecimal max_price) {
        this.max_price = max_price;
    }

    public BigDecimal getAveragePrice() {
        return average_price;
    }

    public void setAveragePrice(BigDecimal average_price) {
        this.average_price = average_price;
    }

    /**
     * Only the ticket count defaults to zero when missing. The three price getters return null, so
     * callers must null-check them before doing arithmetic.
     */
    public BigDecimal getNumberOfTickets() {
        if (number_of_tickets == null) {
            return new BigDecimal(0);
        } else {
            return number_of_tickets;
        }
    }

    public void setNumberOfTickets(BigDecimal number_of_tickets) {
        this.number_of_tickets = number_of_tickets;
    }

}
