/*
 * Shows the events of the next-matches block as HomeMatchItem rows. Each row is bound with the
 * block, its event and the shared click listener. Before a row is rebound, any Firestore listener
 * registration left in its view tag is removed.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.matches.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.HomeMatchItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.matches.holder.HomeMatchItem;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

/**
 * Items of the home next matches block.
 */
public class HomeMatchesAdapter extends BaseAdapter<Event> {

    private final HomePageStructureBlock block;
    /**
     * A single listener shared by every row.
     */
    private final OnItemClickListener<Event> listener;

    public HomeMatchesAdapter(RecyclerView recyclerView, HomePageStructureBlock block, List<Event> items, OnItemClickListener<Event> listener) {
        super(recyclerView, items);
        this.block = block;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeMatchItem(HomeMatchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A bound row may hold a Firestore ListenerRegistration in its item view tag. Removing it
        // stops that listener before the recycled row is bound to another event. Rows without one
        // skip this step.
        if (holder.itemView.getTag() instanceof ListenerRegistration) ((ListenerRegistration) holder.itemView.getTag()).remove();
        ((HomeMatchItem) holder).bind(block, getItems().get(position), listener);
    }
}
