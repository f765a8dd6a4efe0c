/*
 * Sends a friend's sub id and PIN to the tickets service for checking and wraps the call in an
 * observable for the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.TicketFriend;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/** Checks a friend's sub code (client id) and PIN. */
public class AdjacentFriendAddObs extends BaseObs<TicketFriend> {

    public AdjacentFriendAddObs(String subId, String pin, BaseObsCallback<TicketFriend> callback) {
        // The service takes the organization id, then pin, then subId, which is not the
        // constructor's order.
        super(new BaseObsParams.Builder<>(
                Observable.<TicketFriend>create(emitter -> emitter.onNext(
                        getTicketsApiService().resellCheckPinOrgIdGet(getOrganizationId(), pin, subId)))
        ).build(), callback);
    }
}
