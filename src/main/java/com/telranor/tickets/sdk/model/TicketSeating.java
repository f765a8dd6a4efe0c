/*
 * Seat and access data for one ticket as plain strings (id, code, gate, seat number, stairs, row,
 * stand, section, category, floor, block, pricing, event, location and access), plus a custom list
 * of key, label and value TicketSeatingField entries. Gson fills each field from the JSON key
 * named in its @SerializedName.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketSeating {

    /**
     * Every fixed field is a String, even numeric-looking ones like seat_number and row, so a
     * value sent as "012" keeps its leading zero.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("code")
    public String code;

    @SerializedName("gate")
    public String gate;

    @SerializedName("seat_number")
    public String seat_number;

    @SerializedName("stairs")
    public String stairs;

    @SerializedName("row")
    public String row;

    @SerializedName("stand")
    public String stand;

    @SerializedName("section")
    public String section;

    @SerializedName("category")
    public String category;

    @SerializedName("floor")
    public String floor;

    @SerializedName("block")
    public String block;

    /**
     * A string too, unlike the BigDecimal price in TicketListingInfo, so it must be parsed before
     * any arithmetic.
     */
    @SerializedName("pricing")
    public String pricing;

    /**
     * A plain string here, not a TicketEvent object.
     */
    @SerializedName("event")
    public String event;

    @SerializedName("location")
    public String location;

    @SerializedName("access")
    public String access;

    /**
     * Extra fields as TicketSeatingField items in JSON array order; null when the custom key is
     * missing.
     */
    @SerializedName("custom")
    public List<TicketSeatingField> custom;

    public TicketSeating() {
    }

    /**
     * Every getter returns its field unchanged, null when the key was missing from the JSON; none
     * supplies a default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getSeatNumber() {
        return seat_number;
    }

    public void setSeatNumber(String seat_number) {
        this.seat_number = seat_number;
    }

    public String getStairs() {
        return stairs;
    }

    public void setStairs(String stairs) {
        this.stairs = stairs;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getStand() {
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getPricing() {
        return pricing;
    }

    public void setPricing(String pricing) {
        this.pricing = pricing;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public List<TicketSeatingField> getCustom() {
        return custom;
    }

    /**
     * Stores the list reference, so later changes to that list show through getCustom.
     */
    public void setCustom(List<TicketSeatingField> custom) {
        this.custom = custom;
    }
}
