/*
 * Builds the small header row of an event with one of two holder types chosen by its game flag.
 * View type 1 (getGame() is TRUE) gets the small game layout, and every other value gets the small
 * non-game layout. Binding hands the same event to whichever holder was created.
 */
package com.pelnotro.label.gui.fragments.event.headers.small.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventHeaderSmallGameItemBinding;
import com.pelnotro.label.databinding.EventHeaderSmallNonGameItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.event.headers.small.holder.EventHeaderSmallGame;
import com.pelnotro.label.gui.fragments.event.headers.small.holder.EventHeaderSmallNonGame;

import java.util.List;

/**
 * The small header of the event centre: the game or the non-game header of the event.
 */
public class EventHeaderSmallAdapter extends BaseAdapter<Event> {

    public EventHeaderSmallAdapter(RecyclerView recyclerView, List<Event> items) {
        super(recyclerView, items);
    }

    @Override
    public int getItemViewType(int position) {
        // A null or false game flag gives type 0. Boolean.TRUE.equals avoids unboxing a possibly
        // null Boolean.
        return Boolean.TRUE.equals(getItems().get(position).getGame()) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 1 ? new EventHeaderSmallGame(EventHeaderSmallGameItemBinding.inflate(inflater, parent, false), this)
                : new EventHeaderSmallNonGame(EventHeaderSmallNonGameItemBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The else branch casts without a check, so only these two holder classes may come from
        // onCreateViewHolder.
        if (holder instanceof EventHeaderSmallGame) ((EventHeaderSmallGame) holder).bind(getItems().get(position));
        else ((EventHeaderSmallNonGame) holder).bind(getItems().get(position));
    }
}
