/*
 * Holds one pin string read by Gson from the pin key, null when the key is absent.
 */
package com.telranor.tickets.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TicketingNewPin {

    @SerializedName("pin")
    public String pin;

    public TicketingNewPin() {
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
