/*
 * Feeds an event's tickets to TicketDetailsHolder rows, after dropping tickets whose options say
 * they cannot be opened. The adapter keeps the whole event alongside the filtered list, because
 * each bind passes the event, the ticket and its position to the holder. onUpdate replaces the
 * event and the list together. getFocusedPosition maps a ticket to its index in the filtered list
 * by comparing ticket ids.
 */
package com.pelnotro.label.gui.screens.tickets.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketDetailsItemBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.callback.OnTicketCallback;
import com.pelnotro.label.gui.screens.tickets.details.holder.TicketDetailsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class TicketDetailsAdapter extends BaseAdapter<Ticket> {
    private TicketEvent ticketEvent;
    private final OnTicketCallback callback;

    public TicketDetailsAdapter( TicketEvent ticketEvent, OnTicketCallback callback) {
        // ticketEvent must be non-null with a tickets list, since filtering reads it before
        // anything is stored.
        super(removeNonEligibleItems(ticketEvent));

        this.ticketEvent = ticketEvent;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        TicketDetailsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.ticket_details_item, viewGroup,false);
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

        return new TicketDetailsHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TicketDetailsHolder) holder).bind(ticketEvent, getItems().get(position), position);
    }

    public void onUpdate(TicketEvent ticketEvent){
        this.ticketEvent = ticketEvent;
        setItems( removeNonEligibleItems(ticketEvent));
        onUpdate();
    }

    /**
     * Each holder is constructed with this adapter, so a row can reach the screen's callback
     * through this getter.
     */
    public OnTicketCallback getCallback() {
        return callback;
    }

    /**
     * Find the position to focus on
     */
    public int getFocusedPosition(Ticket ticket){
        // Example: with filtered tickets [A, B, C] and a ticket whose id equals B's, the result is
        // 1. A null ticket, an empty list, an empty id or no match all give 0.
        if( ticket == null || getItems().isEmpty())
            return 0;

        return  IntStream.range(0, getItems().size())
                .filter( index -> {
                    Ticket currentTicket = getItems().get(index);
                    return ! TextUtils.isEmpty(currentTicket.getTicketId()) && currentTicket.getTicketId().equals(ticket.getTicketId());  //compare by ticket id only
                })
                .findFirst().orElse(0);
    }

    /**
     * Remove tickets that cannot be opened
     */
    static private List<Ticket> removeNonEligibleItems(TicketEvent ticketEvent){
        // The list is copied so that removeIf leaves the event's own ticket list untouched. A
        // ticket with null options is kept, and a ticket is removed only when getCanOpenTicket
        // reports false.
        List<Ticket> visibleTickets = new ArrayList<>(ticketEvent.getTickets());
        visibleTickets.removeIf(ticket -> ticket.getOptions() != null && !ticket.getOptions().getCanOpenTicket());

        return visibleTickets;
    }
}
