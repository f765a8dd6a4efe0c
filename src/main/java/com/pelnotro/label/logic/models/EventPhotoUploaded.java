/*
 * Message object naming the event a photo was uploaded for; it holds only that final event
 * reference.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Event;

public class EventPhotoUploaded {

    private final Event event;

    public EventPhotoUploaded(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
