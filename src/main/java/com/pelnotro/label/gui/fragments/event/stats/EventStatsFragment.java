/*
 * Builds a tabbed statistics screen for one event: each tab is a web page whose address comes from
 * the data config of the team that EventCenter picks for the event. The event arrives as JSON in
 * the fragment arguments and is read back in onBundle. When the view is ready, getTabs turns the
 * team's configured addresses into tabs, and addTabs attaches them to the pager and the tab strip.
 * The remaining lifecycle hooks are intentionally empty.
 */
package com.pelnotro.label.gui.fragments.event.stats;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Team;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.EventStatsFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralViewPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.web.GeneralWebFragment;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EventStatsFragment extends BaseFragment<EventStatsFragmentBinding> {

    /** MARK: Variables **/
    private Event event;

    /** MARK: Bundle **/
    public static EventStatsFragment newInstance(Event event, AwsAnalyticsParams analyticsParams) {
        Bundle b = new Bundle();
        // Bundles only hold simple values, so the event and analytics params are stored as Gson
        // JSON strings. The "EXTRA_EVENT" key must match the one onBundle reads.
        b.putString("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        b.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(analyticsParams));
        EventStatsFragment fragment = new EventStatsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public EventStatsFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return EventStatsFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Without a bundle or the key, event stays null and later reaches getTabs as null.
        if (bundle != null && bundle.containsKey("EXTRA_EVENT")) {
            String eventJson = bundle.getString("EXTRA_EVENT");
            // The event is rebuilt from its JSON, so it is a new object and not the instance given
            // to newInstance.
            this.event = AppGson.getInstance().getGson().fromJson(eventJson, Event.class);
        }
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onFragmentReady(EventStatsFragmentBinding binding) {
        // Uses the event restored in onBundle to build every tab in one pass. An empty list gives
        // a pager with no pages.
        addTabs(binding.viewPager, binding.tabLayout, getTabs(getEvent()));
    }

    private void addTabs(ViewPager viewPager, TabLayout tabLayout, List<GeneralTab> tabs) {
        // A limit equal to the tab count keeps each page alive once created, so swiping does not
        // destroy tab fragments. With five tabs the limit is 5.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Child fragment manager scopes the tab fragments to this fragment. With this behaviour
        // flag only the visible page is resumed and the others stay started.
        viewPager.setAdapter(new GeneralViewPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabs));
        // Tab titles come from the adapter's page titles, so the strip stays in step with the
        // pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
    }

    /**
     * A null team gives an empty list. Otherwise each non-empty config address adds one tab,
     * always in the order stats, actions, compositions, results, calendar. For example, if only
     * stats and calendar are set, the result is two tabs in that order.
     */
    private List<GeneralTab> getTabs(Event event) {
        List<GeneralTab> list = new ArrayList<>();
        Team team = EventCenter.getTeamForStats(event);
        if (team != null) {
            // The data config null check is repeated for each tab, so a missing config adds no
            // tabs at all.
            if (team.getDataConfig() != null && !TextUtils.isEmpty(team.getDataConfig().getStats()))
                list.add(new GeneralTab(GeneralWebFragment.newInstance(team.getDataConfig().getStats(), true, true), getString(R.string.event_stats_stats)));
            if (team.getDataConfig() != null && !TextUtils.isEmpty(team.getDataConfig().getActions()))
                list.add(new GeneralTab(GeneralWebFragment.newInstance(team.getDataConfig().getActions(), true, true), getString(R.string.event_stats_actions)));
            if (team.getDataConfig() != null && !TextUtils.isEmpty(team.getDataConfig().getCompositions()))
                list.add(new GeneralTab(GeneralWebFragment.newInstance(team.getDataConfig().getCompositions(), true, true), getString(R.string.event_stats_compositions)));
            if (team.getDataConfig() != null && !TextUtils.isEmpty(team.getDataConfig().getResults()))
                list.add(new GeneralTab(GeneralWebFragment.newInstance(team.getDataConfig().getResults(), true, true), getString(R.string.event_stats_results)));
            if (team.getDataConfig() != null && !TextUtils.isEmpty(team.getDataConfig().getCalendar()))
                list.add(new GeneralTab(GeneralWebFragment.newInstance(team.getDataConfig().getCalendar(), true, true), getString(R.string.event_stats_calendar)));
        }
        return list;
    }

    /**
     * GETTERS
     */
    public Event getEvent() {
        return event;
    }

    /**
     * VIRTUALS
     */
    @Override
    public void onInitActionBar() {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }
}
