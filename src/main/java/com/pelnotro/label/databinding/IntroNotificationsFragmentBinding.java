/*
 * Binding for intro_notifications_fragment on OrganizationDataBinding. After the parent
 * constructor, it finds by id the background, title, description, notifications switch, scroll
 * view and three cards. The inflate factories route through inflateInternal with the default
 * component, and the one-argument form passes a null parent and no attach.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the intro_notifications_fragment layout. */
public class IntroNotificationsFragmentBinding extends OrganizationDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBackground;
  public final androidx.appcompat.widget.AppCompatTextView itemTitle;
  public final androidx.appcompat.widget.AppCompatTextView itemDescription;
  public final com.pelnotro.label.gui.view.switchsilent.AppSwitchBox itemNotifications;
  /**
   * Held as a plain View, so scrolling methods need a cast to the actual widget type.
   */
  public final android.view.View itemScroll;
  /**
   * The match, game and club cards are separate fields, each looked up by its own id.
   */
  public final com.google.android.material.card.MaterialCardView itemMatch;
  public final com.google.android.material.card.MaterialCardView itemGame;
  public final com.google.android.material.card.MaterialCardView itemClub;

  public IntroNotificationsFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemBackground = root.findViewById(R.id.item_background);
    itemTitle = root.findViewById(R.id.item_title);
    itemDescription = root.findViewById(R.id.item_description);
    // Typed as AppSwitchBox; a missing id leaves it null, as with every field here.
    itemNotifications = root.findViewById(R.id.item_notifications);
    itemScroll = root.findViewById(R.id.item_scroll);
    itemMatch = root.findViewById(R.id.item_match);
    itemGame = root.findViewById(R.id.item_game);
    itemClub = root.findViewById(R.id.item_club);
  }

  public static IntroNotificationsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntroNotificationsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<IntroNotificationsFragmentBinding>inflateInternal(inflater, R.layout.intro_notifications_fragment, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
