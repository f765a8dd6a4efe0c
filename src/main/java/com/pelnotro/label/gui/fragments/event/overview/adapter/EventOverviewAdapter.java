/*
 * Renders an event's overview as one row per EventBlockType. The constructor and onUpdate copy the
 * values of the ordered block map into a list. getItemViewType uses each block's enum ordinal, and
 * onCreateViewHolder maps that ordinal back to the enum to pick a holder. onBindViewHolder then
 * feeds each holder the current event or the matching part of the shared EventOverviewData. The
 * event can be swapped through onUpdate, but data is fixed at construction, so fresh block content
 * reaches the holders only through that same object.
 */
package com.pelnotro.label.gui.fragments.event.overview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.config.internal.EventBlockType;
import com.pelnotro.label.databinding.*;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.event.overview.blocks.cards.EventOverviewCardsHolder;
import com.pelnotro.label.gui.fragments.event.overview.blocks.chat.EventOverviewChat;
import com.pelnotro.label.gui.fragments.event.overview.blocks.description.EventOverviewDescription;
import com.pelnotro.label.gui.fragments.event.overview.blocks.mood.EventOverviewMoodRate;
import com.pelnotro.label.gui.fragments.event.overview.blocks.mtickets.EventOverviewMTickets;
import com.pelnotro.label.gui.fragments.event.overview.blocks.photos.EventOverviewPhotos;
import com.pelnotro.label.gui.fragments.event.overview.blocks.results.EventOverviewResults;
import com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp.EventOverviewRsvpParticipants;
import com.pelnotro.label.gui.fragments.event.overview.blocks.rsvp.EventOverviewRsvpParticipate;
import com.pelnotro.label.gui.fragments.event.overview.blocks.sponsor.EventOverviewSponsor;
import com.pelnotro.label.gui.fragments.event.overview.blocks.stats.EventOverviewStatistics;
import com.pelnotro.label.gui.fragments.event.overview.blocks.summary.EventOverviewSummary;
import com.pelnotro.label.logic.models.EventOverviewData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The overview blocks of an event, one row per block of the map, in the map's order.
 */
public class EventOverviewAdapter extends BaseAdapter<EventBlockType> {

    /**
     * Read at bind time, so rows bound after onUpdate see the new event.
     */
    private Event event;
    /**
     * Single source of photos, RSVP status, participants and results for the blocks; never
     * reassigned after construction.
     */
    private final EventOverviewData data;

    public EventOverviewAdapter(BaseFragment<?> fragment, RecyclerView recyclerView, Event event, EventOverviewData data, LinkedHashMap<String, EventBlockType> blocks) {
        // Copies the map values in insertion order, so rows follow the order in which blocks were
        // put into the map; keys are not used. A block type stored under two keys gives two rows.
        super(fragment, recyclerView, new ArrayList<>(blocks.values()));
        this.event = event;
        this.data = data;
    }

    /**
     * Sets the event before passing the new list on, so any bind that follows already reads the
     * new event.
     */
    public void onUpdate(Event event, LinkedHashMap<String, EventBlockType> blocks) {
        this.event = event;
        onUpdate(new ArrayList<>(blocks.values()));
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal doubles as the view type, and onCreateViewHolder turns it back with
        // values()[viewType]. Example: a block with ordinal 3 gives view type 3, and values()[3]
        // is that same constant.
        return getItems().get(position).ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Block types without a case of their own fall through to default and get the summary
        // holder.
        switch (EventBlockType.values()[viewType]) {
            case BLOCK_SPONSOR:
                return new EventOverviewSponsor(EventOverviewSponsorBinding.inflate(inflater, parent, false), this);
            case BLOCK_PHOTOS:
                return new EventOverviewPhotos(EventOverviewPhotosBinding.inflate(inflater, parent, false), this);
            case BLOCK_STATISTICS:
                return new EventOverviewStatistics(EventOverviewStatisticsBinding.inflate(inflater, parent, false), this);
            case BLOCK_M_TICKETS:
                return new EventOverviewMTickets(EventOverviewMticketsBinding.inflate(inflater, parent, false), this);
            case BLOCK_RSVP_PARTICIPATE:
                return new EventOverviewRsvpParticipate(EventOverviewRsvpParticipateBinding.inflate(inflater, parent, false), this);
            case BLOCK_RSVP_PARTICIPANTS:
                return new EventOverviewRsvpParticipants(EventOverviewRsvpParticipantsBinding.inflate(inflater, parent, false), this);
            case BLOCK_MOOD_RATE:
                return new EventOverviewMoodRate(EventOverviewMoodRateBinding.inflate(inflater, parent, false), this);
            case BLOCK_CARDS:
                return new EventOverviewCardsHolder(EventOverviewCardsBinding.inflate(inflater, parent, false), this);
            case BLOCK_CHAT:
                return new EventOverviewChat(EventOverviewChatBinding.inflate(inflater, parent, false), this);
            case BLOCK_RESULTS:
                return new EventOverviewResults(EventOverviewResultsBinding.inflate(inflater, parent, false), this);
            case BLOCK_DESCRIPTION:
                return new EventOverviewDescription(EventOverviewDescriptionBinding.inflate(inflater, parent, false), this);
            default:
                return new EventOverviewSummary(EventOverviewSummaryBinding.inflate(inflater, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder receives only the fields it needs; the mood and tickets blocks take no
        // arguments. A sponsor row calls event.getSponsor(), so event must not be null when a
        // sponsor block is bound.
        if (holder instanceof EventOverviewSponsor) ((EventOverviewSponsor) holder).bind(event.getSponsor());
        else if (holder instanceof EventOverviewPhotos) ((EventOverviewPhotos) holder).bind(event, data.getPhotos());
        else if (holder instanceof EventOverviewStatistics) ((EventOverviewStatistics) holder).bind(event);
        else if (holder instanceof EventOverviewMTickets) ((EventOverviewMTickets) holder).bind();
        else if (holder instanceof EventOverviewRsvpParticipate) ((EventOverviewRsvpParticipate) holder).bind(event, data.getRsvpStatusResponse());
        else if (holder instanceof EventOverviewRsvpParticipants) ((EventOverviewRsvpParticipants) holder).bind(event, data.getRsvpParticipants());
        else if (holder instanceof EventOverviewMoodRate) ((EventOverviewMoodRate) holder).bind();
        else if (holder instanceof EventOverviewCardsHolder) ((EventOverviewCardsHolder) holder).bind(event);
        else if (holder instanceof EventOverviewChat) ((EventOverviewChat) holder).bind(event);
        else if (holder instanceof EventOverviewResults) ((EventOverviewResults) holder).bind(data.getResults());
        else if (holder instanceof EventOverviewDescription) ((EventOverviewDescription) holder).bind(event);
        else if (holder instanceof EventOverviewSummary) ((EventOverviewSummary) holder).bind(event);
    }
}
