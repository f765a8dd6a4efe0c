/*
 * View binding whose root is the status text view itself; the private constructor means instances
 * are created only through bind.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the game_status_content layout. */
public final class GameStatusContentBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.textview.MaterialTextView itemStatus;

  private GameStatusContentBinding(View root) {
    this.root = root;
    // Casting the root means a root that is not a MaterialTextView fails here with
    // ClassCastException.
    itemStatus = (com.google.android.material.textview.MaterialTextView) root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static GameStatusContentBinding bind(View root) {
    return new GameStatusContentBinding(root);
  }
}
