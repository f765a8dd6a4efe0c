/*
 * Binding for games_data_fragment that exposes its single RecyclerView; create it with inflate, or
 * with bind on a root that is already inflated.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the games_data_fragment layout. */
public class GamesDataFragmentBinding extends EventBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public GamesDataFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The list is resolved once through EventBaseBinding.child with the recycler_view id.
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static GamesDataFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.games_data_fragment, parent, attach);
  }

  public static GamesDataFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the view unattached.
    return inflate(inflater, null, false);
  }

  public static GamesDataFragmentBinding bind(View root) {
    // Wraps the root directly with DataBindingUtil's default component, without inflating.
    return new GamesDataFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
