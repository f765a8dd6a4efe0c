/*
 * Feeds commentary entries to the timeline rows in the order of the list it was given. Each row
 * holder receives this adapter, through which it can read the event the entries belong to, and on
 * bind it gets the shared click listener.
 */
package com.pelnotro.label.gui.fragments.event.timeline.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Commentary;
import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventTimeLineItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.timeline.holder.EventTimeLineHolder;

import java.util.List;

/** The live commentary of an event, newest first. */
public class EventTimeLineAdapter extends BaseAdapter<Commentary> {

    /**
     * The event these entries belong to, fixed at construction and exposed to holders only through
     * getEvent.
     */
    private final Event event;
    private final OnItemClickListener<Commentary> listener;

    public EventTimeLineAdapter(Event event, List<Commentary> items, OnItemClickListener<Commentary> listener) {
        super(items);
        this.event = event;
        this.listener = listener;
    }

    public Event getEvent() {
        return event;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is given this adapter so it can reach getEvent while binding.
        return new EventTimeLineHolder(EventTimeLineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    /**
     * Every holder is cast to the timeline holder, which is safe because onCreateViewHolder
     * creates no other type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EventTimeLineHolder) holder).bind(getItems().get(position), listener);
    }
}
