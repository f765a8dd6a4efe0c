/*
 * Binds each participant to a RsvpParticipantHolder, passing the holder the current search query
 * and the click listener along with the user. The query lives in the adapter and only changes
 * through onUpdate with a query.
 */
package com.pelnotro.label.gui.fragments.rsvp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.RsvpParticpantItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.rsvp.holder.RsvpParticipantHolder;

import java.util.List;

/** The participants matching the search; the query is bolded in each row. */
public class RsvpParticipantsAdapter extends BaseAdapter<User> {

    /**
     * Empty until the first update that carries a query.
     */
    private String query = "";
    private final OnItemClickListener<User> listener;

    public RsvpParticipantsAdapter(List<User> items, OnItemClickListener<User> listener) {
        super(items);
        this.listener = listener;
    }

    public void onUpdate(List<User> items, String query) {
        // Stored before the items are replaced, so rows bound for the new items use the new query.
        this.query = query;
        onUpdate(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RsvpParticipantHolder(RsvpParticpantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RsvpParticipantHolder) holder).bind(getItems().get(position), query, listener);
    }
}
