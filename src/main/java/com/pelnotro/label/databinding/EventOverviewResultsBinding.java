/*
 * Gives callers typed access to the title and result container of a results section layout, both
 * resolved once when the binding is constructed.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_results layout. */
public class EventOverviewResultsBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  /**
   * Only the container is typed here, so any result rows inside it must be reached through the
   * container itself rather than through fields of this binding.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat itemContainer;

  public EventOverviewResultsBinding(DataBindingComponent component, View root) {
    // Both final fields are assigned once, after the superclass constructor has received the
    // component and root.
    super(component, root);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemContainer = EventBaseBinding.child(root, R.id.item_container);
  }

  public static EventOverviewResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach false the root is returned detached and the caller must add it to a parent.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_results, parent, attach);
  }

  public static EventOverviewResultsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewResultsBinding bind(View root) {
    // Wraps an existing root with the default DataBindingComponent, null unless
    // DataBindingUtil.setDefaultComponent was called.
    return new EventOverviewResultsBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
