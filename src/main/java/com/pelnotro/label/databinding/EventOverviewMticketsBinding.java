/*
 * Exposes the button that forms the whole root of this layout as a typed field.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_mtickets layout. */
public class EventOverviewMticketsBinding extends EventBaseBinding {
  public final com.google.android.material.button.MaterialButton itemOpen;

  public EventOverviewMticketsBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root itself is cast to MaterialButton rather than searched by id, so a root of another
    // type throws ClassCastException during construction.
    itemOpen = (com.google.android.material.button.MaterialButton) root;
  }

  public static EventOverviewMticketsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing attach false leaves the button detached, while parent still provides its layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_mtickets, parent, attach);
  }

  public static EventOverviewMticketsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewMticketsBinding bind(View root) {
    // Binds an existing root with the default DataBindingComponent; that root must be a
    // MaterialButton for the constructor's cast to succeed.
    return new EventOverviewMticketsBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
