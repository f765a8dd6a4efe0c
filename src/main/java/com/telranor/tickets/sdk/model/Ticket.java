/*
 * Holds one ticket as the ticket API sends and receives it. Gson fills each public field from the
 * JSON key named in its @SerializedName annotation, and the camel-case getters and setters read
 * and write those same fields with no checks or conversion. Several BFanTicketsApiClient
 * operations return this type, such as donate, lend, rename and transfer, and TicketResellInit,
 * TicketsResellCurrentList and TicketsResellList carry lists of it. Any key missing from the JSON
 * leaves its field null, and no getter here substitutes a default the way the price getters in
 * TicketResellInfo do.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ticket {

    @SerializedName("barcode")
    public String barcode;
    @SerializedName("spectator")
    public TicketSpectator spectator;
    @SerializedName("ticket_id")
    public String ticket_id;
    @SerializedName("seating")
    public TicketSeating seating;
    @SerializedName("options")
    public TicketOptions options;
    @SerializedName("bottom_bar_type")
    public String bottom_bar_type;
    /**
     * Gson builds this list from a JSON array. It stays null when the key is absent, so callers
     * must check it before iterating.
     */
    @SerializedName("bottom_bar_data")
    public List<TicketBottomBarDataBlock> bottom_bar_data;
    @SerializedName("product_id")
    public String product_id;
    @SerializedName("user_integration_id")
    public String user_integration_id;
    @SerializedName("sport_id")
    public String sport_id;
    @SerializedName("category_id")
    public String category_id;
    /**
     * Holds the nested resale data. Its own getters turn missing prices into zero, but this
     * reference is itself null when the ticket has no resell_info key.
     */
    @SerializedName("resell_info")
    public TicketResellInfo resell_info;
    @SerializedName("listing_info")
    public TicketListingInfo listing_info;
    @SerializedName("client_id")
    public String client_id;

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

    public TicketSpectator getSpectator() {
        return spectator;
    }

    public void setSpectator(TicketSpectator spectator) {
        this.spectator = spectator;
    }

    public TicketSeating getSeating() {
        return seating;
    }

    public void setSeating(TicketSeating seating) {
        this.seating = seating;
    }

    public TicketOptions getOptions() {
        return options;
    }

    public void setOptions(TicketOptions options) {
        this.options = options;
    }

    public String getBottomBarType() {
        return bottom_bar_type;
    }

    public void setBottomBarType(String bottom_bar_type) {
        this.bottom_bar_type = bottom_bar_type;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing blocks through it
     * changes this ticket.
     */
    public List<TicketBottomBarDataBlock> getBottomBarData() {
        return bottom_bar_data;
    }

    public void setBottomBarData(List<TicketBottomBarDataBlock> bottom_bar_data) {
        this.bottom_bar_data = bottom_bar_data;
    }

    public String getProductId() {
        return product_id;
    }

    public void setProductId(String product_id) {
        this.product_id = product_id;
    }

    public String getUserIntegrationId() {
        return user_integration_id;
    }

    public void setUserIntegrationId(String user_integration_id) {
        this.user_integration_id = user_integration_id;
    }

    public String getSportId() {
        return sport_id;
    }

    public void setSportId(String sport_id) {
        this.sport_id = sport_id;
    }

    public String getCategoryId() {
        return category_id;
    }

    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }

    public TicketResellInfo getResellInfo() {
        return resell_info;
    }

    public void setResellInfo(TicketResellInfo resell_info) {
        this.resell_info = resell_info;
    }

    public TicketListingInfo getListingInfo() {
        return listing_info;
    }

    public void setListingInfo(TicketListingInfo listing_info) {
        this.listing_info = listing_info;
    }

    public String getClientId() {
        return client_id;
    }

    public void setClientId(String client_id) {
        this.client_id = client_id;
    }

}
