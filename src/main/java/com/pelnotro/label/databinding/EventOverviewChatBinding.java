/*
 * Gives callers typed access to the message count, icon image, icon text, user name, message text
 * and open-chat button of a chat preview layout, each resolved once when the binding is
 * constructed.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_chat layout. */
public class EventOverviewChatBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemMessagesCount;
  /**
   * The image and the text icon are two separate views, so callers can show either one
   * independently through its visibility.
   */
  public final androidx.appcompat.widget.AppCompatImageView itemIconImg;
  public final com.google.android.material.textview.MaterialTextView itemIconTxt;
  public final com.google.android.material.textview.MaterialTextView itemUser;
  public final com.google.android.material.textview.MaterialTextView itemMessage;
  public final com.google.android.material.button.MaterialButton itemOpenChat;

  /**
   * Each of the six final fields is assigned exactly once here, after the superclass constructor
   * has run.
   */
  public EventOverviewChatBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemMessagesCount = EventBaseBinding.child(root, R.id.item_messages_count);
    itemIconImg = EventBaseBinding.child(root, R.id.item_icon_img);
    itemIconTxt = EventBaseBinding.child(root, R.id.item_icon_txt);
    itemUser = EventBaseBinding.child(root, R.id.item_user);
    itemMessage = EventBaseBinding.child(root, R.id.item_message);
    itemOpenChat = EventBaseBinding.child(root, R.id.item_open_chat);
  }

  /**
   * With attach true the root is added to parent now; otherwise parent only provides layout
   * parameters.
   */
  public static EventOverviewChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_chat, parent, attach);
  }

  /**
   * The root comes back detached and without layout parameters from any parent.
   */
  public static EventOverviewChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Skips inflation and wraps an existing root, passing the default DataBindingComponent, which is
   * null unless one was registered.
   */
  public static EventOverviewChatBinding bind(View root) {
    return new EventOverviewChatBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
