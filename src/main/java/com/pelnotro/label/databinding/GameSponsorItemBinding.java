/*
 * Wraps the game_sponsor_item layout, whose root view is itself the sponsor image.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_sponsor_item layout. */
public class GameSponsorItemBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;

  public GameSponsorItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root is cast rather than searched, so binding any view that is not an AppCompatImageView
    // throws ClassCastException.
    itemImage = (androidx.appcompat.widget.AppCompatImageView) root;
  }

  public static GameSponsorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_sponsor_item, parent, attach);
  }

  public static GameSponsorItemBinding inflate(LayoutInflater inflater) {
    // A null parent and false give a detached view.
    return inflate(inflater, null, false);
  }

  public static GameSponsorItemBinding bind(View root) {
    // No inflation happens here, so the given root must already be the image view.
    return new GameSponsorItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
