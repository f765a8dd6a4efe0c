/*
 * Wraps one roster request for the organization, narrowed by the current segments, in an
 * observable that goes to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.telranor.sdk.model.LineupResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the players of the organization's roster.
 */
public class PlayersObserver extends BaseObs<LineupResponse> {

    public PlayersObserver(BaseObsCallback<LineupResponse> callback) {
        // Nothing is fetched at construction; the call runs when the observable is subscribed, and
        // any exception it throws becomes a stream error.
        super(new BaseObsParams.Builder<>(
                Observable.<LineupResponse>create(emitter -> emitter.onNext(
                        getBfanApiService().playersGet(getOrganizationId(), getSegments(), getAppInfo())))
        ).build(), callback);
    }
}
