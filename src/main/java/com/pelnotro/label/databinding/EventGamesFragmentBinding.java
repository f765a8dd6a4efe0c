/*
 * Binding for the event games fragment, holding a single RecyclerView found below the root by
 * EventBaseBinding.child. Everything else, including the stored organization, is inherited.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_games_fragment layout. */
public class EventGamesFragmentBinding extends EventBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public EventGamesFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Null if no child subtree of the root carries this id, for example when the root is not a
    // ViewGroup.
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static EventGamesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_games_fragment, parent, attach);
  }

  public static EventGamesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventGamesFragmentBinding bind(View root) {
    return new EventGamesFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
