/*
 * Base for the pages that TicketOptionScreen hosts. It holds the screen, event, ticket, option
 * block and listener given at construction. A subclass builds its view in getContent, changes or
 * requests what it needs, and reports through getListener. The helpers delegate to the screen for
 * the inflater and strings, colour a header, and fill the short ticket summary.
 */
package com.pelnotro.label.gui.screens.tickets.option.op;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.tickets.adjacent.utils.TicketAdjacentUtils;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;

/** One operation page of TicketOptionScreen: builds its content and reports to the listener. */
public abstract class TicketBaseOp {
    /**
     * All fields are final and refer to the objects the screen passed in. Changes a subclass makes
     * to the ticket or event are therefore the ones reported back.
     */
    private final BaseScreen<?> screen;
    private final TicketEvent ticketEvent;
    private final Ticket ticket;
    private final TicketBottomBarDataBlock ticketOption;
    private final TicketOperationCallback listener;

    public TicketBaseOp(BaseScreen<?> screen, TicketEvent ticketEvent, Ticket ticket, TicketBottomBarDataBlock ticketOption,
                        @NonNull TicketOperationCallback listener) {
        this.screen = screen;
        this.ticketEvent = ticketEvent;
        this.ticket = ticket;
        this.ticketOption = ticketOption;
        this.listener = listener;
    }

    /**
     * TicketOptionScreen.onScreenReady calls this once and adds the returned view to its content
     * container.
     */
    public abstract View getContent();

    public LayoutInflater getLayoutInflater() {
        return screen.getLayoutInflater();
    }

    public BaseScreen<?> getScreen() {
        return screen;
    }

    public TicketEvent getTicketEvent() {
        return ticketEvent;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public TicketBottomBarDataBlock getTicketOption() {
        return ticketOption;
    }

    public TicketOperationCallback getListener() {
        return listener;
    }

    public String getLabel(TicketBottomBarDataBlock block) {
        // Falls back from label to block id. Example: label "Resell" gives "Resell"; an empty
        // label with block id "resell_ticket" gives "resell_ticket"; a null block gives "".
        return block == null ? "" : !TextUtils.isEmpty(block.getLabel()) ? block.getLabel() : block.getBlockId();
    }

    public String getString(int resId) {
        return screen.getString(resId);
    }

    public void addHeaderBackground(View header) {
        // Uses the app's primary colour from GlobalBRBinding.
        header.setBackgroundColor(GlobalBRBinding.getPrimaryColor());
    }

    public void addShortData(Context context, LinearLayoutCompat labels, LinearLayoutCompat values, Ticket ticket) {
        // Delegates to TicketAdjacentUtils to add the ticket's label and value rows to the two
        // columns.
        TicketAdjacentUtils.getInstance().addShortData(context, labels, values, ticket);
    }
}
