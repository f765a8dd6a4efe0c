/*
 * Gives callers typed access to the title, date, short description and expandable long description
 * views of an event description layout, resolved once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_description layout. */
public class EventOverviewDescriptionBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemShortDescription;
  /**
   * Typed as the app's own AppShowMoreTextView instead of a MaterialTextView, so callers can use
   * that class's methods directly without a cast.
   */
  public final com.pelnotro.label.gui.view.textview.AppShowMoreTextView itemLongDescription;

  /**
   * The four final fields are each assigned once, only after the superclass constructor has
   * received the component and root.
   */
  public EventOverviewDescriptionBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemShortDescription = EventBaseBinding.child(root, R.id.item_short_description);
    itemLongDescription = EventBaseBinding.child(root, R.id.item_long_description);
  }

  public static EventOverviewDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // When attach is false the caller must add the returned root to a parent, while parent still
    // supplies its layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_description, parent, attach);
  }

  public static EventOverviewDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewDescriptionBinding bind(View root) {
    // Wraps an existing root with the default DataBindingComponent, null unless
    // DataBindingUtil.setDefaultComponent was called.
    return new EventOverviewDescriptionBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
