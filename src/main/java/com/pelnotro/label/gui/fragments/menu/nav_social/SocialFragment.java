/*
 * Hosts a scrollable tab strip over a ViewPager2 whose pages are SocialDataFragment feeds: an ALL
 * feed that is always present, plus one feed for each social network the current organization has
 * configured. addGetPreparedTabs builds the tab list from GlobalOrganization, and
 * addPopulateContent turns such a list into an adapter, tab titles, icons and icon tints. The tab
 * list is recorded during component setup and shown when the fragment is ready. On later
 * organization updates the pager is rebuilt only when the number of tabs has changed, and
 * currentTabsConfig holds the last list so that comparison can be made.
 */
package com.pelnotro.label.gui.fragments.menu.nav_social;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.OrganizationUrls;
import com.telranor.sdk.model.OrganizationUrlsSocial;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.databinding.SocialFragmentBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralViewPager2Adapter;
import com.pelnotro.label.gui.fragments.common.model.GeneralTab;
import com.pelnotro.label.gui.fragments.menu.nav_social.data.SocialDataFragment;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class SocialFragment extends BaseFragment<SocialFragmentBinding> {

    // *****************
    // ** ATTRIBUTES
    // *****************

    private List<GeneralTab> currentTabsConfig;

    // *****************
    // ** HELPERS
    // *****************

    public static SocialFragment newInstance() {
        // An empty bundle is attached, so getArguments returns a bundle rather than null.
        Bundle args = new Bundle();

        SocialFragment fragment = new SocialFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // *****************
    // ** BASE METHODS
    // *****************

    @Override
    public SocialFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return SocialFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onBundle(Bundle bundle) {

    }

    @Override
    public void onInitActionBar() {
        getCompactActivity().setActionBar(getBinding().getRoot().findViewById(R.id.toolbar), getString(R.string.menu_social));
    }

    @Override
    public void onInitComponents() {
        // Only records the tab list used for the size comparison in onOrganizationUpdate; the
        // pager itself is filled from a freshly built list in onFragmentReady.
        currentTabsConfig = addGetPreparedTabs();
    }

    @Override
    public void onFragmentReady(SocialFragmentBinding binding) {
        addPopulateContent(binding.viewPager, binding.tabLayout);
    }

    // *****************
    // ** HANDLERS
    // *****************

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Compares tab counts only: if the organization gains a Twitter URL, 2 tabs become 3 and
        // the pager is rebuilt, but swapping Facebook for Instagram keeps 2 tabs and leaves the
        // old pages in place.
        List<GeneralTab> generalTab = addGetPreparedTabs();
        if (getCurrentTabsConfig() == null || getCurrentTabsConfig().size() != generalTab.size()) {
            currentTabsConfig = generalTab;
            addPopulateContent(getBinding().viewPager, getBinding().tabLayout);
        }
    }

    // *****************
    // ** METHODS
    // *****************

    private void addPopulateContent(final ViewPager2 viewPager, TabLayout tabLayout) {
        // Builds its own tab list rather than reading currentTabsConfig, so each call creates new
        // SocialDataFragment pages from the organization as it is at that moment.
        final List<GeneralTab> generalTab = addGetPreparedTabs();

        // Get Adapter
        GeneralViewPager2Adapter adapter = new GeneralViewPager2Adapter(SocialFragment.this, generalTab);
        // Add adapter to ViewPager
        viewPager.setAdapter(adapter);

        // The mediator asks for each position in turn. The ALL tab has icon id 0, so it gets a
        // title only, while network tabs get an icon tinted by whether they are selected at that
        // moment.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(generalTab.get(position).getTitle());

                if (generalTab.get(position).getIconResId() != 0) {
                    tab.setIcon(generalTab.get(position).getIconResId());
                    if (tab.getIcon() != null)
                        tab.getIcon().setTint((tab.isSelected() ? ColorUtils.getColor(R.color.neutral_700) : Color.parseColor("#a6a6a7")));
                }
            }
        }).attach();

        // Keeps icon tints in step with selection after attach: the selected tab uses the
        // neutral_700 color, and an unselected one goes back to the same fixed hex tint the
        // mediator gives unselected tabs.
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getIcon() != null) tab.getIcon().setTint(ColorUtils.getColor(R.color.neutral_700));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getIcon() != null) tab.getIcon().setTint(Color.parseColor("#a6a6a7"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is added afterwards and is not told about the tab already selected, so it
        // is called once by hand; getTabAt returns null for a missing position, and the null check
        // in onTabSelected handles that.
        onTabSelectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));

        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        // generalTab always holds at least the ALL tab here.
        onShowNoDataCheck(generalTab);
    }

    private List<GeneralTab> addGetPreparedTabs() {
        // Order is fixed: ALL first, then Facebook, Twitter and Instagram, each added only when
        // its URL is non-empty, so the list has one to four tabs.
        List<GeneralTab> generalTab = new ArrayList<>();

        // ALL
        SocialDataFragment allFragment = SocialDataFragment.newInstance(SocialType.ALL.getType(), new AwsAnalyticsParams.Builder()
                .withPage(AwsAnalyticsPage.SOCIAL)
                .withType(AwsAnalyticsType.ALL)
                .build());
        // Icon id 0 marks a tab without an icon, which the tab configuration in addPopulateContent
        // checks for.
        generalTab.add(new GeneralTab(allFragment, SocialType.ALL.getTitle(), 0));

        OrganizationUrls organizationUrls = GlobalOrganization.getInstance().getUrls();
        // Without an organization URL object or its social section, only the ALL tab is returned.
        if (organizationUrls != null && organizationUrls.getSocial() != null) {
            OrganizationUrlsSocial organizationUrlsSocial = organizationUrls.getSocial();

            // FACEBOOK
            if (!TextUtils.isEmpty(organizationUrlsSocial.getFacebook())) {
                // Each network page gets its SocialType filter and analytics params built from the
                // SOCIAL page and the matching analytics type.
                SocialDataFragment facebookFragment = SocialDataFragment.newInstance(SocialType.FACEBOOK.getType(), new AwsAnalyticsParams.Builder()
                        .withPage(AwsAnalyticsPage.SOCIAL)
                        .withType(AwsAnalyticsType.FACEBOOK)
                        .build());
                generalTab.add(new GeneralTab(facebookFragment, SocialType.FACEBOOK.getTitle(), R.drawable.social_tab_fb));
            }

            // TWITTER
            if (!TextUtils.isEmpty(organizationUrlsSocial.getTwitter())) {
                SocialDataFragment twitterFragment = SocialDataFragment.newInstance(SocialType.TWITTER.getType(), new AwsAnalyticsParams.Builder()
                        .withPage(AwsAnalyticsPage.SOCIAL)
                        .withType(AwsAnalyticsType.TWITTER)
                        .build());
                generalTab.add(new GeneralTab(twitterFragment, SocialType.TWITTER.getTitle(), R.drawable.social_tab_twitter));
            }

            // INSTAGRAM
            if (!TextUtils.isEmpty(organizationUrlsSocial.getInstagram())) {
                SocialDataFragment instagramFragment = SocialDataFragment.newInstance(SocialType.INSTAGRAM.getType(), new AwsAnalyticsParams.Builder()
                        .withPage(AwsAnalyticsPage.SOCIAL)
                        .withType(AwsAnalyticsType.INSTAGRAM)
                        .build());
                generalTab.add(new GeneralTab(instagramFragment, SocialType.INSTAGRAM.getTitle(), R.drawable.social_tab_instagram));
            }
        }

        return generalTab;
    }

    // *****************
    // ** GETTERS/SETTERS
    // *****************

    private List<GeneralTab> getCurrentTabsConfig() {
        return currentTabsConfig;
    }
}
