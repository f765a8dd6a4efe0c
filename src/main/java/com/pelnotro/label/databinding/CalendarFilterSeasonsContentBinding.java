/*
 * Data-binding class for the season filter content, whose whole layout is a single RecyclerView
 * exposed as recyclerView. It follows the same inflate and bind pattern as the other data-binding
 * classes here, handing the component and root to EventBaseBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_filter_seasons_content layout. */
public class CalendarFilterSeasonsContentBinding extends EventBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public CalendarFilterSeasonsContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // No child lookup is needed because the root is the list itself. The cast throws when the root
    // is any other view type.
    recyclerView = (androidx.recyclerview.widget.RecyclerView) root;
  }

  public static CalendarFilterSeasonsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_filter_seasons_content, parent, attach);
  }

  public static CalendarFilterSeasonsContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view inflated elsewhere, using the default component from DataBindingUtil.
   */
  public static CalendarFilterSeasonsContentBinding bind(View root) {
    return new CalendarFilterSeasonsContentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
