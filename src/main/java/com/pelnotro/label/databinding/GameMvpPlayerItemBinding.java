/*
 * Typed view holder for one MVP player row: an image card and its image, the name, the vote count
 * and its label, and a divider. All views are resolved under the root by EventBaseBinding.child.
 * The divider is an included layout wrapped by GeneralHorizontalDividerContentBinding.bind.
 * GameMvpItemBinding reuses this class for its voted-player row, binding it to the view found
 * there.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_mvp_player_item layout. */
public class GameMvpPlayerItemBinding extends EventBaseBinding {
  public final com.google.android.material.card.MaterialCardView itemParentImage;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemVotes;
  public final com.google.android.material.textview.MaterialTextView itemVotesLabel;
  /**
   * This is a nested binding rather than a raw view, so the divider's own views are reached
   * through its fields.
   */
  public final GeneralHorizontalDividerContentBinding itemDivider;

  public GameMvpPlayerItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemParentImage = EventBaseBinding.child(root, R.id.item_parent_image);
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    itemName = EventBaseBinding.child(root, R.id.item_name);
    itemVotes = EventBaseBinding.child(root, R.id.item_votes);
    itemVotesLabel = EventBaseBinding.child(root, R.id.item_votes_label);
    itemDivider = GeneralHorizontalDividerContentBinding.bind(EventBaseBinding.child(root, R.id.item_divider));
  }

  public static GameMvpPlayerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_mvp_player_item, parent, attach);
  }

  public static GameMvpPlayerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * GameMvpItemBinding calls this on its item_voted view, so that include must hold every id
   * looked up here.
   */
  public static GameMvpPlayerItemBinding bind(View root) {
    return new GameMvpPlayerItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
