/*
 * Exposes the two views of the calendar_past_container layout, a date label and a container, and
 * resolves both once from the root by id through EventBaseBinding.child. The static factories
 * inflate the layout or bind an existing view.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_past_container layout. */
public class CalendarPastContainerBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemDate;
  /**
   * Typed as a LinearLayoutCompat, which is a container, so content goes in as child views rather
   * than as text.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat itemContainer;

  public CalendarPastContainerBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemContainer = EventBaseBinding.child(root, R.id.item_container);
  }

  public static CalendarPastContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_past_container, parent, attach);
  }

  public static CalendarPastContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarPastContainerBinding bind(View root) {
    return new CalendarPastContainerBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
