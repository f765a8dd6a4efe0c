/*
 * Posts a donation of one ticket from a user integration, wrapped in an observable that is passed
 * with the callback to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.Ticket;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

public class TicketDonateObserver extends BaseObs<Ticket> {

    public TicketDonateObserver(String ticketId, String userIntegrationId, BaseObsCallback<Ticket> callback) {
        // The request runs on subscription; in the service call ticketId comes before
        // userIntegrationId.
        super(new BaseObsParams.Builder<>(
                Observable.<Ticket>create(emitter -> emitter.onNext(getTicketsApiService()
                        .donateTicketOrgIdTicketTicketIdPost(getOrganizationId(), ticketId, userIntegrationId)))
        ).build(), callback);
    }
}
