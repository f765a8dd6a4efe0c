/*
 * Binding for the event header game item layout. Its constructor runs sixteen separate lookups
 * below the root with EventBaseBinding.child: fifteen views, plus the root of the included
 * restricted content section, which is wrapped in its own binding. The fields are final and found
 * once, so a view added or replaced after construction is not reflected. Binding state, the stored
 * organization and the no-op rebind methods come from EventBaseBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_header_game_item layout. */
public class EventHeaderGameItemBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  /**
   * Typed as a plain View, so callers get no text or image methods on it.
   */
  public final android.view.View itemLive;
  public final com.google.android.material.textview.MaterialTextView itemOtherStatus;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Name;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Score;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Score;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Name;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  public final androidx.appcompat.widget.LinearLayoutCompat itemSets;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  /**
   * Each lookup scans the root's children in order and stops at the first subtree holding the id.
   * For example, with three children and item_hour in the second, the first child's whole subtree
   * is searched before the match.
   */
  public EventHeaderGameItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemHour = EventBaseBinding.child(root, R.id.item_hour);
    itemDay = EventBaseBinding.child(root, R.id.item_day);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemLive = EventBaseBinding.child(root, R.id.item_live);
    itemOtherStatus = EventBaseBinding.child(root, R.id.item_other_status);
    itemPartner = EventBaseBinding.child(root, R.id.item_partner);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    itemTeam1Logo = EventBaseBinding.child(root, R.id.item_team1_logo);
    itemTeam1Name = EventBaseBinding.child(root, R.id.item_team1_name);
    itemTeam1Score = EventBaseBinding.child(root, R.id.item_team1_score);
    itemChampionshipLogo = EventBaseBinding.child(root, R.id.item_championship_logo);
    itemTeam2Score = EventBaseBinding.child(root, R.id.item_team2_score);
    itemTeam2Name = EventBaseBinding.child(root, R.id.item_team2_name);
    itemTeam2Logo = EventBaseBinding.child(root, R.id.item_team2_logo);
    itemSets = EventBaseBinding.child(root, R.id.item_sets);
    // The included section's root is found by id like the other views; if it is absent, the nested
    // binding gets a null root.
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public static EventHeaderGameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_header_game_item, parent, attach);
  }

  public static EventHeaderGameItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventHeaderGameItemBinding bind(View root) {
    // Builds directly with the default component, skipping any check that the view was inflated
    // from this layout.
    return new EventHeaderGameItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
