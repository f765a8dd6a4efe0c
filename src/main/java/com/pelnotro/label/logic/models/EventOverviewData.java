/*
 * Bundles the parts of an event overview into one immutable result: a list of events, their
 * photos, the user's RSVP status and the RSVP participants. Each value is stored exactly as
 * passed, with no null checks or copies. Readers must therefore handle null lists, and changes to
 * a list show through the getters.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.RsvpStatus;
import com.telranor.sdk.model.User;

import java.util.List;

public class EventOverviewData {

    private final List<Event> results;
    private final List<Asset> photos;
    private final RsvpStatus rsvpStatusResponse;
    private final List<User> rsvpParticipants;

    public EventOverviewData(List<Event> results, List<Asset> photos, RsvpStatus rsvpStatusResponse, List<User> rsvpParticipants) {
        this.results = results;
        this.photos = photos;
        this.rsvpStatusResponse = rsvpStatusResponse;
        this.rsvpParticipants = rsvpParticipants;
    }

    public List<Event> getResults() {
        return results;
    }

    public List<Asset> getPhotos() {
        return photos;
    }

    public RsvpStatus getRsvpStatusResponse() {
        return rsvpStatusResponse;
    }

    public List<User> getRsvpParticipants() {
        return rsvpParticipants;
    }
}
