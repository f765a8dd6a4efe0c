/*
 * Binds one ticket into the wallet card layout: owner and category text, and one tappable label
 * per non-empty "actions" block. A tap on the whole card asks the adapter's callback for details.
 */
package com.pelnotro.label.gui.fragments.menu.nav_ticket.holder;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.pelnotro.label.databinding.TicketsItemBinding;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.adapter.TicketsAdapter;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;

/** One ticket card of the wallet: owner, category, its actions; a tap opens the details. */
public class TicketsHolder extends TicketBaseHolder<TicketsItemBinding, TicketsAdapter> {

    public TicketsHolder(TicketsItemBinding binding, TicketsAdapter adapter) {
        super(binding, adapter);
    }

    @Override
    public void onOpenOperation(TicketEvent event, Ticket ticket, TicketBottomBarDataBlock bottomBarData) {
        // Reached from the base class's options dialog; the adapter's callback decides what the
        // operation opens.
        getAdapter().getCallback().onOpenOperation(event, ticket, bottomBarData);
    }

    public void bind(TicketEvent event, Ticket ticket, int position) {
        getBinding().itemOwner.setText(getOwner(ticket, position));
        getBinding().itemCategory.setText(getCategory(ticket));
        // Holders are recycled, so labels from the ticket bound before are cleared first.
        getBinding().itemOptions.removeAllViews();
        // A "message" bottom bar shows no action labels at all.
        if (ticket.getBottomBarData() != null && !"message".equals(ticket.getBottomBarType()))
            for (TicketBottomBarDataBlock block : ticket.getBottomBarData()) {
                if (!"actions".equals(block.getBlockId()) || block.getBlockData() == null || block.getBlockData().isEmpty()) continue;
                MaterialTextView action = new MaterialTextView(getBaseScreen());
                action.setText(getLabel(block));
                // A tap lists the block's inner blocks in a dialog, not the block itself.
                action.setOnClickListener(v -> addShowMoreOptions(event, ticket, block.getBlockData()));
                getBinding().itemOptions.addView(action);
            }
        getItemView().setOnClickListener(v -> getAdapter().getCallback().onOpenDetails(event, ticket));
        // The row is hidden when no block qualified, e.g. a ticket with only non-action blocks.
        getBinding().itemOptions.setVisibility(getBinding().itemOptions.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
