/*
 * Posts a transfer of one ticket to the given spectator and emits the returned Ticket through an
 * observable passed to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

public class TicketTransferObserver extends BaseObs<Ticket> {

    public TicketTransferObserver(String ticketId, String userIntegrationId, TicketSpectator spectator, BaseObsCallback<Ticket> callback) {
        // The service takes integration id, ticket id, organization and spectator in that order,
        // which is not the constructor's order.
        super(new BaseObsParams.Builder<>(
                Observable.<Ticket>create(emitter -> emitter.onNext(getTicketsApiService()
                        .transferTicketOrgIdTicketTicketIdPost(userIntegrationId, ticketId, getOrganizationId(), spectator)))
        ).build(), callback);
    }
}
