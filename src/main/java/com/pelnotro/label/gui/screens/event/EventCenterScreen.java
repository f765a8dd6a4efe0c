/*
 * Shows an event's detail tabs under a header for that event. openScreen sends the event and
 * analytics params as JSON, and onBundle restores the event. onScreenReady stops after the title
 * when no event came; otherwise it builds two one-item header lists, the tab list and the pager.
 * The big header shows only on the first page and the small one on all others. A String posted on
 * the app bus is matched against the tab titles, and the first equal tab is selected.
 */
package com.pelnotro.label.gui.screens.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.EventCenterScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralViewPagerAdapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.event.chat.EventChatFragment;
import com.pelnotro.label.gui.fragments.event.games.EventGamesFragment;
import com.pelnotro.label.gui.fragments.event.headers.big.adapter.EventHeaderAdapter;
import com.pelnotro.label.gui.fragments.event.headers.small.adapter.EventHeaderSmallAdapter;
import com.pelnotro.label.gui.fragments.event.overview.EventOverviewFragment;
import com.pelnotro.label.gui.fragments.event.stats.EventStatsFragment;
import com.pelnotro.label.gui.fragments.event.timeline.EventTimeLineFragment;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.bus.AppBusListener;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.gson.AppGson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The event centre: the event header (big on the overview tab, small on the others) and the tabs
 * overview, timeline, stats, chat and games, the last three as the event and organization allow.
 * A tab title posted on the bus selects that tab.
 */
public class EventCenterScreen extends BaseScreen<EventCenterScreenBinding> {

    /**
     * Null when the intent had no bundle or no event. Most of onScreenReady is then skipped.
     */
    private Event event;

    public static void openScreen(Event event, AwsAnalyticsParams params) {
        Intent intent = new Intent(getIntentContext(), EventCenterScreen.class);
        intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        // Started through ActivityUtils without asking for a result.
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) event = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_EVENT"), Event.class);
    }

    @Override
    protected EventCenterScreenBinding getContent(LayoutInflater inflater) {
        return EventCenterScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(EventCenterScreenBinding binding) {
        setActionBar(binding.toolbar, getString(R.string.event_center_title));
        // Without an event, no headers, tabs or bus listener are set up, and only the toolbar
        // shows.
        if (event == null) return;
        AppBusProvider.getInstance().registerBusListener(getLifecycle(), new TabBusListener());
        // Both header adapters share one immutable single-item list that holds the event.
        List<Event> header = Collections.singletonList(event);
        binding.headerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.headerRecyclerView.setAdapter(new EventHeaderAdapter(binding.headerRecyclerView, header));
        binding.headerSmallRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.headerSmallRecyclerView.setAdapter(new EventHeaderSmallAdapter(binding.headerSmallRecyclerView, header));

        List<GeneralTab> tabs = getTabs();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed;
        // the others stay started.
        binding.viewPager.setAdapter(new GeneralViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabs));
        // The offscreen limit equals the tab count, so once created, every tab's fragment is kept
        // rather than destroyed when it is far from the current page.
        binding.viewPager.setOffscreenPageLimit(tabs.size());
        // setupWithViewPager fills the tab strip from the adapter's page titles, which are the
        // texts the bus listener compares against.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the overview tab because getTabs adds it first. For example,
                // moving to the timeline at position 1 hides the big header and shows the small
                // one.
                binding.headerRecyclerView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.headerSmallRecyclerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Overview and timeline are always added. Stats, chat and games follow in that order when
     * their checks pass, so a tab's position depends on which earlier tabs were added. With stats
     * off and chat on, chat sits at position 2.
     */
    private List<GeneralTab> getTabs() {
        List<GeneralTab> tabs = new ArrayList<>();
        tabs.add(new GeneralTab(EventOverviewFragment.newInstance(event, getParams(AwsAnalyticsPage.EVENT_OVERVIEW)), getString(R.string.event_center_tab_overview)));
        tabs.add(new GeneralTab(EventTimeLineFragment.newInstance(event, getParams(AwsAnalyticsPage.EVENT_TIMELINE)), getString(R.string.event_center_tab_timeline)));
        if (EventCenter.isStatsAvailable(event))
            tabs.add(new GeneralTab(EventStatsFragment.newInstance(event, getParams(AwsAnalyticsPage.EVENT_STATS)), getString(R.string.event_center_tab_stats)));
        // Boolean.TRUE.equals treats a null flag as off.
        if (Boolean.TRUE.equals(event.getShowChatTab()))
            tabs.add(new GeneralTab(EventChatFragment.newInstance(event, getParams(AwsAnalyticsPage.EVENT_CHAT)), getString(R.string.event_center_tab_chat)));
        if (GlobalOrganization.getInstance().isGamesEnable())
            tabs.add(new GeneralTab(EventGamesFragment.newInstance(event, getParams(AwsAnalyticsPage.EVENT_GAMES)), getString(R.string.event_center_tab_games)));
        return tabs;
    }

    /**
     * Each fragment gets its own params object that names only its page.
     */
    private AwsAnalyticsParams getParams(AwsAnalyticsPage page) {
        return new AwsAnalyticsParams.Builder().withPage(page).build();
    }

    /**
     * The event the screen was opened with, or null when none came.
     */
    public Event getEvent() {
        return event;
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    /**
     * Receives String messages from the app bus. MAIN_ORDERED delivers them on the main thread in
     * posting order, queued even when posted from the main thread.
     */
    private class TabBusListener extends AppBusListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(String tabTitle) {
            // Ignores messages once the screen is closing.
            if (isFinishing()) return;
            for (int i = 0; i < getBinding().tabLayout.getTabCount(); i++) {
                // The title is compared by content because tab text is a CharSequence. The first
                // match wins; if no tab matches, the page stays as it is.
                if (getBinding().tabLayout.getTabAt(i) != null && tabTitle.contentEquals(getBinding().tabLayout.getTabAt(i).getText())) {
                    getBinding().viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }
}
