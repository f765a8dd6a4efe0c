/*
 * Wraps the points badge layout, whose root is its only text view, so bind casts the root instead
 * of searching for a child.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the game_points_status_content layout. */
public final class GamePointsStatusContentBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.textview.MaterialTextView itemPointsStatus;

  private GamePointsStatusContentBinding(View root) {
    this.root = root;
    // A root of any type other than MaterialTextView throws ClassCastException here.
    itemPointsStatus = (com.google.android.material.textview.MaterialTextView) root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static GamePointsStatusContentBinding bind(View root) {
    return new GamePointsStatusContentBinding(root);
  }
}
