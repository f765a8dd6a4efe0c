/*
 * Feeds the small home header one page per event, picking a game or non-game holder from the
 * event's game flag. Unlike the big header it keeps no HomeHeaderData, since its holders get only
 * the event. onUpdate replaces the list and notifies immediately. Any Firestore registration in a
 * recycled page's tag is removed before binding.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.small.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.HomeHeaderSmallGameItemBinding;
import com.pelnotro.label.databinding.HomeHeaderSmallNonGameItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.small.holder.HomeHeaderSmallGame;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.small.holder.HomeHeaderSmallNonGame;
import com.pelnotro.label.logic.models.HomeHeaderData;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Pages of the small home header: a game or a non-game holder per event.
 */
public class HomeHeaderSmallAdapter extends BaseAdapter<Event> {

    public HomeHeaderSmallAdapter(RecyclerView recyclerView, HomeHeaderData data) {
        // Only the events of data are used; the rest of the data is not kept.
        super(recyclerView, data.getEvents());
    }

    /**
     * Updates at once (not posted), so the fragment lays the list out at the new focus.
     */
    public void onUpdate(HomeHeaderData data) {
        setItems(data.getEvents());
        // Every page rebinds after this call, not only the changed ones.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for Boolean.TRUE and 0 for false or null. onCreateViewHolder uses the same codes.
        return Boolean.TRUE.equals(getItems().get(position).getGame()) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 gives the small game holder; any other type gives the non-game holder.
        return viewType == 1 ? new HomeHeaderSmallGame(HomeHeaderSmallGameItemBinding.inflate(inflater, parent, false), this)
                : new HomeHeaderSmallNonGame(HomeHeaderSmallNonGameItemBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Event event = getItems().get(position);
        // This stops the registration tied to this recycled page before the page binds a new
        // event.
        if (holder.itemView.getTag() instanceof ListenerRegistration) ((ListenerRegistration) holder.itemView.getTag()).remove();
        if (holder instanceof HomeHeaderSmallGame) ((HomeHeaderSmallGame) holder).bind(event);
        else ((HomeHeaderSmallNonGame) holder).bind(event);
    }
}
