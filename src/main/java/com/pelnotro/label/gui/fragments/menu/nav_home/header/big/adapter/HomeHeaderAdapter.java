/*
 * Feeds the big home header one page per event, choosing a game or non-game holder from the
 * event's game flag. Game pages also get that event's entry from HomeHeaderData's events-games
 * map. For that lookup the data object is kept, and onUpdate replaces it together with the event
 * list. Any Firestore registration in a recycled page's tag is removed before binding.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.big.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.HomeHeaderGameItemBinding;
import com.pelnotro.label.databinding.HomeHeaderNonGameItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder.HomeHeaderGame;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder.HomeHeaderNonGame;
import com.pelnotro.label.logic.models.HomeHeaderData;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Pages of the big home header: a game or a non-game holder per event.
 */
public class HomeHeaderAdapter extends BaseAdapter<Event> {

    /**
     * Kept for the events-games lookup at bind time, and replaced in onUpdate.
     */
    private HomeHeaderData data;

    public HomeHeaderAdapter(RecyclerView recyclerView, HomeHeaderData data) {
        super(recyclerView, data.getEvents());
        this.data = data;
    }

    public void onUpdate(HomeHeaderData data) {
        // The data is set before the list update, so rebound game pages look up the new map.
        this.data = data;
        onUpdate(data.getEvents());
    }

    @Override
    public int getItemViewType(int position) {
        // Only Boolean.TRUE counts as a game. False or null gives the non-game type 0.
        return Boolean.TRUE.equals(getItems().get(position).getGame()) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 gives the game holder; any other type gives the non-game holder.
        return viewType == 1 ? new HomeHeaderGame(HomeHeaderGameItemBinding.inflate(inflater, parent, false), this)
                : new HomeHeaderNonGame(HomeHeaderNonGameItemBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Event event = getItems().get(position);
        // This stops a registration left on the recycled page before the page binds another event.
        if (holder.itemView.getTag() instanceof ListenerRegistration) ((ListenerRegistration) holder.itemView.getTag()).remove();
        // The map is keyed by event id. A missing map or a missing key gives the game holder null.
        if (holder instanceof HomeHeaderGame)
            ((HomeHeaderGame) holder).bind(event, data.getEventsGames() != null ? data.getEventsGames().get(event.getId()) : null);
        else ((HomeHeaderNonGame) holder).bind(event);
    }
}
