/*
 * Maps ViewPager2 pages to a list of GeneralTab: the page count is the list size and page i shows
 * the fragment that tab i returns. The list is kept by reference.
 */
package com.pelnotro.label.gui.fragments.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelnotro.label.gui.fragments.common.model.GeneralTab;

import java.util.List;

/** ViewPager2 adapter over a list of tabs, hosted by a fragment or an activity. */
public class GeneralViewPager2Adapter extends FragmentStateAdapter {
    private final List<GeneralTab> tabs;

    public GeneralViewPager2Adapter(Fragment fragment, List<GeneralTab> tabs) {
        super(fragment);
        this.tabs = tabs;
    }

    public GeneralViewPager2Adapter(FragmentActivity activity, List<GeneralTab> tabs) {
        super(activity);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions in 0 to getItemCount() - 1, so the index stays within
        // the list.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
