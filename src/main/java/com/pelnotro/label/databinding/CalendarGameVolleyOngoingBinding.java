/*
 * Exposes the views of the calendar_game_volley_ongoing layout as typed fields for a volley game
 * in progress: a live marker, status, partner, both teams with names, logos and scores,
 * championship logo, broadcaster, actions, a sets container and restricted content. The
 * constructor resolves every field once from the root by id through EventBaseBinding.child and
 * wraps the included blocks in nested bindings. setEvent stores an Event for callers, and the
 * static inflate and bind factories create instances.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_game_volley_ongoing layout. */
public class CalendarGameVolleyOngoingBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemLive;
  public final com.google.android.material.textview.MaterialTextView itemCancelOrPostponed;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Name;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Score;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Score;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Name;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  public final CalendarBroadcasterContentBinding itemBroadcaster;
  public final CalendarActionsContentBinding itemActions;
  /**
   * Typed as a LinearLayoutCompat, which is a container, unlike the score fields, which are text
   * views.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat itemSets;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarGameVolleyOngoingBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemLive = EventBaseBinding.child(root, R.id.item_live);
    itemCancelOrPostponed = EventBaseBinding.child(root, R.id.item_cancel_or_postponed);
    itemPartner = EventBaseBinding.child(root, R.id.item_partner);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    itemTeam1Logo = EventBaseBinding.child(root, R.id.item_team1_logo);
    itemTeam1Name = EventBaseBinding.child(root, R.id.item_team1_name);
    itemTeam1Score = EventBaseBinding.child(root, R.id.item_team1_score);
    itemChampionshipLogo = EventBaseBinding.child(root, R.id.item_championship_logo);
    itemTeam2Score = EventBaseBinding.child(root, R.id.item_team2_score);
    itemTeam2Name = EventBaseBinding.child(root, R.id.item_team2_name);
    itemTeam2Logo = EventBaseBinding.child(root, R.id.item_team2_logo);
    // Each included block gets its own binding built from the block's root view, so its inner
    // views are reached through the itemBroadcaster and itemActions fields rather than directly on
    // this class.
    itemBroadcaster = CalendarBroadcasterContentBinding.bind(EventBaseBinding.child(root, R.id.item_broadcaster));
    itemActions = CalendarActionsContentBinding.bind(EventBaseBinding.child(root, R.id.item_actions));
    itemSets = EventBaseBinding.child(root, R.id.item_sets);
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public com.telranor.sdk.model.Event mEvent;

  /**
   * Only stores the reference; nothing here refreshes the views, and a null argument is stored as
   * is.
   */
  public void setEvent(com.telranor.sdk.model.Event event) {
    mEvent = event;
  }

  public static CalendarGameVolleyOngoingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_game_volley_ongoing, parent, attach);
  }

  public static CalendarGameVolleyOngoingBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so no parent layout params are applied
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static CalendarGameVolleyOngoingBinding bind(View root) {
    return new CalendarGameVolleyOngoingBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
