/*
 * Requests the participant list of one event in the organization and wraps the call in an
 * observable for the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.UserList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the users who attend an event (RSVP).
 */
public class RsvpParticipantsObserver extends BaseObs<UserList> {

    public RsvpParticipantsObserver(String eventId, BaseObsCallback<UserList> callback) {
        // Unlike RsvpObserver, no identity id is sent; the call runs on subscription, and thrown
        // errors become stream errors.
        super(new BaseObsParams.Builder<>(
                Observable.<UserList>create(emitter -> emitter.onNext(
                        getBfanApiService().rsvpParticipantsGet(eventId, getOrganizationId(), getAppInfo())))
        ).build(), callback);
    }
}
