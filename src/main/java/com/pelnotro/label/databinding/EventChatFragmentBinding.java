/*
 * Finds the event chat fragment's RecyclerView, the item_frozen text view, the send row, the
 * message input and the send button below the root with EventBaseBinding.child, once at
 * construction. Binding state and the stored organization come from EventBaseBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_chat_fragment layout. */
public class EventChatFragmentBinding extends EventBaseBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.google.android.material.textview.MaterialTextView itemFrozen;
  public final androidx.appcompat.widget.LinearLayoutCompat itemSendParent;
  public final androidx.appcompat.widget.AppCompatEditText itemMessageInput;
  public final com.google.android.material.button.MaterialButton itemSend;

  public EventChatFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // A view missing from the layout leaves its field null rather than throwing.
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
    itemFrozen = EventBaseBinding.child(root, R.id.item_frozen);
    itemSendParent = EventBaseBinding.child(root, R.id.item_send_parent);
    itemMessageInput = EventBaseBinding.child(root, R.id.item_message_input);
    itemSend = EventBaseBinding.child(root, R.id.item_send);
  }

  public static EventChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The generic result of DataBindingUtil.inflate is cast to this type on return.
    return DataBindingUtil.inflate(inflater, R.layout.event_chat_fragment, parent, attach);
  }

  public static EventChatFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventChatFragmentBinding bind(View root) {
    // Bypasses the data binding library, so the view's layout is not checked.
    return new EventChatFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
