/*
 * Typed view holder for an MVP answer already given: the card root, the answer image, the answer
 * text and an info line. The constructor casts the root to the card and resolves the rest through
 * EventBaseBinding.child. inflate uses DataBindingUtil, and bind wraps an existing view with the
 * default component.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_mvp_answered_item layout. */
public class GameMvpAnsweredItemBinding extends EventBaseBinding {
  public final com.google.android.material.card.MaterialCardView itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemAnswerImage;
  public final com.google.android.material.textview.MaterialTextView itemAnswer;
  public final com.google.android.material.textview.MaterialTextView itemInfo;

  public GameMvpAnsweredItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The card is the layout root, so it is cast from root instead of looked up; any other root
    // type throws ClassCastException.
    itemParent = (com.google.android.material.card.MaterialCardView) root;
    itemAnswerImage = EventBaseBinding.child(root, R.id.item_answer_image);
    itemAnswer = EventBaseBinding.child(root, R.id.item_answer);
    itemInfo = EventBaseBinding.child(root, R.id.item_info);
  }

  public static GameMvpAnsweredItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_mvp_answered_item, parent, attach);
  }

  public static GameMvpAnsweredItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Nothing checks that root was inflated from game_mvp_answered_item; the lookups run against
   * whatever view is given.
   */
  public static GameMvpAnsweredItemBinding bind(View root) {
    return new GameMvpAnsweredItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
