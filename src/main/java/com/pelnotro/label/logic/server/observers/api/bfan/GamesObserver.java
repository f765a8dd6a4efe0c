/*
 * Wraps one gamesGet call in an Observable for BaseObs. It passes the event id and game type as
 * given, and the offset and page limit as strings. Unlike EventsObserver's seasonId, neither
 * eventId nor gameType is null-checked here. The request runs on subscription.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.GameList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets one page of the games of an event, of one type or all.
 */
public class GamesObserver extends BaseObs<GameList> {

    public GamesObserver(String eventId, String gameType, int offset, BaseObsCallback<GameList> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<GameList>create(emitter -> emitter.onNext(
                        getBfanApiService().gamesGet(getOrganizationId(), eventId, gameType, String.valueOf(offset),
                                String.valueOf(getPageLimit()), getIdentityId(), getSegments(), getAppInfo())))
        ).build(), callback);
    }
}
