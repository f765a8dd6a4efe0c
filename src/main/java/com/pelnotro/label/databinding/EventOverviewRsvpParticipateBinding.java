/*
 * Gives callers typed access to the status text and participate button of an RSVP layout, both
 * resolved once when the binding is constructed.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_rsvp_participate layout. */
public class EventOverviewRsvpParticipateBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemStatus;
  public final com.google.android.material.button.MaterialButton itemParticipate;

  /**
   * Both final fields are assigned once here, after the superclass constructor has run.
   */
  public EventOverviewRsvpParticipateBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemStatus = EventBaseBinding.child(root, R.id.item_status);
    // The button is typed as a MaterialButton, so callers can use button-specific methods on it
    // without a cast.
    itemParticipate = EventBaseBinding.child(root, R.id.item_participate);
  }

  public static EventOverviewRsvpParticipateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach false the caller must add the returned root to a parent, which still supplies
    // its layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_rsvp_participate, parent, attach);
  }

  public static EventOverviewRsvpParticipateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewRsvpParticipateBinding bind(View root) {
    // Binds an existing root with the default DataBindingComponent, which is null unless one was
    // registered.
    return new EventOverviewRsvpParticipateBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
