/*
 * Holds one set of banking details. Gson maps JSON keys such as IBAN, BIC and
 * banking_informations_id onto the public fields, and plain getters and setters sit over them.
 * TicketResellInfo, TicketResellCheckPin and TicketResellInit (as its default details) each nest
 * one of these.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketBankInfo {

    /**
     * The JSON keys IBAN and BIC are upper-case, so these annotations must keep that exact case
     * for Gson to match them. Renaming only the Java fields does no harm.
     */
    @SerializedName("IBAN")
    public String IBAN;
    @SerializedName("BIC")
    public String BIC;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("banking_informations_id")
    public String banking_informations_id;
    /**
     * Stored as free text; nothing here checks it against a set of allowed states.
     */
    @SerializedName("state")
    public String state;
    @SerializedName("banking_informations_internal_id")
    public String banking_informations_internal_id;

    public String getIBAN() {
        return IBAN;
    }

    public void setIBAN(String iban) {
        this.IBAN = iban;
    }

    public String getBIC() {
        return BIC;
    }

    public void setBIC(String bic) {
        this.BIC = bic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBankingInformationsId() {
        return banking_informations_id;
    }

    public void setBankingInformationsId(String banking_informations_id) {
        this.banking_informations_id = banking_informations_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBankingInformationsInternalId() {
        return banking_informations_internal_id;
    }

    public void setBankingInformationsInternalId(String banking_informations_internal_id) {
        this.banking_informations_internal_id = banking_informations_internal_id;
    }

}
