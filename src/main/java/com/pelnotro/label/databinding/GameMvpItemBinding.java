/*
 * Collects the views of one MVP game card, including nested bindings for the status badge, the
 * points badge, the voted player row and the restricted-content block. The constructor resolves
 * each id under the root with EventBaseBinding.child. For included layouts it passes the found
 * view to the nested class's bind, which resolves that layout's own fields in turn. Callers reach
 * the nested views through those fields rather than through the root.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_mvp_item layout. */
public class GameMvpItemBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemType;
  /**
   * Wraps the included status layout; its views come from GameStatusContentBinding.bind on the
   * view found under item_status.
   */
  public final GameStatusContentBinding itemStatus;
  /**
   * The included points layout is a single text view, which GamePointsStatusContentBinding casts
   * directly from the found view.
   */
  public final GamePointsStatusContentBinding itemPointsStatus;
  public final com.google.android.material.textview.MaterialTextView itemMvpTitle;
  public final androidx.appcompat.widget.AppCompatImageView itemMvpLand;
  public final com.google.android.material.card.MaterialCardView itemMvpImageParent;
  public final androidx.appcompat.widget.AppCompatImageView itemMvpImage;
  public final com.google.android.material.textview.MaterialTextView itemMvpName;
  public final com.google.android.material.textview.MaterialTextView itemMvpVotes;
  public final com.google.android.material.textview.MaterialTextView itemMvpVotesLabel;
  public final androidx.recyclerview.widget.RecyclerView itemAnswers;
  /**
   * Reuses the whole game_mvp_player_item binding, so the voted row exposes the same image, name,
   * votes and divider fields as a player list row.
   */
  public final GameMvpPlayerItemBinding itemVoted;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.button.MaterialButton itemAction;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public GameMvpItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemType = EventBaseBinding.child(root, R.id.item_type);
    // Each include is bound in this same pass, so every nested field is ready as soon as the
    // constructor returns.
    itemStatus = GameStatusContentBinding.bind(EventBaseBinding.child(root, R.id.item_status));
    itemPointsStatus = GamePointsStatusContentBinding.bind(EventBaseBinding.child(root, R.id.item_points_status));
    itemMvpTitle = EventBaseBinding.child(root, R.id.item_mvp_title);
    itemMvpLand = EventBaseBinding.child(root, R.id.item_mvp_land);
    itemMvpImageParent = EventBaseBinding.child(root, R.id.item_mvp_image_parent);
    itemMvpImage = EventBaseBinding.child(root, R.id.item_mvp_image);
    itemMvpName = EventBaseBinding.child(root, R.id.item_mvp_name);
    itemMvpVotes = EventBaseBinding.child(root, R.id.item_mvp_votes);
    itemMvpVotesLabel = EventBaseBinding.child(root, R.id.item_mvp_votes_label);
    itemAnswers = EventBaseBinding.child(root, R.id.item_answers);
    // GameMvpPlayerItemBinding runs its own lookups under this view, so the include must contain
    // that layout's ids.
    itemVoted = GameMvpPlayerItemBinding.bind(EventBaseBinding.child(root, R.id.item_voted));
    itemPartner = EventBaseBinding.child(root, R.id.item_partner);
    itemAction = EventBaseBinding.child(root, R.id.item_action);
    // The restricted block uses the same binding class as the poll and quiz cards.
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public static GameMvpItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_mvp_item, parent, attach);
  }

  public static GameMvpItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameMvpItemBinding bind(View root) {
    return new GameMvpItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
