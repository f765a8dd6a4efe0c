package com.pelnotro.label.config.internal;

/**
 * Blocks of the event overview; the type is the block key.
 */
public enum EventBlockType {
    BLOCK_DESCRIPTION("description"),
    BLOCK_PHOTOS("photos"),
    BLOCK_STATISTICS("statistics"),
    BLOCK_M_TICKETS("m_tickets"),
    BLOCK_RESULTS("results"),
    BLOCK_CARDS("cards"),
    BLOCK_SUMMARY("summary"),
    BLOCK_SPONSOR("sponsor"),
    BLOCK_RSVP_PARTICIPATE("rsvp_participate"),
    BLOCK_RSVP_PARTICIPANTS("rsvp_participants"),
    BLOCK_MOOD_RATE("mood_rate"),
    BLOCK_CHAT("chat");

    private final String type;

    EventBlockType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
