/*
 * Exposes the game AppSwitchBox and the gameNew and gameRaffle SwitchCompat toggles of the
 * notifications_game_content layout, each found by id once in the constructor. inflate builds the
 * layout with the default data-binding component and returns the binding tied to it.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the notifications_game_content layout. */
public class NotificationsGameContentBinding extends OrganizationDataBinding {
  public final com.pelnotro.label.gui.view.switchsilent.AppSwitchBox game;
  public final androidx.appcompat.widget.SwitchCompat gameNew;
  public final androidx.appcompat.widget.SwitchCompat gameRaffle;

  public NotificationsGameContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    game = root.findViewById(R.id.game);
    gameNew = root.findViewById(R.id.game_new);
    gameRaffle = root.findViewById(R.id.game_raffle);
  }

  public static NotificationsGameContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach true the inflated root is added to parent; attach has no effect when parent is
   * null, as in the one-argument form.
   */
  public static NotificationsGameContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<NotificationsGameContentBinding>inflateInternal(inflater, R.layout.notifications_game_content, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
