/*
 * Shows each CustomLinksEvent as a card. Every row is inflated with one layout and one holder
 * class. Binding passes the item and the listener given at construction, so every card reports its
 * clicks to that same listener.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.cards.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.CustomLinksEvent;
import com.pelnotro.label.databinding.EventOverviewCardItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.overview.blocks.cards.holders.EventOverviewCardHolder;

import java.util.List;

/** The custom link cards of an event, side by side. */
public class EventOverviewCardsAdapter extends BaseAdapter<CustomLinksEvent> {

    /**
     * Shared by all cards; the holder receives it again on each bind.
     */
    private final OnItemClickListener<CustomLinksEvent> listener;

    public EventOverviewCardsAdapter(RecyclerView recyclerView, List<CustomLinksEvent> items, OnItemClickListener<CustomLinksEvent> listener) {
        super(recyclerView, items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row gets this same holder and layout.
        return new EventOverviewCardHolder(EventOverviewCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EventOverviewCardHolder) holder).bind(getItems().get(position), listener);
    }
}
