/*
 * Lays out upcoming events with one holder class per sport kind. The view type is the ordinal of
 * the event's type, and onCreateViewHolder maps that ordinal back to choose a holder. Every holder
 * inflates the same container layout and receives the event, the focused map and the listener on
 * each bind.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.databinding.CalendarEventContainerBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.upcoming.CalendarGameHolder;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.upcoming.CalendarNonGameHolder;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.upcoming.CalendarTennisHolder;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.holder.upcoming.CalendarVolleyHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Upcoming events, one row per event with the holder of its sport. Events whose id is in the
 * focused map get the focused (or ongoing) layout.
 */
public class CalendarAdapter extends BaseAdapter<Event> {

    /**
     * The same map the fragment built: the ongoing events plus the next one. Holders look up each
     * event's id here.
     */
    private final LinkedHashMap<String, Event> focusedEventsMap;
    private final OnItemClickListener<Event> listener;

    public CalendarAdapter(BaseFragment<?> fragment, RecyclerView recyclerView, List<Event> items, LinkedHashMap<String, Event> focusedEventsMap, OnItemClickListener<Event> listener) {
        super(fragment, recyclerView, items);
        this.focusedEventsMap = focusedEventsMap;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is only decoded again by onCreateViewHolder in this same adapter, so the two
        // stay consistent even if the enum order changes.
        return EventType.getType(getItems().get(position)).ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CalendarEventContainerBinding binding = CalendarEventContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Any type besides tennis, volley and game, including ones added later, falls through to
        // the non-game holder.
        switch (EventType.values()[viewType]) {
            case TENNIS:
                return new CalendarTennisHolder(binding, this);
            case VOLLEY:
                return new CalendarVolleyHolder(binding, this);
            case GAME:
                return new CalendarGameHolder(binding, this);
            default:
                return new CalendarNonGameHolder(binding, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Event event = getItems().get(position);
        // The holder class decides which bind runs. Anything that is not a game, tennis or volley
        // holder is cast to the non-game holder, matching the default branch used at creation.
        if (holder instanceof CalendarGameHolder) ((CalendarGameHolder) holder).bind(event, focusedEventsMap, listener);
        else if (holder instanceof CalendarTennisHolder) ((CalendarTennisHolder) holder).bind(event, focusedEventsMap, listener);
        else if (holder instanceof CalendarVolleyHolder) ((CalendarVolleyHolder) holder).bind(event, focusedEventsMap, listener);
        else ((CalendarNonGameHolder) holder).bind(event, focusedEventsMap, listener);
    }
}
