/*
 * Gives callers typed access to the tab strip and page container of the event statistics layout,
 * both resolved once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_stats_fragment layout. */
public class EventStatsFragmentBinding extends EventBaseBinding {
  public final com.google.android.material.tabs.TabLayout tabLayout;
  /**
   * Uses the androidx ViewPager class, not ViewPager2; nothing here connects it to tabLayout, so
   * the caller must link the two before tab selection can change pages.
   */
  public final androidx.viewpager.widget.ViewPager viewPager;

  public EventStatsFragmentBinding(DataBindingComponent component, View root) {
    // Both final fields are assigned once each, after the superclass constructor has run.
    super(component, root);
    tabLayout = EventBaseBinding.child(root, R.id.tab_layout);
    viewPager = EventBaseBinding.child(root, R.id.view_pager);
  }

  public static EventStatsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The attach flag decides whether the root is added to parent immediately or left detached.
    return DataBindingUtil.inflate(inflater, R.layout.event_stats_fragment, parent, attach);
  }

  public static EventStatsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventStatsFragmentBinding bind(View root) {
    // Binds an existing root with the default DataBindingComponent, which is null unless one was
    // registered.
    return new EventStatsFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
