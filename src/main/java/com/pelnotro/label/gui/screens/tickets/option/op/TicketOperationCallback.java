/*
 * Receives the result of a ticket operation: the event with the ticket to merge into it, or an
 * error to show.
 */
package com.pelnotro.label.gui.screens.tickets.option.op;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketEvent;

/** Result of a ticket operation. */
public interface TicketOperationCallback {

    /**
     * TicketOptionScreen replaces the event's ticket of the same id with this one, or drops it
     * when its integration id differs.
     */
    void onOperationDone(TicketEvent ticketEvent, Ticket ticket);

    void onOperationError(Throwable error);
}
