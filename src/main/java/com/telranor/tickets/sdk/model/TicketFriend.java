/*
 * Describes a friend for reselling. resellCheckPinOrgIdGet returns it, TicketResellInit lists it,
 * and Gson fills the public fields from JSON.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketFriend {

    @SerializedName("name")
    public String name;
    @SerializedName("client_id")
    public String client_id;
    @SerializedName("is_pin_check_needed")
    public Boolean is_pin_check_needed;
    /**
     * It has the same name as the hash_sign query parameter of resellTicketsGet.
     */
    @SerializedName("hash_sign")
    public String hash_sign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientId() {
        return client_id;
    }

    public void setClientId(String client_id) {
        this.client_id = client_id;
    }

    /**
     * Treats a missing is_pin_check_needed as false, so callers can unbox the result without a
     * null check. The raw field may still be null.
     */
    public Boolean getIsPinCheckNeeded() {
        if (is_pin_check_needed != null) {
            return is_pin_check_needed;
        } else {
            return false;
        }
    }

    public void setIsPinCheckNeeded(Boolean is_pin_check_needed) {
        this.is_pin_check_needed = is_pin_check_needed;
    }

    public String getHashSign() {
        return hash_sign;
    }

    public void setHashSign(String hash_sign) {
        this.hash_sign = hash_sign;
    }

}
