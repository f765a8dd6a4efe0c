/*
 * Holds a resell PIN check result mapped from JSON by Gson: the client id and hash sign, whether a
 * PIN check is needed, and nested banking details.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketResellCheckPin {

    @SerializedName("client_id")
    public String client_id;
    @SerializedName("hash_sign")
    public String hash_sign;
    @SerializedName("is_pin_check_needed")
    public Boolean is_pin_check_needed;
    @SerializedName("banking_informations")
    public TicketBankInfo banking_informations;

    public String getClientId() {
        return client_id;
    }

    public void setClientId(String client_id) {
        this.client_id = client_id;
    }

    public String getHashSign() {
        return hash_sign;
    }

    public void setHashSign(String hash_sign) {
        this.hash_sign = hash_sign;
    }

    /**
     * Unlike TicketFriend, this returns the raw Boolean. It is null when the key is absent, and
     * unboxing it to boolean would then throw a NullPointerException.
     */
    public Boolean getIsPinCheckNeeded() {
        return is_pin_check_needed;
    }

    public void setIsPinCheckNeeded(Boolean is_pin_check_needed) {
        this.is_pin_check_needed = is_pin_check_needed;
    }

    public TicketBankInfo getBankingInformations() {
        return banking_informations;
    }

    public void setBankingInformations(TicketBankInfo banking_informations) {
        this.banking_informations = banking_informations;
    }

}
