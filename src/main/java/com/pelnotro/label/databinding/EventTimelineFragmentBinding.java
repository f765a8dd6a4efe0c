/*
 * Exposes the timeline screen's list as a typed field, resolved from the root by id through
 * EventBaseBinding.child in the constructor. Both inflate overloads go through DataBindingUtil,
 * and bind wraps an already inflated view with the default component.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_timeline_fragment layout. */
public class EventTimelineFragmentBinding extends EventBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public EventTimelineFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static EventTimelineFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_timeline_fragment, parent, attach);
  }

  public static EventTimelineFragmentBinding inflate(LayoutInflater inflater) {
    // Passing no parent leaves the root detached and ignores its XML layout parameters.
    return inflate(inflater, null, false);
  }

  public static EventTimelineFragmentBinding bind(View root) {
    return new EventTimelineFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
