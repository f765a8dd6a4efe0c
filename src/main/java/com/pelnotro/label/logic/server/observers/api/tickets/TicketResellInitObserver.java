/*
 * Requests the resale setup data for one ticket, taking most of the arguments from the ticket
 * itself, through an observable given to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketResellInit;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/** The resale frame of one ticket: price caps, current listing, default bank details, friends. */
public class TicketResellInitObserver extends BaseObs<TicketResellInit> {

    public TicketResellInitObserver(String eventId, Ticket ticket, BaseObsCallback<TicketResellInit> callback) {
        // The listing id is sent only when the ticket has resell info, and null otherwise; the
        // last argument is always null, and the ticket's fields are read on subscription.
        super(new BaseObsParams.Builder<>(
                Observable.<TicketResellInit>create(emitter -> emitter.onNext(getTicketsApiService().dtResellInitOrgIdGet(
                        ticket.getCategoryId(), getOrganizationId(), ticket.getUserIntegrationId(), eventId,
                        ticket.getResellInfo() != null ? ticket.getResellInfo().getListingId() : null, ticket.getTicketId(), null)))
        ).build(), callback);
    }
}
