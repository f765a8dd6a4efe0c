/*
 * Plain view binding for the chat date section, holding its root and the date text view found
 * below it.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the chat_date_content layout. */
public final class ChatDateContentBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.textview.MaterialTextView chatMessageDate;

  private ChatDateContentBinding(View root) {
    this.root = root;
    // Searches only the root's children, so a null or non-group root leaves this null.
    chatMessageDate = EventBaseBinding.child(root, R.id.chat_message_date);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ChatDateContentBinding bind(View root) {
    return new ChatDateContentBinding(root);
  }
}
