/*
 * Builds a three-tab rewards screen on the social fragment layout. newInstance stores the starting
 * tab and the JSON-encoded analytics params in the arguments, and onBundle reads the tab back into
 * tabIndex. onInitActionBar sets the toolbar title. onFragmentReady creates the offers, bought and
 * history child fragments, each with its own analytics page, hands them to a ViewPager2 adapter,
 * links the tab strip and jumps to the starting tab. The user, organization and login callbacks do
 * nothing here.
 */
package com.pelnotro.label.gui.fragments.menu.nav_rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SocialFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralViewPager2Adapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.history.RewardsHistoryFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.offers.RewardsOffersFragment;
import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.purchased.RewardsPurchasedFragment;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

import java.util.Arrays;
import java.util.List;

/**
 * The rewards in three tabs: the offers, the rewards bought and the points history, opened at the
 * given tab.
 */
public class RewardsFragment extends BaseFragment<SocialFragmentBinding> {

    /**
     * Starting tab; it stays zero when the bundle is null or has no tab. It must be set in
     * onBundle before onFragmentReady reads it.
     */
    private int tabIndex;

    public static RewardsFragment newInstance(int tabIndex, AwsAnalyticsParams params) {
        Bundle bundle = new Bundle();
        // This key must match the one read in onBundle, or every screen opens at the first tab.
        bundle.putInt("EXTRA_TAB_INDEX", tabIndex);
        bundle.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        RewardsFragment fragment = new RewardsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) tabIndex = bundle.getInt("EXTRA_TAB_INDEX");
    }

    @Override
    public SocialFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return SocialFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
        // The toolbar is looked up by id inside the inflated layout and given the rewards title.
        getCompactActivity().setActionBar(getBinding().getRoot().findViewById(R.id.toolbar), getString(R.string.menu_rewards));
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onFragmentReady(SocialFragmentBinding binding) {
        List<GeneralTab> tabs = Arrays.asList(
                new GeneralTab(RewardsOffersFragment.newInstance(page(AwsAnalyticsPage.REWARDS_OFFERS)), getString(R.string.tab_rewards_offers)),
                new GeneralTab(RewardsPurchasedFragment.newInstance(page(AwsAnalyticsPage.REWARDS_PURCHASED)), getString(R.string.tab_rewards_purchased)),
                new GeneralTab(RewardsHistoryFragment.newInstance(page(AwsAnalyticsPage.REWARDS_HISTORY)), getString(R.string.tab_rewards_history)));
        binding.viewPager.setAdapter(new GeneralViewPager2Adapter(this, tabs));
        // The mediator is attached after the pager has its adapter, which attach requires. Each
        // tab takes the title of the GeneralTab at its position.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabs.get(position).getTitle())).attach();
        // The index is clamped to the tab range, so 5 becomes 2 and -1 becomes 0. Passing false
        // switches tabs without a scroll animation.
        binding.viewPager.setCurrentItem(Math.max(0, Math.min(tabIndex, tabs.size() - 1)), false);
    }

    /**
     * Builds analytics params that carry only the page, one set per child tab.
     */
    private static AwsAnalyticsParams page(AwsAnalyticsPage page) {
        return new AwsAnalyticsParams.Builder().withPage(page).build();
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }
}
