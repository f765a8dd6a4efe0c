/*
 * Binds each ticket of one TicketEvent to a TicketsHolder, handing the holder the event as well as
 * the ticket and its position. The adapter keeps its own copy of the event's ticket list. Holders
 * get the OnTicketCallback from the adapter and call it for details and operations.
 */
package com.pelnotro.label.gui.fragments.menu.nav_ticket.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.TicketsItemBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.callback.OnTicketCallback;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.holder.TicketsHolder;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketEvent;

import java.util.ArrayList;

/** The ticket cards of one event in the wallet. */
public class TicketsAdapter extends BaseAdapter<Ticket> {
    private TicketEvent ticketEvent;
    private final OnTicketCallback callback;

    public TicketsAdapter(TicketEvent ticketEvent, OnTicketCallback callback) {
        // Copies the tickets into a new list, so the adapter's items are not the event's own list;
        // a null ticket list becomes an empty one.
        super(ticketEvent.getTickets() != null ? new ArrayList<>(ticketEvent.getTickets()) : new ArrayList<>());
        this.ticketEvent = ticketEvent;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TicketsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.tickets_item, parent, false);
        // The organization is bound once, when the holder is created, and not again on each bind.
        binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
        return new TicketsHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TicketsHolder) holder).bind(ticketEvent, getItems().get(position), position);
    }

    public void onUpdate(TicketEvent ticketEvent) {
        // The event is stored before the list is replaced, so rows bound after this call read the
        // new event together with its new tickets.
        this.ticketEvent = ticketEvent;
        onUpdate(ticketEvent.getTickets() != null ? new ArrayList<>(ticketEvent.getTickets()) : new ArrayList<>());
    }

    public OnTicketCallback getCallback() {
        return callback;
    }
}
