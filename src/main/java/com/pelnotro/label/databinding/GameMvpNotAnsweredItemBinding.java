/*
 * Typed view holder for an MVP choice that has not been sent yet: the card root, the answer image
 * and text, an info line, and the confirm row with cancel and confirm buttons. It shares the
 * answer image, answer and info ids with GameMvpAnsweredItemBinding and adds the confirm row. The
 * card is cast from the root, and the other views are resolved through EventBaseBinding.child in
 * one pass.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_mvp_not_answered_item layout. */
public class GameMvpNotAnsweredItemBinding extends EventBaseBinding {
  public final com.google.android.material.card.MaterialCardView itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemAnswerImage;
  public final com.google.android.material.textview.MaterialTextView itemAnswer;
  public final com.google.android.material.textview.MaterialTextView itemInfo;
  public final androidx.appcompat.widget.LinearLayoutCompat itemConfirmParent;
  public final com.google.android.material.button.MaterialButton itemCancel;
  public final com.google.android.material.button.MaterialButton itemConfirm;

  public GameMvpNotAnsweredItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The card is cast, not looked up, because it is the layout root; a root of any other type
    // throws ClassCastException.
    itemParent = (com.google.android.material.card.MaterialCardView) root;
    itemAnswerImage = EventBaseBinding.child(root, R.id.item_answer_image);
    itemAnswer = EventBaseBinding.child(root, R.id.item_answer);
    itemInfo = EventBaseBinding.child(root, R.id.item_info);
    itemConfirmParent = EventBaseBinding.child(root, R.id.item_confirm_parent);
    itemCancel = EventBaseBinding.child(root, R.id.item_cancel);
    itemConfirm = EventBaseBinding.child(root, R.id.item_confirm);
  }

  public static GameMvpNotAnsweredItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_mvp_not_answered_item, parent, attach);
  }

  public static GameMvpNotAnsweredItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the card stays detached and its XML layout parameters are ignored until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  public static GameMvpNotAnsweredItemBinding bind(View root) {
    return new GameMvpNotAnsweredItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
