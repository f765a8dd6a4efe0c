/*
 * Looks up the ticket integrations linked to an email, then requests the tickets of all those
 * integrations in one call, as two sequential requests inside one observable.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.TicketEventsList;
import com.telranor.tickets.sdk.model.TicketUserIntegration;
import com.telranor.tickets.sdk.model.TicketUserIntegrations;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** Tickets of the integrations linked to one email: the email's integrations first, then their tickets. */
public class GetTicketsObserver extends BaseObs<TicketEventsList> {

    public GetTicketsObserver(String email, BaseObsCallback<TicketEventsList> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<TicketEventsList>create(emitter -> {
                    TicketUserIntegrations integrations = getTicketsApiService().usersIntegrationsOrgIdGet(getOrganizationId(), email);
                    // Integration ids are collected in response order; if there are none, an empty
                    // TicketEventsList is emitted and the second request is skipped.
                    List<String> ids = new ArrayList<>();
                    if (integrations != null && integrations.getItems() != null)
                        for (TicketUserIntegration integration : integrations.getItems()) ids.add(integration.getIntegrationId());
                    // The ids are joined with commas into one argument, so ids a and b are sent as
                    // "a,b".
                    emitter.onNext(ids.isEmpty() ? new TicketEventsList()
                            : getTicketsApiService().ticketsOrgIdGet(getOrganizationId(), String.join(",", ids)));
                })
        ).build(), callback);
    }
}
