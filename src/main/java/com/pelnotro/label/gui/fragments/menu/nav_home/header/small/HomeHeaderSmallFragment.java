/*
 * Shows the small home header: a horizontal, snapping strip of events with user scrolling turned
 * off, which opens on the event judged most relevant right now. newInstance carries the header
 * data as JSON in the fragment arguments, onBundle parses it back, and onFragmentReady hands it to
 * addEvents. addEvents builds the adapter once and afterwards only feeds it new data, then scrolls
 * to a focus index and freezes the layout. addOnUpdate replaces the data and redraws the same way,
 * and organization updates only refresh the adapter. getFocusedPosition picks the start index: an
 * ongoing event first, otherwise an ended or upcoming one chosen by time.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.small;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.HomeHeaderType;
import com.pelnotro.label.databinding.HomeHeaderSmallFragmentBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.small.adapter.HomeHeaderSmallAdapter;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.HomeHeaderData;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeHeaderSmallFragment extends BaseFragment<HomeHeaderSmallFragmentBinding> {

    //////////////////////////////////////////////
    //  PRIVATE VARIABLES
    //////////////////////////////////////////////

    private static final String EXTRA_HOME_HEADER_DATA = "EXTRA_HOME_HEADER_DATA";
    /**
     * Current header data. It is parsed from the arguments, set to an empty result if parsing
     * fails, and replaced by addOnUpdate; it stays null when no arguments bundle was given.
     */
    private HomeHeaderData response;

    ////////////////////////////////////////////////////
    //  INIT
    ////////////////////////////////////////////////////

    public static HomeHeaderSmallFragment newInstance(HomeHeaderData response) {
        Bundle bundle = new Bundle();
        // The data is serialized to a JSON string so it can travel in the arguments bundle as a
        // plain string value.
        bundle.putString(EXTRA_HOME_HEADER_DATA, AppGson.getInstance().objectToJson(response));

        HomeHeaderSmallFragment fragment = new HomeHeaderSmallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Without arguments the field is left untouched, which is null for a newly created
        // fragment.
        if (bundle == null) return;

        try {
            //  SET HEADER DATA
            String response = bundle.getString(EXTRA_HOME_HEADER_DATA);
            this.response = AppGson.getInstance().getGson().fromJson(response, HomeHeaderData.class);
        } catch (Exception e) {
            // Any parse error is logged and replaced by an empty event list and an empty map, so
            // the strip renders empty instead of failing.
            AppExceptionManager.getInstance().logException(e);
            //  SET ERROR DATA
            this.response = new HomeHeaderData(new ArrayList<>(), new LinkedHashMap<>());
        }
    }

    @Override
    public HomeHeaderSmallFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return HomeHeaderSmallFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    ////////////////////////////////////////////////////
    //  BASE
    ////////////////////////////////////////////////////

    @Override
    public void onInitComponents() { }

    @Override
    public void onInitActionBar() { }

    /**
     * Draws from whatever onBundle left in the response field.
     */
    @Override
    public void onFragmentReady(HomeHeaderSmallFragmentBinding content) {
        //  ATTACH DATA
        addEvents(getResponse());
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged item) { }

    @Override
    public void onOrganizationUpdate(Organization item) {
        //  REFRESH ADAPTER
        BaseAdapter adapter = getBinding().itemEvents.getAdapter() instanceof BaseAdapter ? (BaseAdapter) getBinding().itemEvents.getAdapter() : null;
        if (adapter != null) adapter.onUpdate();
    }

    @Override
    public void onUserUpdate(User item) { }

    ////////////////////////////////////////////////////
    //  UPDATE
    ////////////////////////////////////////////////////

    public void addOnUpdate(HomeHeaderData response) {
        // The field is replaced before redrawing, so getResponse also returns the new data
        // afterwards.
        this.response = response;
        addEvents(getResponse());
    }

    private void addEvents(HomeHeaderData response) {
        RecyclerView recyclerView = getBinding().itemEvents;

        //  DISABLE USER SCROLLING
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEnabled(false);
        // The previous addEvents call ends by freezing the layout, so it is unfrozen first;
        // otherwise the adapter update and the scroll below would not be laid out.
        recyclerView.suppressLayout(false);

        //  SETUP ADAPTER
        if (recyclerView.getAdapter() == null) {
            // The layout manager, adapter and snap helper are created only on the first call.
            // PagerSnapHelper throws if attached twice to the same list, so later calls only push
            // the new data into the existing adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(getCompactActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new HomeHeaderSmallAdapter(recyclerView, response));
            //  SNAPPING ANIMATION
            (new PagerSnapHelper()).attachToRecyclerView(recyclerView);
        } else {
            ((HomeHeaderSmallAdapter)recyclerView.getAdapter()).onUpdate(response);
        }

        //  SET FOCUS POSITION
        recyclerView.scrollToPosition(getFocusedPosition(response.getEvents()));
        // Freezes the layout, once laid out at the focused position, so the list stays there.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so each addEvents call freezes the layout only
                // once, right after the first layout pass that follows the scroll.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                recyclerView.suppressLayout(true);
            }
        });
    }

    /**
     * Returns the index to show first and never returns -1. A null or single-element list gives 0.
     * Otherwise the last ongoing event wins; failing that, the index of the event chosen from the
     * ended and upcoming sets; and 0 when no event is chosen or its id is not found.
     */
    private int getFocusedPosition(List<Event> events) {
        int result = -1;

        if (events == null || events.size() <= 1) return 0;

        final long currentTime = System.currentTimeMillis();

        //  USE BUSINESS LOGIC TO DETERMINE FOCUSED POSITION...
        for (int i = 0; i < events.size(); i++) {
            Event _event = events.get(i);

            //  PRIORITY TO ONGOING EVENTS...
            if (HomeHeaderType.getType(_event) == HomeHeaderType.HEADER_GAME_ONGOING ||
                HomeHeaderType.getType(_event) == HomeHeaderType.HEADER_NON_GAME_ONGOING) result = i;
        }

        // With no ongoing event, ended and upcoming events are compared. When both exist, a third
        // of the gap between the last ended event's end and the first upcoming event's start
        // decides. For example, an event ending at 18:00 and the next starting at 21:00 give a
        // one-hour offset. Before 19:00, focus stays on the ended event unless the 24-hour check
        // below sends it to the upcoming one; from 19:00 it moves to the upcoming event.
        if (result == -1) {
            //------------------------------------------------------------------
            //------------------------ EVENT IS ENDED --------------------------
            //------------------------------------------------------------------
            List<Event> endedEvents = new ArrayList<>();
            // Whether an event counts as ended is decided by EventCenter.eventIsEnded, not by
            // comparing its end time here.
            for (Event item : events) {
                //  ALL EVENT IN THE ENDED STATUS
                if (EventCenter.eventIsEnded(item)) endedEvents.add(item);
            }

            //------------------------------------------------------------------
            //--------------------- EVENT STARTS IN THE FUTURE -----------------
            //------------------------------------------------------------------
            List<Event> upcomingEvents = new ArrayList<>();
            for (Event item : events) {
                //  ALL EVENT STARTS AT IN THE FUTURE
                if (AppDate.getCorrectDate(item.getStartsAt()) > currentTime) upcomingEvents.add(item);
            }

            // Stays null when there are neither ended nor upcoming events, which leads to position
            // 0.
            Event event = null;

            //------------------------------------------------------------------
            //--------------------- ONLY UPCOMING EVENTS -----------------------
            //------------------------------------------------------------------
            if (endedEvents.isEmpty() && !upcomingEvents.isEmpty()) {
                // The first and last events are taken in list order; nothing here sorts them by
                // time.
                event = upcomingEvents.get(0);
                //------------------------------------------------------------------
                //---------------------- PAST EVENT STRATEGY -----------------------
                //------------------------------------------------------------------
            } else if (!endedEvents.isEmpty() && upcomingEvents.isEmpty()) {
                // With only ended events, focus goes to the last one in list order.
                event = endedEvents.get(endedEvents.size() - 1);
                //------------------------------------------------------------------
                //----------------- ENDED AND UPCOMING EVENTS ----------------------
                //------------------------------------------------------------------
            } else if (!endedEvents.isEmpty()) {
                //------------------------------------------------------------------
                //------------------------- FOCUS LOGIC ----------------------------
                //------------------------------------------------------------------
                long offset = (upcomingEvents.get(0).getStartsAt() - endedEvents.get(endedEvents.size() - 1).getEndsAt()) / 3;
                //  WE GET THE ENDS TIME OF THE LAST ENDED EVENTS AND WE COMPARE TO THE CURRENT TIME
                if (currentTime < AppDate.getCorrectDate(endedEvents.get(endedEvents.size() - 1).getEndsAt()) + offset) {
                    //------------------------------------------------------------------
                    //-------------------- FOCUS ON ENDED EVENT ------------------------
                    //------------------------------------------------------------------
                    event = endedEvents.get(endedEvents.size() - 1);
                    //  SWITCH TO UPCOMING IF THE LAST ENDED EVENT ENDED MORE THAN 24 HOURS AGO
                    if (!EventCenter.eventIsEndedFewHoursAgoo(event, 24)) event = upcomingEvents.get(0);
                } else {
                    //------------------------------------------------------------------
                    //----------------- FOCUS ON UPCOMING EVENT ------------------------
                    //------------------------------------------------------------------
                    event = upcomingEvents.get(0);
                }
            }

            //------------------------------------------------------------------
            //------------------- GET SELECTED EVENT POSITION ------------------
            //------------------------------------------------------------------
            for (int i = 0; i < events.size(); i++) {
                //  GET EVENT
                Event item = events.get(i);
                // Stops at the first entry whose id equals the chosen event's id.
                if (event != null && event.getId().equals(item.getId())) {
                    result = i;
                    break;
                }
            }
        }

        // Falls back to 0 when no event was chosen or no entry matched it.
        return result != -1 ? result : 0;
    }

    ////////////////////////////////////////////////////
    //  GETTERS&SETTERS..
    ////////////////////////////////////////////////////

    public HomeHeaderData getResponse() {
        // May be null if onBundle received no bundle.
        return response;
    }
}
