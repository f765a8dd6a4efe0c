/*
 * Exposes the views of the calendar_game_volley_upcoming layout for a volley game not yet played:
 * date, hour, status, notifications bell, both team logos and names, a bottom block and restricted
 * content. The constructor resolves each field once from the root by id through
 * EventBaseBinding.child and wraps the bottom and restricted-content includes in their own
 * bindings. It has no score or sets fields and no Event holder.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_game_volley_upcoming layout. */
public class CalendarGameVolleyUpcomingBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemCancelOrPostponed;
  public final com.pelnotro.label.gui.view.notifications.NotificationsBellContent itemNotifications;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Name;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Name;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  /**
   * The bottom block is an included layout reached through CalendarBottomContentBinding. This card
   * uses it where the focused and ongoing cards use broadcaster and actions blocks.
   */
  public final CalendarBottomContentBinding itemBottom;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarGameVolleyUpcomingBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemHour = EventBaseBinding.child(root, R.id.item_hour);
    itemCancelOrPostponed = EventBaseBinding.child(root, R.id.item_cancel_or_postponed);
    itemNotifications = EventBaseBinding.child(root, R.id.item_notifications);
    itemTeam1Logo = EventBaseBinding.child(root, R.id.item_team1_logo);
    itemTeam1Name = EventBaseBinding.child(root, R.id.item_team1_name);
    itemTeam2Name = EventBaseBinding.child(root, R.id.item_team2_name);
    itemTeam2Logo = EventBaseBinding.child(root, R.id.item_team2_logo);
    itemBottom = CalendarBottomContentBinding.bind(EventBaseBinding.child(root, R.id.item_bottom));
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public static CalendarGameVolleyUpcomingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_game_volley_upcoming, parent, attach);
  }

  public static CalendarGameVolleyUpcomingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarGameVolleyUpcomingBinding bind(View root) {
    // Binds an already inflated view using the default DataBindingComponent, and root must come
    // from this layout so the ids resolve.
    return new CalendarGameVolleyUpcomingBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
