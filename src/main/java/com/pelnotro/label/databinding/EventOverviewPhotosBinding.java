/*
 * Gives callers typed access to the title and photo list of a photos section layout, both resolved
 * once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_photos layout. */
public class EventOverviewPhotosBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public EventOverviewPhotosBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    // The list is found by id under the root, unlike the photo item binding, where the root view
    // itself is the typed field.
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static EventOverviewPhotosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The attach flag decides whether the root is added to parent immediately; otherwise parent
    // only provides layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_photos, parent, attach);
  }

  public static EventOverviewPhotosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewPhotosBinding bind(View root) {
    // Binds an existing root with the default DataBindingComponent, which is null unless one was
    // set.
    return new EventOverviewPhotosBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
