/*
 * Data-binding class for the calendar screen, gathering the tab layout, season name text, filter
 * icon and event list from under the root. Unlike several classes here, it never casts the root,
 * so the root's own type is not checked. Each field is looked up by id through
 * EventBaseBinding.child.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_fragment layout. */
public class CalendarFragmentBinding extends EventBaseBinding {
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final com.google.android.material.textview.MaterialTextView itemSeasonName;
  public final androidx.appcompat.widget.AppCompatImageView itemFilter;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public CalendarFragmentBinding(DataBindingComponent component, View root) {
    // The superclass receives the component and root first; the lookups below then read from the
    // same root.
    super(component, root);
    tabLayout = EventBaseBinding.child(root, R.id.tab_layout);
    itemSeasonName = EventBaseBinding.child(root, R.id.item_season_name);
    itemFilter = EventBaseBinding.child(root, R.id.item_filter);
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static CalendarFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates calendar_fragment. With attach true the view is added to parent; with false, parent
    // only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.calendar_fragment, parent, attach);
  }

  public static CalendarFragmentBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  public static CalendarFragmentBinding bind(View root) {
    // Binds an existing root with DataBindingUtil's default component, which may be null when none
    // was set.
    return new CalendarFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
