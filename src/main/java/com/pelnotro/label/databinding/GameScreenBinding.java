/*
 * Holds direct references to the toolbar, title, info text, two score inputs, list and action
 * button of the game_screen layout so callers avoid repeated lookups. Instances come either from
 * the inflate overloads, which go through DataBindingUtil, or from bind, which wraps a root that
 * is already inflated.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_screen layout. */
public class GameScreenBinding extends EventBaseBinding {
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemInfo;
  public final androidx.appcompat.widget.AppCompatEditText itemScore1;
  public final androidx.appcompat.widget.AppCompatEditText itemScore2;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.google.android.material.button.MaterialButton itemAction;

  public GameScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each view field is resolved once here through EventBaseBinding.child with the root and one
    // layout id, so the fields stay fixed for the life of the binding.
    toolbar = EventBaseBinding.child(root, R.id.toolbar);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemInfo = EventBaseBinding.child(root, R.id.item_info);
    itemScore1 = EventBaseBinding.child(root, R.id.item_score1);
    itemScore2 = EventBaseBinding.child(root, R.id.item_score2);
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
    itemAction = EventBaseBinding.child(root, R.id.item_action);
  }

  public static GameScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_screen, parent, attach);
  }

  public static GameScreenBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  public static GameScreenBinding bind(View root) {
    // Wraps an existing root without inflating anything, using DataBindingUtil's default
    // component.
    return new GameScreenBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
