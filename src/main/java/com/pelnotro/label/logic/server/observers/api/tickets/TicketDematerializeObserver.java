/*
 * Posts a dematerialize request for one product of a user integration at an event, through an
 * observable handed to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.Ticket;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

public class TicketDematerializeObserver extends BaseObs<Ticket> {

    public TicketDematerializeObserver(String eventId, String userIntegrationId, String productId, BaseObsCallback<Ticket> callback) {
        // The service takes organization, integration, product and event in that order, which is
        // not the constructor's order.
        super(new BaseObsParams.Builder<>(
                Observable.<Ticket>create(emitter -> emitter.onNext(getTicketsApiService()
                        .dematerializeTicketOrgIdPost(getOrganizationId(), userIntegrationId, productId, eventId)))
        ).build(), callback);
    }
}
