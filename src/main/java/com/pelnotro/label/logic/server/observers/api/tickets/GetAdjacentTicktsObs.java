/*
 * Requests resale tickets for one event and integration, sending the caller's current resale list
 * and hash sign, through an observable passed to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.TicketsResellCurrentList;
import com.telranor.tickets.sdk.model.TicketsResellList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

public class GetAdjacentTicktsObs extends BaseObs<TicketsResellList> {

    public GetAdjacentTicktsObs(String clientId, String integrationId, String eventId, String hashSign,
                                TicketsResellCurrentList currentList, BaseObsCallback<TicketsResellList> callback) {
        // Every argument except the organization id comes from the caller and is captured
        // unchanged; the request runs on subscription.
        super(new BaseObsParams.Builder<>(
                Observable.<TicketsResellList>create(emitter -> emitter.onNext(getTicketsApiService()
                        .resellTicketsGet(clientId, getOrganizationId(), integrationId, eventId, currentList, hashSign)))
        ).build(), callback);
    }
}
