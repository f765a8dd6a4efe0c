/*
 * Wraps a success flag from a JSON reply, filled by Gson.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketSuccess {

    @SerializedName("success")
    public Boolean success;

    public TicketSuccess() {
    }

    /**
     * A missing or null success reads as false, so only an explicit true counts.
     */
    public Boolean getSuccess() {
        return success != null ? success : false;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
