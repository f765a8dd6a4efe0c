/*
 * Binding for games_fragment that exposes its toolbar and its FrameLayout container.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the games_fragment layout. */
public class GamesFragmentBinding extends EventBaseBinding {
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final android.widget.FrameLayout container;

  public GamesFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Both fields are resolved once through EventBaseBinding.child: the toolbar by R.id.toolbar
    // and the container by R.id.container.
    toolbar = EventBaseBinding.child(root, R.id.toolbar);
    container = EventBaseBinding.child(root, R.id.container);
  }

  public static GamesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Delegates to DataBindingUtil, which picks the binding class for R.layout.games_fragment; the
    // result is returned as this type.
    return DataBindingUtil.inflate(inflater, R.layout.games_fragment, parent, attach);
  }

  public static GamesFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the view unattached.
    return inflate(inflater, null, false);
  }

  public static GamesFragmentBinding bind(View root) {
    return new GamesFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
