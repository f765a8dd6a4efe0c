/*
 * Gson-mapped pair of a raffle id and an event id, under the JSON keys raffle_id and event_id.
 * Both are set only by the constructor or by deserialization.
 */
package com.pelnotro.label.logic.models;

import com.google.gson.annotations.SerializedName;

public class RaffleWinPrize {

    @SerializedName("raffle_id")
    private String raffleId;

    @SerializedName("event_id")
    private String eventId;

    public RaffleWinPrize(String raffleId, String eventId) {
        this.raffleId = raffleId;
        this.eventId = eventId;
    }

    public String getRaffleId() {
        return raffleId;
    }

    public String getEventId() {
        return eventId;
    }
}
