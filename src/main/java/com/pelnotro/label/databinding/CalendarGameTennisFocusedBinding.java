/*
 * Data-binding class for a focused tennis game. It has the same fields as
 * CalendarGameFocusedBinding, but inflates calendar_game_tennis_focused: time and date text, a
 * cancellation or postponement label, the notifications bell, partner and championship images,
 * both players' names and logos, and nested broadcaster, actions and restricted-content bindings.
 * Plain views come from EventBaseBinding.child, and each nested binding comes from its own bind
 * over the matching child. setEvent stores an event for later use.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_game_tennis_focused layout. */
public class CalendarGameTennisFocusedBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemCancelOrPostponed;
  /**
   * Typed as the app's NotificationsBellContent view rather than a stock widget.
   */
  public final com.pelnotro.label.gui.view.notifications.NotificationsBellContent itemNotifications;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Name;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Name;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  public final CalendarBroadcasterContentBinding itemBroadcaster;
  public final CalendarActionsContentBinding itemActions;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarGameTennisFocusedBinding(DataBindingComponent component, View root) {
    // The superclass receives the component and root first; each lookup below reads from that
    // root.
    super(component, root);
    itemHour = EventBaseBinding.child(root, R.id.item_hour);
    itemDay = EventBaseBinding.child(root, R.id.item_day);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemCancelOrPostponed = EventBaseBinding.child(root, R.id.item_cancel_or_postponed);
    itemNotifications = EventBaseBinding.child(root, R.id.item_notifications);
    itemPartner = EventBaseBinding.child(root, R.id.item_partner);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    itemTeam1Logo = EventBaseBinding.child(root, R.id.item_team1_logo);
    itemTeam1Name = EventBaseBinding.child(root, R.id.item_team1_name);
    itemChampionshipLogo = EventBaseBinding.child(root, R.id.item_championship_logo);
    itemTeam2Name = EventBaseBinding.child(root, R.id.item_team2_name);
    itemTeam2Logo = EventBaseBinding.child(root, R.id.item_team2_logo);
    // The broadcaster, actions and restricted bindings each wrap only their child view, so their
    // getRoot returns that child.
    itemBroadcaster = CalendarBroadcasterContentBinding.bind(EventBaseBinding.child(root, R.id.item_broadcaster));
    itemActions = CalendarActionsContentBinding.bind(EventBaseBinding.child(root, R.id.item_actions));
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  /**
   * Public and assigned only by setEvent; nothing in this class reads it.
   */
  public com.telranor.sdk.model.Event mEvent;

  /**
   * Only assigns mEvent. No view is updated here, so the shown contents change only when other
   * code sets them.
   */
  public void setEvent(com.telranor.sdk.model.Event event) {
    mEvent = event;
  }

  public static CalendarGameTennisFocusedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil returns the binding mapped to calendar_game_tennis_focused, typed here as
    // this class.
    return DataBindingUtil.inflate(inflater, R.layout.calendar_game_tennis_focused, parent, attach);
  }

  public static CalendarGameTennisFocusedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarGameTennisFocusedBinding bind(View root) {
    // Wraps an existing root with the default component, which is null when none was set.
    return new CalendarGameTennisFocusedBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
