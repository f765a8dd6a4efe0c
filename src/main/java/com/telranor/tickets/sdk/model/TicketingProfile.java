/*
 * One ticketing profile with integration_id, client_id, pin and name strings, listed inside
 * TicketingProfileList and filled by Gson from the matching keys.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketingProfile {

    @SerializedName("integration_id")
    public String integration_id;

    @SerializedName("client_id")
    public String client_id;

    /**
     * Kept as a String, so leading zeros such as "0042" survive; no length or digit check happens
     * here.
     */
    @SerializedName("pin")
    public String pin;

    @SerializedName("name")
    public String name;

    public TicketingProfile() {
    }

    public String getIntegrationId() {
        return integration_id;
    }

    public void setIntegrationId(String integration_id) {
        this.integration_id = integration_id;
    }

    public String getClientId() {
        return client_id;
    }

    public void setClientId(String client_id) {
        this.client_id = client_id;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
