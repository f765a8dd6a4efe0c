/*
 * Posts an attendance choice for one event on behalf of the current identity and emits the status
 * the server returns, through an observable given to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.RsvpStatus;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Sets whether the signed-in user attends an event (RSVP) and gets the new status back.
 */
public class RsvpObserver extends BaseObs<RsvpStatus> {

    public RsvpObserver(String eventId, boolean participating, BaseObsCallback<RsvpStatus> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<RsvpStatus>create(emitter -> {
                    // A fresh RsvpStatus body is built on each subscription; it carries only the
                    // participating flag that the constructor captured.
                    RsvpStatus body = new RsvpStatus();
                    body.setParticipating(participating);
                    emitter.onNext(getBfanApiService().rsvpPost(eventId, getOrganizationId(), getIdentityId(), body, getAppInfo()));
                })
        ).build(), callback);
    }
}
