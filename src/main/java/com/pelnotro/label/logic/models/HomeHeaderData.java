/*
 * Mutable holder for the home header: a list of events and, keyed by string, the games for each.
 * The LinkedHashMap keeps insertion order, so iterating eventsGames returns the keys in the order
 * they were put. Each setter replaces a whole collection.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Game;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeHeaderData {

    private List<Event> events;
    private LinkedHashMap<String, List<Game>> eventsGames;

    public HomeHeaderData(List<Event> events, LinkedHashMap<String, List<Game>> eventsGames) {
        this.events = events;
        this.eventsGames = eventsGames;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public LinkedHashMap<String, List<Game>> getEventsGames() {
        return eventsGames;
    }

    public void setEventsGames(LinkedHashMap<String, List<Game>> eventsGames) {
        this.eventsGames = eventsGames;
    }
}
