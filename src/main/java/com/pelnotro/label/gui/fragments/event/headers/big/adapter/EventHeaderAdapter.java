/*
 * Maps each event to one of two holder types by its game flag. getItemViewType returns 1 when
 * getGame() is TRUE, onCreateViewHolder inflates the matching big header layout, and
 * onBindViewHolder binds the event after checking the holder's class.
 */
package com.pelnotro.label.gui.fragments.event.headers.big.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventHeaderGameItemBinding;
import com.pelnotro.label.databinding.EventHeaderNonGameItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.event.headers.big.holder.EventHeaderGame;
import com.pelnotro.label.gui.fragments.event.headers.big.holder.EventHeaderNonGame;

import java.util.List;

/**
 * The big header of the event centre: the game or the non-game header of the event.
 */
public class EventHeaderAdapter extends BaseAdapter<Event> {

    public EventHeaderAdapter(RecyclerView recyclerView, List<Event> items) {
        super(recyclerView, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Boolean.TRUE.equals treats a null game flag as non-game, so nothing throws from unboxing
        // a null.
        return Boolean.TRUE.equals(getItems().get(position).getGame()) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 1 ? new EventHeaderGame(EventHeaderGameItemBinding.inflate(inflater, parent, false), this)
                : new EventHeaderNonGame(EventHeaderNonGameItemBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not EventHeaderGame is cast to EventHeaderNonGame. Adding a third
        // holder type would therefore need its own branch here to avoid a ClassCastException.
        if (holder instanceof EventHeaderGame) ((EventHeaderGame) holder).bind(getItems().get(position));
        else ((EventHeaderNonGame) holder).bind(getItems().get(position));
    }
}
