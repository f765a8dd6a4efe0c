package com.pelnotro.label.config.internal;

/**
 * Status filter of the events API.
 */
public enum EventStatus {
    FUTURE_EVENTS("future"),
    FINISHED_EVENTS("finished");

    private final String type;

    EventStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
