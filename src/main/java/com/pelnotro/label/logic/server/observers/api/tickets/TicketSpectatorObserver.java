/*
 * Chooses between two ticket requests by the lend flag, both of which send the spectator data, and
 * wraps the chosen call in an observable for the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/** Lends a ticket (lend_ticket) or renames its holder (amend_ticket). */
public class TicketSpectatorObserver extends BaseObs<Ticket> {

    public TicketSpectatorObserver(boolean lend, String eventId, Ticket ticket, TicketSpectator spectator, BaseObsCallback<Ticket> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<Ticket>create(emitter -> emitter.onNext(lend
                        ? getTicketsApiService().lendTicketOrgIdPost(getOrganizationId(), ticket.getUserIntegrationId(), ticket.getProductId(), eventId, spectator)
                        : getTicketsApiService().renameTicketOrgIdTicketTicketIdPost(ticket.getUserIntegrationId(), ticket.getTicketId(), getOrganizationId(), spectator)))
        ).build(), callback);
    }
}
