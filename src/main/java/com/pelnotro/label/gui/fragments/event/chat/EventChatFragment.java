/*
 * Runs the live chat of one event. newInstance stores the event and analytics params as JSON in
 * the arguments, and onBundle reads only the event back. onInitComponents wires a reverse-layout
 * list to the shared messages list, and onFragmentReady starts an EventChatControl on the event
 * id. After that the control drives the screen through the listener callbacks, which add, replace
 * or remove entries in messages and notify the adapter. A message is matched by its ts and
 * username together. The callbacks use adapter, which exists only once onInitComponents has run.
 */
package com.pelnotro.label.gui.fragments.event.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.EventChatFragmentBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.event.chat.adapter.EventChatAdapter;
import com.pelnotro.label.gui.fragments.event.chat.control.EventChatControl;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.List;

/**
 * The live chat of an event (channel = event id): the messages, newest at the bottom, and a send
 * box hidden while the chat is frozen. Sending needs a signed-in user and a non-empty text.
 */
public class EventChatFragment extends BaseFragment<EventChatFragmentBinding> implements EventChatControl.IOnChatListener {

    /**
     * Stays null when the bundle was null or held no event. onFragmentReady then starts no chat
     * and onSend returns early.
     */
    private Event event;
    /**
     * Newest message at index 0. The adapter holds this same list, so it is changed in place and
     * never reassigned.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private EventChatAdapter adapter;

    public static EventChatFragment newInstance(Event event, AwsAnalyticsParams params) {
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        arguments.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        EventChatFragment fragment = new EventChatFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) event = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_EVENT"), Event.class);
    }

    @Override
    protected EventChatFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return EventChatFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onInitComponents() {
        // The third argument, reverseLayout true, draws index 0 at the bottom. The newest message,
        // kept at index 0, therefore appears lowest.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        adapter = new EventChatAdapter(getBinding().recyclerView, messages, event);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().itemSend.setOnClickListener(v -> onSend());
    }

    @Override
    public void onFragmentReady(EventChatFragmentBinding binding) {
        if (event != null) new EventChatControl(this).start(event.getId(), this);
    }

    private void onSend() {
        // getText() may return null, which counts as empty. Trimming makes a message of only
        // spaces empty as well, so it is not sent.
        String text = getBinding().itemMessageInput.getText() != null ? getBinding().itemMessageInput.getText().toString().trim() : "";
        // When any check fails, the typed text stays in the box. It is cleared only after the send
        // call.
        if (TextUtils.isEmpty(text) || event == null || !GlobalUser.getInstance().isLogged(true)) return;
        EventChatControl.onSendMessage(event.getId(), text);
        getBinding().itemMessageInput.setText("");
    }

    /**
     * Linear search on ts and username together; returns -1 when nothing matches. Example: a
     * message with ts 1000 by user "a" matches an entry with ts 1000 by "a", but not one with ts
     * 1000 by "b".
     */
    private int indexOf(ChatMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage item = messages.get(i);
            if (item.ts == message.ts && TextUtils.equals(item.username, message.username)) return i;
        }
        return -1;
    }

    @Override
    public void onPreviewMessage(List<ChatMessage> list) {
        // Refills the existing list instead of assigning a new one, because the adapter was built
        // on this exact list object.
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        onShowNoDataCheck(messages);
    }

    @Override
    public void onMessageReceived(ChatMessage message) {
        // Drops a message that is already in the list (same ts and username), for example one
        // already loaded by the preview.
        if (indexOf(message) >= 0) return;
        // Inserted at index 0 because the list is newest first; the reversed layout shows it at
        // the bottom.
        messages.add(0, message);
        adapter.notifyDataSetChanged();
        onShowNoDataCheck(messages);
    }

    @Override
    public void onMessageUpdated(ChatMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            // Updates for a message that is not in the list are ignored, not added.
            messages.set(index, message);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onMessageRemoved(ChatMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFreeze() {
        // Returns early when the fragment is not attached, so a late freeze callback touches no
        // views.
        if (!isAdded()) return;
        getBinding().itemSendParent.setVisibility(View.GONE);
        getBinding().itemFrozen.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnFreeze() {
        if (!isAdded()) return;
        getBinding().itemSendParent.setVisibility(View.VISIBLE);
        getBinding().itemFrozen.setVisibility(View.GONE);
    }

    @Override
    public void onException(Throwable throwable) {
        onShowError(throwable);
    }

    @Override
    public void onStartLoad() {
        onShowLoad(true);
    }

    @Override
    public void onStopLoad() {
        onHideLoad();
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Organization and login changes only refresh the adapter; the messages list itself is
        // left unchanged.
        adapter.onUpdate();
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
        adapter.onUpdate();
    }

    @Override
    public void onUserUpdate(User user) {
    }
}
