/*
 * Records one integration of a user by integration_id and email, with a last_used flag, listed in
 * TicketUserIntegrations; Gson fills each field.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketUserIntegration {

    @SerializedName("integration_id")
    public String integration_id;

    @SerializedName("email")
    public String email;

    @SerializedName("last_used")
    public Boolean last_used;

    public TicketUserIntegration() {
    }

    public String getIntegrationId() {
        return integration_id;
    }

    public void setIntegrationId(String integration_id) {
        this.integration_id = integration_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null last_used reads as false, so only an explicit true marks this entry as last used.
     */
    public Boolean getLastUsed() {
        return last_used != null ? last_used : false;
    }

    public void setLastUsed(Boolean last_used) {
        this.last_used = last_used;
    }
}
