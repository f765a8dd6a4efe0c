/*
 * Carries the event the user just checked in at; it is posted on the EventBus after a successful
 * check-in.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Event;

public class CheckInData {

    private final Event event;

    public CheckInData(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
