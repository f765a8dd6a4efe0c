/*
 * Typed view holder for an image poll option not yet confirmed: the card root, the answer image
 * and text, and the confirm row with cancel and confirm buttons. It shares the image and answer
 * ids with the answered variant, but it has no progress view and no info line. The card is cast
 * from the root, and the other views are resolved through EventBaseBinding.child.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_poll_img_not_answered_item layout. */
public class GamePollImgNotAnsweredItemBinding extends EventBaseBinding {
  public final com.google.android.material.card.MaterialCardView itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemAnswerImage;
  public final com.google.android.material.textview.MaterialTextView itemAnswer;
  public final androidx.appcompat.widget.LinearLayoutCompat itemConfirmParent;
  public final com.google.android.material.button.MaterialButton itemCancel;
  public final com.google.android.material.button.MaterialButton itemConfirm;

  public GamePollImgNotAnsweredItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The card is the layout root, so it is cast rather than looked up; any other root type throws
    // ClassCastException.
    itemParent = (com.google.android.material.card.MaterialCardView) root;
    itemAnswerImage = EventBaseBinding.child(root, R.id.item_answer_image);
    itemAnswer = EventBaseBinding.child(root, R.id.item_answer);
    itemConfirmParent = EventBaseBinding.child(root, R.id.item_confirm_parent);
    itemCancel = EventBaseBinding.child(root, R.id.item_cancel);
    itemConfirm = EventBaseBinding.child(root, R.id.item_confirm);
  }

  public static GamePollImgNotAnsweredItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_poll_img_not_answered_item, parent, attach);
  }

  public static GamePollImgNotAnsweredItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the card is detached and its XML layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  public static GamePollImgNotAnsweredItemBinding bind(View root) {
    return new GamePollImgNotAnsweredItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
