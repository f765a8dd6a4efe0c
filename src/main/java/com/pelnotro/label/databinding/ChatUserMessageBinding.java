/*
 * Looks up the views of the chat user message layout once, in the constructor, each by a separate
 * search below the root through EventBaseBinding.child. The date section gets its own nested
 * binding. Organization storage and the no-op rebind methods are inherited from EventBaseBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the chat_user_message layout. */
public class ChatUserMessageBinding extends EventBaseBinding {
  public final ChatDateContentBinding chatDateContent;
  public final androidx.appcompat.widget.AppCompatImageView chatIconImg;
  public final com.google.android.material.textview.MaterialTextView chatIconTxt;
  public final androidx.appcompat.widget.LinearLayoutCompat chatMessageContainer;
  public final com.google.android.material.textview.MaterialTextView chatUser;
  public final com.google.android.material.textview.MaterialTextView chatTime;
  public final androidx.appcompat.widget.AppCompatImageView chatReport;
  public final com.google.android.material.textview.MaterialTextView chatMessage;

  /**
   * Any id not present below the root leaves its field null without an error, so callers must not
   * assume every field is set.
   */
  public ChatUserMessageBinding(DataBindingComponent component, View root) {
    super(component, root);
    chatDateContent = ChatDateContentBinding.bind(EventBaseBinding.child(root, R.id.chat_date_content));
    chatIconImg = EventBaseBinding.child(root, R.id.chat_icon_img);
    chatIconTxt = EventBaseBinding.child(root, R.id.chat_icon_txt);
    chatMessageContainer = EventBaseBinding.child(root, R.id.chat_message_container);
    chatUser = EventBaseBinding.child(root, R.id.chat_user);
    chatTime = EventBaseBinding.child(root, R.id.chat_time);
    chatReport = EventBaseBinding.child(root, R.id.chat_report);
    chatMessage = EventBaseBinding.child(root, R.id.chat_message);
  }

  public static ChatUserMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.chat_user_message, parent, attach);
  }

  public static ChatUserMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatUserMessageBinding bind(View root) {
    // Builds the binding directly rather than through the data binding library, so any view is
    // accepted and no layout check is made.
    return new ChatUserMessageBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
