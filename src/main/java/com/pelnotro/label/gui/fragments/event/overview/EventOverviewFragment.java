/*
 * Builds the overview screen for one event as a vertical list of blocks. The event arrives as JSON
 * in the fragment arguments. When the fragment is ready, a map of candidate block types is built
 * from the event's own flags and the organization settings, and an EventOverViewObserver tied to
 * the fragment lifecycle loads the extra data. On success, blocks whose loaded data came back
 * empty are pruned from the map, which then drives an EventOverviewAdapter. Map insertion order is
 * the on-screen block order, and each key is the block type's getType() string.
 */
package com.pelnotro.label.gui.fragments.event.overview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.BusinessType;
import com.pelnotro.label.config.internal.EventBlockType;
import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.databinding.EventOverviewFragmentBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.models.EventOverviewData;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.sequentially.EventOverViewObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;

import java.util.LinkedHashMap;

public class EventOverviewFragment extends BaseFragment<EventOverviewFragmentBinding> {

    /**
     * Stays null when no arguments were set, in which case getPreLaunchBlocksMap returns an empty
     * candidate map.
     */
    private Event event;

    /**
     * Both objects are stored as JSON strings under fixed keys; onBundle reads back only the
     * event.
     */
    public static EventOverviewFragment newInstance(Event event, AwsAnalyticsParams analyticsParams) {
        Bundle bundle = new Bundle();
        bundle.putString(
                "EXTRA_EVENT",
                AppGson.getInstance().objectToJson(event)
        ); bundle.putString(
                "EXTRA_ANALITYC_PARAMS",
                AppGson.getInstance().objectToJson(analyticsParams)
        );
        EventOverviewFragment fragment = new EventOverviewFragment();
        fragment.setArguments(bundle); return fragment;
    }

    @Override
    public void onBundle(Bundle arguments) {
        if(arguments != null) {
            final String event = arguments
                    .getString(
                            "EXTRA_EVENT"
                    );
            // Rebuilds the Event from the JSON written by newInstance, so the key here must match
            // the one used there.
            this.event = AppGson.getInstance().getGson().fromJson(
                    event,
                    Event.class
            );
        }
    }

    @Override
    public EventOverviewFragmentBinding getContent(LayoutInflater inflater, ViewGroup container,boolean attachToParent) {
        return EventOverviewFragmentBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onFragmentReady(EventOverviewFragmentBinding binding) {
        // Each call builds a fresh candidate map and starts a new load.
        addGetData(getEvent());
    }

    /** UPDATE **/
    @Override
    public void onOrganizationUpdate(Organization org) {
        // Before the first successful load the list has no adapter, so an organization update does
        // nothing until then.
        if (getBinding().recyclerView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getBinding().recyclerView.getAdapter()).onUpdate();
        }
    }

    @Override
    public void onInitActionBar() {

    }

    @Override
    public void onInitComponents() {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {

    }

    /** DATA **/
    private void addGetData(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = getPreLaunchBlocksMap(event);
        // The observer gets the full candidate map, and the same instance is later pruned in place
        // and handed to the adapter. start(getLifecycle()) binds the request to this fragment's
        // lifecycle; onStart and onDone show and hide the loader, and a failure goes to
        // onShowError without touching the list.
        new EventOverViewObserver(event, hashMap, new BaseObs.BaseObsCallback<EventOverviewData>() {
            @Override public void onStart() { onShowLoad(true);  }
            @Override public void onDone() { onHideLoad();  }
            @Override
            public void onSuccess(EventOverviewData item) {
                addBlocks(
                        getBinding().recyclerView,
                        event,
                        item,
                        getPreparedBlocksMap(item, hashMap)
                );
            }

            @Override
            public void onFailure(Throwable e) {
                onShowError(e);
            }
        }).start(getLifecycle());
    }

    /** EVENT STUFF **/
    private void addBlocks(RecyclerView recycler, Event event, EventOverviewData data, LinkedHashMap<String, EventBlockType> hashMap) {
        // The first result creates the layout manager and adapter; later results reuse the
        // existing adapter and pass it only the new event and block map.
        if (recycler.getAdapter() == null) {
            recycler.setLayoutManager(new LinearLayoutManager(
                    getCompactActivity(), RecyclerView.VERTICAL, false
            )); recycler.setAdapter(new EventOverviewAdapter(
                    this, recycler, event, data, hashMap
            ));
        } else { /** UPDATE **/
            ((EventOverviewAdapter) recycler.getAdapter()).onUpdate(event, hashMap);
        }
        // Runs on both paths with the pruned map, so the no-data check sees only the blocks that
        // survived, including an empty map after null data.
        onShowNoDataCheck(hashMap);
    }

    /** NO DATA CHECK **/
    private LinkedHashMap<String, EventBlockType> getPreparedBlocksMap(EventOverviewData data, LinkedHashMap<String, EventBlockType> hashMap) {
        // Only the results, photos, RSVP status and RSVP participants blocks depend on loaded
        // data; the others stay as chosen from the event. Example: candidates PHOTOS, SUMMARY,
        // RESULTS, DESCRIPTION with data holding no photos and an empty results list leave
        // SUMMARY, DESCRIPTION, in that order.
        if (data != null) {
            /** RESULTS **/
            if(data.getResults() == null || data.getResults().isEmpty()) {
                hashMap.remove(EventBlockType.BLOCK_RESULTS.getType());
            } /** PHOTOS **/
            if(data.getPhotos() == null || data.getPhotos().isEmpty()) {
                hashMap.remove(EventBlockType.BLOCK_PHOTOS.getType());
            } /** RSVP STATUS **/
            // RSVP participate is kept whenever a status object exists, even if the participants
            // list is empty, so the two RSVP blocks can be dropped independently.
            if(data.getRsvpStatusResponse() == null) {
                hashMap.remove(EventBlockType.BLOCK_RSVP_PARTICIPATE.getType());
            } /** RSVP PARTICIPANTS **/
            if(data.getRsvpParticipants() == null || data.getRsvpParticipants().isEmpty()) {
                hashMap.remove(EventBlockType.BLOCK_RSVP_PARTICIPANTS.getType());
            }
        } else {
            // A null load result removes every block, including those that need no loaded data.
            hashMap.clear();
        }
        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> getPreLaunchBlocksMap(Event event) {
        /** ALL **/
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();

        // A null event gives an empty map, so none of the helpers below runs with a null event.
        if(event != null) {
            // Only game events get the statistics and mood-rate blocks; the non-game branch keeps
            // the same relative order without those two. putAll into the LinkedHashMap appends in
            // call order, so reordering these calls reorders the screen.
            if(event.getGame()) {
                //*ADD* - BLOCK_SPONSOR
                hashMap.putAll(addGetBlockSponsor(event));
                //*ADD* - BLOCK_PHOTOS
                hashMap.putAll(addGetBlockPhotos(event));
                //*ADD* - BLOCK_STATISTICS
                hashMap.putAll(addGetBlockStatistics(event));
                //*ADD* - BLOCK_M_TICKETS
                hashMap.putAll(addGetBlockMTickets(event));
                //*ADD* - BLOCK_RSVP_PARTICIPATE + BLOCK_RSVP_PARTICIPANTS
                hashMap.putAll(addGetBlockRSVP(event));
                //*ADD* - BLOCK_MOOD_RATE
                hashMap.putAll(addGetBlockMoodsRate(event));
                //*ADD* - BLOCK_SUMMARY
                hashMap.putAll(addGetBlockSummary(event));
                //*ADD* - BLOCK_CARDS
                hashMap.putAll(addGetBlockCards(event));
                //*ADD* - BLOCK_CHAT
                hashMap.putAll(addGetBlockChat(event));
                //*ADD* - BLOCK_RESULTS
                hashMap.putAll(addGetBlockResults(event));
                //*ADD* - BLOCK_DESCRIPTION
                hashMap.putAll(addGetBlockDescription(event));
            } //GAME
            else {
                //*ADD* - BLOCK_SPONSOR
                hashMap.putAll(addGetBlockSponsor(event));
                //*ADD* - BLOCK_PHOTOS
                hashMap.putAll(addGetBlockPhotos(event));
                //*ADD* - BLOCK_M_TICKETS
                hashMap.putAll(addGetBlockMTickets(event));
                //*ADD* - BLOCK_RSVP_PARTICIPATE + BLOCK_RSVP_PARTICIPANTS
                hashMap.putAll(addGetBlockRSVP(event));
                //*ADD* - BLOCK_SUMMARY
                hashMap.putAll(addGetBlockSummary(event));
                //*ADD* - BLOCK_CARDS
                hashMap.putAll(addGetBlockCards(event));
                //*ADD* - BLOCK_CHAT
                hashMap.putAll(addGetBlockChat(event));
                //*ADD* - BLOCK_RESULTS
                hashMap.putAll(addGetBlockResults(event));
                //*ADD* - BLOCK_DESCRIPTION
                hashMap.putAll(addGetBlockDescription(event));
            } //ACTIVITY
        }

        return hashMap;
    }

    /** BLOCKS TO ADD **/
    private LinkedHashMap<String, EventBlockType> addGetBlockDescription(Event event) {
        // Each add helper builds its own small map with zero or one entry (two for RSVP), which
        // the caller merges with putAll. This one needs a long description, and TextUtils.isEmpty
        // rejects both null and empty text.
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();

        if(event != null && !TextUtils.isEmpty(event.getDescriptionLong())) {
            hashMap.put(
                    EventBlockType.BLOCK_DESCRIPTION.getType(),
                    EventBlockType.BLOCK_DESCRIPTION
            );
        }

        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockPhotos(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();

        // Photos are offered when the event enables them, then removed if the loaded photo list is
        // null or empty.
        if(event != null && event.getPhotosEnabled()) {
            hashMap.put(
                    EventBlockType.BLOCK_PHOTOS.getType(),
                    EventBlockType.BLOCK_PHOTOS
            );
        }

        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockStatistics(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();

        // Availability is decided entirely by EventCenter.isStatsAvailable.
        if (EventCenter.isStatsAvailable(event)) {
            hashMap.put(
                    EventBlockType.BLOCK_STATISTICS.getType(),
                    EventBlockType.BLOCK_STATISTICS
            );
        }

        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockMTickets(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();

        // Depends only on the organization, not on the event, so every event in a ticketing
        // organization gets this block.
        if(GlobalOrganization.getInstance().isTicketingAvailable()) {
            hashMap.put(
                    EventBlockType.BLOCK_M_TICKETS.getType(),
                    EventBlockType.BLOCK_M_TICKETS
            );
        }

        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockResults(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();

        // Tennis and volley events never get a results block. Other types get one here, and
        // getPreparedBlocksMap still drops it when the loaded results are empty.
        if(event != null &&
                EventType.getType(event) != EventType.TENNIS
                &&
                EventType.getType(event) != EventType.VOLLEY
        ) {
            hashMap.put(
                    EventBlockType.BLOCK_RESULTS.getType(),
                    EventBlockType.BLOCK_RESULTS
            );
        }

        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockCards(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();
        // Checks only that the custom links are non-null, so an empty custom-links list still adds
        // the cards block.
        if(
                event != null &&
                event.getLinks() != null &&
                event.getLinks().getCustomLinks() != null
        ) {
            hashMap.put(
                    EventBlockType.BLOCK_CARDS.getType(),
                    EventBlockType.BLOCK_CARDS
            );
        }
        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockSummary(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();
        // Added for every non-null event, and no later step removes it, so it always stays in the
        // map when an event exists.
        if(event != null) {
            hashMap.put(
                    EventBlockType.BLOCK_SUMMARY.getType(),
                    EventBlockType.BLOCK_SUMMARY
            );
        }
        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockSponsor(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();
        // Needs both a sponsor and its details; a sponsor without details adds nothing.
        if(event != null && event.getSponsor() != null && event.getSponsor().getDetails() != null) {
            hashMap.put(
                    EventBlockType.BLOCK_SPONSOR.getType(),
                    EventBlockType.BLOCK_SPONSOR
            );
        }
        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockRSVP(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();
        // Adds both RSVP blocks together, only when the organization's business type string equals
        // BUSINESS's and the event has RSVP enabled; loaded data may later remove either one.
        if(
                GlobalOrganization.getInstance().getBusinessType().equals(BusinessType.BUSINESS.getType())
                &&
                event != null && event.getEnableRsvp()
        ) {
            hashMap.put(
                    EventBlockType.BLOCK_RSVP_PARTICIPATE.getType(),
                    EventBlockType.BLOCK_RSVP_PARTICIPATE
            ); hashMap.put(
                    EventBlockType.BLOCK_RSVP_PARTICIPANTS.getType(),
                    EventBlockType.BLOCK_RSVP_PARTICIPANTS
            );
        }
        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockMoodsRate(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();
        // Mood rating depends only on the event's flag, and the game branch is the only caller.
        if(event != null && event.getEnableMoodsRates()) {
            hashMap.put(
                    EventBlockType.BLOCK_MOOD_RATE.getType(),
                    EventBlockType.BLOCK_MOOD_RATE
            );
        }
        return hashMap;
    }

    private LinkedHashMap<String, EventBlockType> addGetBlockChat(Event event) {
        LinkedHashMap<String, EventBlockType> hashMap = new LinkedHashMap<>();
        // The chat block follows the event's show-chat-tab flag alone.
        if(event != null && event.getShowChatTab()) {
            hashMap.put(
                    EventBlockType.BLOCK_CHAT.getType(),
                    EventBlockType.BLOCK_CHAT
            );
        }
        return hashMap;
    }

    /** GETTERS **/
    private Event getEvent() {
        return this.event;
    }
}
