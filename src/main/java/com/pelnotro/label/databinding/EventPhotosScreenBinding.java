/*
 * Gives callers typed access to the toolbar and photo list of a full-screen photos layout, both
 * resolved once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_photos_screen layout. */
public class EventPhotosScreenBinding extends EventBaseBinding {
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Both final fields are assigned once, after the superclass constructor has received the
   * component and root.
   */
  public EventPhotosScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The toolbar is only exposed here; nothing in this class installs it as an action bar or sets
    // its title.
    toolbar = EventBaseBinding.child(root, R.id.toolbar);
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static EventPhotosScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach false parent only supplies layout parameters, and the caller must add the root.
    return DataBindingUtil.inflate(inflater, R.layout.event_photos_screen, parent, attach);
  }

  public static EventPhotosScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventPhotosScreenBinding bind(View root) {
    // Wraps an existing root with the default DataBindingComponent, null unless one was set.
    return new EventPhotosScreenBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
