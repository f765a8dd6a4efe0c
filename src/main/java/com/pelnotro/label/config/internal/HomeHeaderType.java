package com.pelnotro.label.config.internal;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.logic.base.EventCenter;

/**
 * State of an event in the home header: game or not, and upcoming, ongoing or ended.
 */
public enum HomeHeaderType {
    HEADER_GAME_UPCOMING, HEADER_GAME_ONGOING, HEADER_GAME_ENDED,
    HEADER_NON_GAME_UPCOMING, HEADER_NON_GAME_ONGOING, HEADER_NON_GAME_ENDED;

    public static HomeHeaderType getType(Event event) {
        boolean game = event.getGame();
        if (EventCenter.eventIsOngoing(event)) return game ? HEADER_GAME_ONGOING : HEADER_NON_GAME_ONGOING;
        if (EventCenter.eventIsEnded(event)) return game ? HEADER_GAME_ENDED : HEADER_NON_GAME_ENDED;
        return game ? HEADER_GAME_UPCOMING : HEADER_NON_GAME_UPCOMING;
    }
}
