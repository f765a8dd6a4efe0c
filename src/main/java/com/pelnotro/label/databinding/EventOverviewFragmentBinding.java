/*
 * Exposes the single RecyclerView of the event overview fragment layout as a typed field.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_fragment layout. */
public class EventOverviewFragmentBinding extends EventBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public EventOverviewFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Unlike bindings whose root is the list itself, this one looks the RecyclerView up by id, so
    // the root here can be any container holding it.
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static EventOverviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The attach flag decides whether the root joins parent now or is left for the caller to add.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_fragment, parent, attach);
  }

  public static EventOverviewFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewFragmentBinding bind(View root) {
    // Binds an existing root using the default DataBindingComponent, which is null unless one was
    // set.
    return new EventOverviewFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
