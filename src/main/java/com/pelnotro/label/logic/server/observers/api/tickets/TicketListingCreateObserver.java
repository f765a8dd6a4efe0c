/*
 * Posts a caller-built TicketsList as a new resale listing for one integration and event, and
 * emits the service's TicketsList reply through the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.tickets;

import com.telranor.tickets.sdk.model.TicketsList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/** Puts tickets on sale (a new resale listing). */
public class TicketListingCreateObserver extends BaseObs<TicketsList> {

    public TicketListingCreateObserver(String integrationId, String eventId, TicketsList listing, BaseObsCallback<TicketsList> callback) {
        // listing is captured by reference and sent only when the observable is subscribed.
        super(new BaseObsParams.Builder<>(
                Observable.<TicketsList>create(emitter -> emitter.onNext(
                        getTicketsApiService().dtListingCreateOrgIdPost(integrationId, eventId, getOrganizationId(), listing)))
        ).build(), callback);
    }
}
