package com.pelnotro.label.gui.fragments.menu.nav_ticket.callback;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;

/** Actions of a ticket card: open its details, or open one of its operations. */
public interface OnTicketCallback {

    default void onOpenDetails(TicketEvent ticketEvent, Ticket ticket) {
    }

    void onOpenOperation(TicketEvent ticketEvent, Ticket ticket, TicketBottomBarDataBlock optionBlock);
}
