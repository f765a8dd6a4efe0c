/*
 * Typed view holder for a text poll answer after voting: the answer text, a percentage progress
 * view and an info line. The constructor resolves each view by id through EventBaseBinding.child.
 * This is the image-answered layout without the answer image. inflate uses DataBindingUtil, and
 * bind wraps an existing view.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the game_poll_txt_answered_item layout. */
public class GamePollTxtAnsweredItemBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemAnswer;
  public final com.pelnotro.label.gui.view.progress.AppPercentProgress itemProgress;
  public final com.google.android.material.textview.MaterialTextView itemInfo;

  public GamePollTxtAnsweredItemBinding(DataBindingComponent component, View root) {
    // No view is cast from the root, so the root has no typed field of its own here.
    super(component, root);
    itemAnswer = EventBaseBinding.child(root, R.id.item_answer);
    itemProgress = EventBaseBinding.child(root, R.id.item_progress);
    itemInfo = EventBaseBinding.child(root, R.id.item_info);
  }

  public static GamePollTxtAnsweredItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.game_poll_txt_answered_item, parent, attach);
  }

  public static GamePollTxtAnsweredItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GamePollTxtAnsweredItemBinding bind(View root) {
    // Nothing checks that root came from game_poll_txt_answered_item before the lookups run.
    return new GamePollTxtAnsweredItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
