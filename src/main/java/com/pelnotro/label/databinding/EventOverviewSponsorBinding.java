/*
 * Exposes the image view that forms the whole root of a sponsor layout as a typed field.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_sponsor layout. */
public class EventOverviewSponsorBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;

  public EventOverviewSponsorBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root itself is cast to AppCompatImageView instead of being looked up by id, so any other
    // root type throws ClassCastException here.
    itemImage = (androidx.appcompat.widget.AppCompatImageView) root;
  }

  public static EventOverviewSponsorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach true the image is added to parent immediately; otherwise parent only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_sponsor, parent, attach);
  }

  public static EventOverviewSponsorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewSponsorBinding bind(View root) {
    // Wraps an existing root with the default DataBindingComponent; for the constructor's cast to
    // succeed, that root must be an image view.
    return new EventOverviewSponsorBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
