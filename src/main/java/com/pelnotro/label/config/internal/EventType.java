package com.pelnotro.label.config.internal;

import com.telranor.sdk.model.Event;

/**
 * Kind of an event: a game by sport (volley, tennis, else football) or a non-game activity.
 */
public enum EventType {
    GAME, VOLLEY, TENNIS, NON_GAME;

    public static EventType getType(Event event) {
        if (event == null || !Boolean.TRUE.equals(event.getGame())) return NON_GAME;
        String championship = event.getGameInfo() != null && event.getGameInfo().getChampionshipId() != null
                ? event.getGameInfo().getChampionshipId().toLowerCase() : "";
        if (championship.contains("volley")) return VOLLEY;
        if (championship.contains("tennis")) return TENNIS;
        return GAME;
    }
}
