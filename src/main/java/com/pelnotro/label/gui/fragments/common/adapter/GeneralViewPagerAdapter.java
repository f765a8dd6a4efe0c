/*
 * Serves a fixed list of GeneralTab entries to a FragmentStatePagerAdapter. The pager asks for the
 * count, then for each position's fragment and title, and every answer is read straight from the
 * same list at that index.
 */
package com.pelnotro.label.gui.fragments.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelnotro.label.gui.fragments.common.model.GeneralTab;

import java.util.List;

/** ViewPager adapter over a list of tabs, titled by each tab. */
public class GeneralViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored as given, with no copy. A position outside 0..size-1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    private final List<GeneralTab> tabs;

    public GeneralViewPagerAdapter(FragmentManager manager, int behavior, List<GeneralTab> tabs) {
        super(manager, behavior);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
