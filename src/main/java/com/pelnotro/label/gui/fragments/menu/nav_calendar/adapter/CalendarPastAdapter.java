/*
 * Lists past events as one row per date group. It turns the insertion-ordered group map into a
 * list of entries, and each bind passes a row its label, its events and the shared listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.CalendarPastContainerBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.past.CalendarPastHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Past events grouped under a date label, one row per group, in the order of the map.
 */
public class CalendarPastAdapter extends BaseAdapter<Map.Entry<String, List<Event>>> {

    /**
     * The listener receives single events from inside a group row, not whole groups.
     */
    private final OnItemClickListener<Event> listener;

    public CalendarPastAdapter(BaseFragment<?> fragment, RecyclerView recyclerView, LinkedHashMap<String, List<Event>> groups, OnItemClickListener<Event> listener) {
        // The entries are placed in a new list in the map's insertion order, so row positions
        // follow the order in which the groups were built.
        super(fragment, recyclerView, new java.util.ArrayList<>(groups.entrySet()));
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalendarPastHolder(CalendarPastContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The key is the group label and the value the events that fall under it.
        Map.Entry<String, List<Event>> group = getItems().get(position);
        ((CalendarPastHolder) holder).bind(group.getKey(), group.getValue(), listener);
    }
}
