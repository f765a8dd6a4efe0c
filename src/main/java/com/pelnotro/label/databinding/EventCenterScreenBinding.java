/*
 * Looks up the event center screen's toolbar, two RecyclerViews, tab layout and ViewPager once, in
 * the constructor, via EventBaseBinding.child. The organization variable and the no-op rebind
 * methods come from EventBaseBinding, so the binding itself updates no view.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_center_screen layout. */
public class EventCenterScreenBinding extends EventBaseBinding {
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final androidx.recyclerview.widget.RecyclerView headerRecyclerView;
  public final androidx.recyclerview.widget.RecyclerView headerSmallRecyclerView;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final androidx.viewpager.widget.ViewPager viewPager;

  public EventCenterScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each lookup walks the root's children in order and keeps the first match; a missing id gives
    // null.
    toolbar = EventBaseBinding.child(root, R.id.toolbar);
    headerRecyclerView = EventBaseBinding.child(root, R.id.header_recycler_view);
    headerSmallRecyclerView = EventBaseBinding.child(root, R.id.header_small_recycler_view);
    tabLayout = EventBaseBinding.child(root, R.id.tab_layout);
    viewPager = EventBaseBinding.child(root, R.id.view_pager);
  }

  public static EventCenterScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_center_screen, parent, attach);
  }

  public static EventCenterScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventCenterScreenBinding bind(View root) {
    // Creates the binding directly, so no layout check is made on the view passed in.
    return new EventCenterScreenBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
