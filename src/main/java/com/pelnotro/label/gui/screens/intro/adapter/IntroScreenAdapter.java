/*
 * Serves a given list of onboarding fragments to a ViewPager through FragmentPagerAdapter: a
 * position maps directly to a list index, and the page count is the list size.
 */
package com.pelnotro.label.gui.screens.intro.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelnotro.label.gui.screens.intro.sliders.IntroBaseFragment;

import java.util.List;

/**
 * The onboarding slides of the intro pager.
 */
public class IntroScreenAdapter extends FragmentPagerAdapter {

    private final List<IntroBaseFragment<?>> fragments;

    /**
     * Stores the caller's list reference, so its order is the page order; behavior is passed to
     * FragmentPagerAdapter unchanged.
     */
    public IntroScreenAdapter(@NonNull FragmentManager fm, int behavior, List<IntroBaseFragment<?>> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
