/*
 * Supplies the participant rows of an event overview list. Each row gets its own inflated binding
 * and a reference to this adapter, and every bind passes the holder its user along with the single
 * click listener given at construction.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.EventOverviewRsvpParticipantBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp.holder.EventOverviewRsvpParticipant;

import java.util.List;

/** The first participants of an event, in the overview. */
public class EventOverviewRsvpParticipantsAdapter extends BaseAdapter<User> {

    /**
     * One listener shared by every row, handed to the holder on each bind and never replaced.
     */
    private final OnItemClickListener<User> listener;

    public EventOverviewRsvpParticipantsAdapter(List<User> items, OnItemClickListener<User> listener) {
        super(items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent only for its layout parameters; RecyclerView
        // attaches it itself.
        return new EventOverviewRsvpParticipant(EventOverviewRsvpParticipantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    /**
     * Every holder is cast to the participant holder, which is safe because onCreateViewHolder
     * creates no other type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EventOverviewRsvpParticipant) holder).bind(getItems().get(position), listener);
    }
}
