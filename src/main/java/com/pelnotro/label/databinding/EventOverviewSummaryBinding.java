/*
 * Gives callers typed access to the description and place texts and the championship and
 * broadcaster images of a summary layout, each resolved once when the binding is constructed.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_summary layout. */
public class EventOverviewSummaryBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final com.google.android.material.textview.MaterialTextView itemPlace;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionship;
  public final androidx.appcompat.widget.AppCompatImageView itemBroadcaster;

  /**
   * The four final fields are each assigned exactly once here, after the superclass constructor
   * has run.
   */
  public EventOverviewSummaryBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    itemPlace = EventBaseBinding.child(root, R.id.item_place);
    // The two image fields are AppCompatImageViews, while the two fields above are text views, so
    // callers fill them through different APIs.
    itemChampionship = EventBaseBinding.child(root, R.id.item_championship);
    itemBroadcaster = EventBaseBinding.child(root, R.id.item_broadcaster);
  }

  public static EventOverviewSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach true the root is added to parent now; otherwise parent only provides layout
    // parameters and the caller adds the root later.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_summary, parent, attach);
  }

  public static EventOverviewSummaryBinding inflate(LayoutInflater inflater) {
    // The root comes back detached and without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  public static EventOverviewSummaryBinding bind(View root) {
    // Binds an existing root with the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return new EventOverviewSummaryBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
