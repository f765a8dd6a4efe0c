/*
 * Data-binding class for the event container, whose root is a CoordinatorLayout exposed as
 * calendarContainer. Instances come from inflate, which lets DataBindingUtil inflate the layout
 * and return its binding, or from bind, which wraps a root that already exists using the default
 * component.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_event_container layout. */
public class CalendarEventContainerBinding extends EventBaseBinding {
  public final androidx.coordinatorlayout.widget.CoordinatorLayout calendarContainer;

  public CalendarEventContainerBinding(DataBindingComponent component, View root) {
    super(component, root);
    calendarContainer = (androidx.coordinatorlayout.widget.CoordinatorLayout) root;
  }

  public static CalendarEventContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil.inflate returns the binding mapped to this layout id. The result is assigned
    // to this type, so it holds only while that layout maps to this class.
    return DataBindingUtil.inflate(inflater, R.layout.calendar_event_container, parent, attach);
  }

  public static CalendarEventContainerBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied and the
    // caller places the root.
    return inflate(inflater, null, false);
  }

  public static CalendarEventContainerBinding bind(View root) {
    // getDefaultComponent returns null unless a default component was set. Either way the value is
    // passed on to EventBaseBinding.
    return new CalendarEventContainerBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
