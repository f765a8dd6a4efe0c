/*
 * Shows events for one season in two tabs. The upcoming tab marks ongoing events and the next
 * event as focused, and the past tab groups events by month. The season list is fetched first and
 * builds the season filter. After that, every tab switch and every season change starts a new
 * events request, and its result replaces the list adapter. A tap on any row opens the event
 * centre with event-centre analytics.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.EventList;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Season;
import com.telranor.sdk.model.SeasonList;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.EventStatus;
import com.pelnotro.label.databinding.CalendarFragmentBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.adapter.CalendarAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.adapter.CalendarPastAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_calendar.filters.seasons.FilterSeasons;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.EventsObserver;
import com.pelnotro.label.logic.server.observers.api.bfan.SeasonsObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppTranslate;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The calendar: upcoming events (tab 0) or past results grouped by month (tab 1), in the season
 * chosen in the filter. A row opens the event centre.
 */
public class CalendarFragment extends BaseFragment<CalendarFragmentBinding> {

    /**
     * Index 1 means past results; any other value behaves as the upcoming tab, both in which tab
     * is selected and in which events are requested.
     */
    private int tab;
    /**
     * Null until the season request answers, and getSeason reads null as "no season".
     */
    private FilterSeasons filterSeasons;

    /**
     * Opens on the upcoming tab.
     */
    public static CalendarFragment newInstance(AwsAnalyticsParams params) {
        return newInstance(0, params);
    }

    public static CalendarFragment newInstance(int tab, AwsAnalyticsParams params) {
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_TAB", tab);
        arguments.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Without arguments the tab stays at its default of 0, which is upcoming.
        if (bundle != null) tab = bundle.getInt("EXTRA_TAB", 0);
    }

    @Override
    protected CalendarFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CalendarFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onInitComponents() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The tabs are selected from the argument before the listener is added, so this initial
        // selection starts no request. The first load comes from addSeasons instead.
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(R.string.calendar_tab_upcoming), tab != 1);
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(R.string.calendar_tab_past), tab == 1);
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
                // The tab field is read by addGetEvents, so it has to be updated before the reload
                // starts.
                tab = selected.getPosition();
                addGetEvents();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
            }
        });
    }

    @Override
    public void onFragmentReady(CalendarFragmentBinding binding) {
        // Events are loaded only after seasons answer, so the first request already carries the
        // selected season.
        new SeasonsObserver(new BaseObs.BaseObsCallback<SeasonList>() {
            @Override
            public void onSuccess(SeasonList result) {
                addSeasons(result.getItems());
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed season request still builds the filter with no seasons and loads
                // events, now with an empty season id.
                addSeasons(null);
            }
        }).start(getLifecycle());
    }

    private void addSeasons(List<Season> seasons) {
        // The season answer can arrive after the fragment has been detached, and getBinding must
        // not be used then.
        if (!isAdded()) return;
        filterSeasons = new FilterSeasons(getBinding().itemFilter, seasons);
        // Each later season choice reloads the events for the current tab.
        filterSeasons.init(season -> addGetEvents());
        // The first events load for the screen.
        addGetEvents();
    }

    private Season getSeason() {
        return filterSeasons != null ? filterSeasons.getSelectedItem() : null;
    }

    private void addGetEvents() {
        Season season = getSeason();
        // The season title is shown translated; with no season the label is cleared.
        getBinding().itemSeasonName.setText(season != null ? AppTranslate.getInstance().getTranslatedValue(season.getTitleTranslations(), season.getTitle()) : null);
        // Captured once here, so the answer is drawn for the tab that was current when the request
        // started.
        boolean past = tab == 1;
        // The status type follows the tab, and the season id is the empty string when no season is
        // chosen.
        new EventsObserver(past ? EventStatus.FINISHED_EVENTS.getType() : EventStatus.FUTURE_EVENTS.getType(), season != null ? season.getId() : "", 0,
                new BaseObs.BaseObsCallback<EventList>() {
                    @Override
                    public void onStart() {
                        onShowLoad(true);
                    }

                    @Override
                    public void onDone() {
                        onHideLoad();
                    }

                    @Override
                    public void onSuccess(EventList result) {
                        // A null item list is treated as empty, so both adapters and the
                        // empty-state check always get a list.
                        List<Event> events = result.getItems() != null ? result.getItems() : new ArrayList<>();
                        if (past) addPastEvents(events);
                        else addUpcomingEvents(events);
                        onShowNoDataCheck(events);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        onShowError(error);
                    }
                }).start(getLifecycle());
    }

    /** The ongoing events and the next one are focused. */
    private void addUpcomingEvents(List<Event> events) {
        // Keyed by event id in insertion order; the adapter passes this map to the holders to
        // choose the focused layout.
        LinkedHashMap<String, Event> focused = new LinkedHashMap<>();
        // First pass: every ongoing event. For the list A ongoing, B not, C ongoing, D not, this
        // pass adds A and C.
        for (Event event : events) {
            if (EventCenter.eventIsOngoing(event)) focused.put(event.getId(), event);
        }
        // Second pass: the first event in list order that is not ongoing. In the same example that
        // is B, so the focused set is A, C, B, and D is left out.
        for (Event event : events) {
            if (!EventCenter.eventIsOngoing(event)) {
                focused.put(event.getId(), event);
                break;
            }
        }
        // Each response replaces the adapter instead of updating the existing one.
        getBinding().recyclerView.setAdapter(new CalendarAdapter(this, getBinding().recyclerView, events, focused, this::openEvent));
    }

    private void addPastEvents(List<Event> events) {
        // Group order follows the first appearance of each month in the response.
        LinkedHashMap<String, List<Event>> groups = new LinkedHashMap<>();
        for (Event event : events) {
            // The key is the start time written as month name plus year. Events from different
            // years in the same month therefore land in separate groups.
            String month = AppDate.DATE.fromMilliseconds(event.getStartsAt(), "MMMM yyyy");
            // The first event of a month creates its list, and later events of that month are
            // appended to it. Three events spread over two months give two groups.
            if (!groups.containsKey(month)) groups.put(month, new ArrayList<>());
            groups.get(month).add(event);
        }
        // The past adapter turns each month entry into one row.
        getBinding().recyclerView.setAdapter(new CalendarPastAdapter(this, getBinding().recyclerView, groups, this::openEvent));
    }

    private void openEvent(Event event) {
        // Always tagged with the event-centre page, whichever tab the row came from.
        EventCenterScreen.openScreen(event, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.EVENT_CENTER).build());
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Both calendar adapters extend BaseAdapter, so either one is refreshed. Before the first
        // load there is no adapter and nothing happens.
        if (getBinding().recyclerView.getAdapter() instanceof BaseAdapter)
            ((BaseAdapter<?>) getBinding().recyclerView.getAdapter()).onUpdate();
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }

    @Override
    public void onUserUpdate(User user) {
    }
}
