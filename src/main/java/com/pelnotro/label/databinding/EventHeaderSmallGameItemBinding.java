/*
 * Gives callers typed access to the day, date, two team logos, score container, both team score
 * texts and an info view of one compact game header layout, plus a nested restricted-content
 * binding, all looked up once when the binding is constructed.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_header_small_game_item layout. */
public class EventHeaderSmallGameItemBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  /**
   * Held as a LinearLayoutCompat separately from the two score text fields, so it can be shown or
   * hidden as a single view independent of their texts.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat itemScore;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Score;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Score;
  /**
   * Only a plain View type is exposed, so callers needing widget-specific behaviour must cast it
   * themselves.
   */
  public final android.view.View itemInfo;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  /**
   * All eight view fields and the nested binding are final, so each is assigned exactly once, and
   * only after the superclass constructor has received the component and root.
   */
  public EventHeaderSmallGameItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemDay = EventBaseBinding.child(root, R.id.item_day);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    itemTeam1Logo = EventBaseBinding.child(root, R.id.item_team1_logo);
    itemScore = EventBaseBinding.child(root, R.id.item_score);
    itemTeam1Score = EventBaseBinding.child(root, R.id.item_team1_score);
    itemTeam2Score = EventBaseBinding.child(root, R.id.item_team2_score);
    itemInfo = EventBaseBinding.child(root, R.id.item_info);
    itemTeam2Logo = EventBaseBinding.child(root, R.id.item_team2_logo);
    // The general_restricted_content child gets its own binding object, so its inner views are
    // reached through generalRestrictedContent rather than through this class.
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  /**
   * The attach flag decides whether the root is added to parent now; when false, parent only
   * contributes layout parameters.
   */
  public static EventHeaderSmallGameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_header_small_game_item, parent, attach);
  }

  /**
   * A null parent and no attachment leave the root detached and without parent layout parameters.
   */
  public static EventHeaderSmallGameItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a root that is already inflated, using the default DataBindingComponent, null unless one
   * was registered through DataBindingUtil.setDefaultComponent.
   */
  public static EventHeaderSmallGameItemBinding bind(View root) {
    return new EventHeaderSmallGameItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
