/*
 * Abstract typed surface for one lineup player card: the card, the player image and an action
 * image, plus an organization variable that the concrete subclass stores. The views arrive through
 * the constructor already resolved. inflate hands the layout to ViewDataBinding.inflateInternal
 * with the default component to build the registered implementation.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

/** Binding of the game_lineup_player layout. */
public abstract class GameLineupPlayerBinding extends ViewDataBinding {
  public final com.google.android.material.card.MaterialCardView itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemMug;
  public final androidx.appcompat.widget.AppCompatImageView itemAction;

  @Bindable
  protected Organization mOrganization;

  /**
   * localFieldCount is the number of observable fields the subclass tracks; the three views are
   * assigned as given, with no lookup.
   */
  protected GameLineupPlayerBinding(Object component, View root, int localFieldCount, com.google.android.material.card.MaterialCardView itemParent, androidx.appcompat.widget.AppCompatImageView itemMug, androidx.appcompat.widget.AppCompatImageView itemAction) {
    super(component, root, localFieldCount);
    this.itemParent = itemParent;
    this.itemMug = itemMug;
    this.itemAction = itemAction;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static GameLineupPlayerBinding inflate(LayoutInflater inflater) {
    // With no parent, the card is detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  public static GameLineupPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<GameLineupPlayerBinding>inflateInternal(inflater, R.layout.game_lineup_player, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
