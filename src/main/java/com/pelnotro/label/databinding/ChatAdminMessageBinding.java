/*
 * Finds the views of the chat admin message layout by searching below the root with
 * EventBaseBinding.child, and wraps the date section in its own binding. Every other binding
 * behaviour, including the stored organization, comes from EventBaseBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the chat_admin_message layout. */
public class ChatAdminMessageBinding extends EventBaseBinding {
  public final ChatDateContentBinding chatDateContent;
  public final androidx.appcompat.widget.LinearLayoutCompat chatMessageContainer;
  public final com.google.android.material.textview.MaterialTextView chatMessage;

  public ChatAdminMessageBinding(DataBindingComponent component, View root) {
    super(component, root);
    // If no view carries this id, child returns null and the nested binding is built on a null
    // root, whose own lookup then also yields null.
    chatDateContent = ChatDateContentBinding.bind(EventBaseBinding.child(root, R.id.chat_date_content));
    chatMessageContainer = EventBaseBinding.child(root, R.id.chat_message_container);
    chatMessage = EventBaseBinding.child(root, R.id.chat_message);
  }

  public static ChatAdminMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.chat_admin_message, parent, attach);
  }

  public static ChatAdminMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatAdminMessageBinding bind(View root) {
    return new ChatAdminMessageBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
