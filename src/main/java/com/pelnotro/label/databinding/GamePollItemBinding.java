/*
 * Collects the views of one poll card: the type label, nested status and points badges, the image,
 * title, participant count, points gain, info line, partner image, action button, and the
 * restricted-content block. The constructor resolves ids under the root with
 * EventBaseBinding.child and passes the included layouts to their own bind methods, so the nested
 * fields are ready when it returns. It uses the same ids and field set as GameQuizzItemBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_poll_item layout. */
public class GamePollItemBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemType;
  /**
   * This is a nested binding, so the status views are reached through its fields rather than from
   * this root.
   */
  public final GameStatusContentBinding itemStatus;
  /**
   * The points include is one text view that GamePointsStatusContentBinding casts directly.
   */
  public final GamePointsStatusContentBinding itemPointsStatus;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemParticipantsCount;
  public final com.google.android.material.textview.MaterialTextView itemUpPoints;
  public final com.google.android.material.textview.MaterialTextView itemInfo;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.button.MaterialButton itemAction;
  /**
   * The restricted block has the same binding class as the MVP and quiz cards.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public GamePollItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemType = EventBaseBinding.child(root, R.id.item_type);
    // Each include is bound in the same pass as the plain views, in the order the fields are
    // declared.
    itemStatus = GameStatusContentBinding.bind(EventBaseBinding.child(root, R.id.item_status));
    itemPointsStatus = GamePointsStatusContentBinding.bind(EventBaseBinding.child(root, R.id.item_points_status));
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    itemParticipantsCount = EventBaseBinding.child(root, R.id.item_participants_count);
    itemUpPoints = EventBaseBinding.child(root, R.id.item_up_points);
    itemInfo = EventBaseBinding.child(root, R.id.item_info);
    itemPartner = EventBaseBinding.child(root, R.id.item_partner);
    itemAction = EventBaseBinding.child(root, R.id.item_action);
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public static GamePollItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_poll_item, parent, attach);
  }

  public static GamePollItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the card stays detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  public static GamePollItemBinding bind(View root) {
    return new GamePollItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
