/*
 * Chooses an admin or a user holder per message. For each row it decides whether to show a date
 * and a header by comparing the message with the next older one. Days are compared as yyyyMMdd
 * strings formatted from the message timestamp.
 */
package com.pelnotro.label.gui.fragments.event.chat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.ChatAdminMessageBinding;
import com.pelnotro.label.databinding.ChatUserMessageBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.event.chat.holder.ChatAdminHolder;
import com.pelnotro.label.gui.fragments.event.chat.holder.ChatUserHolder;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.utils.date.AppDate;

import java.util.List;

/**
 * Chat messages, newest first, shown in a reversed list so the newest is at the bottom. A row
 * shows the date when its day differs from the older message below it in the list (position + 1),
 * and the author when the author differs.
 */
public class EventChatAdapter extends BaseAdapter<ChatMessage> {

    private final Event event;

    public EventChatAdapter(RecyclerView recyclerView, List<ChatMessage> items, Event event) {
        super(recyclerView, items);
        this.event = event;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns view type 1 for admin messages and 0 for all others. onCreateViewHolder picks
        // the holder class from this value.
        return getItems().get(position).admin ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 1 ? new ChatAdminHolder(ChatAdminMessageBinding.inflate(inflater, parent, false), this, event)
                : new ChatUserHolder(ChatUserMessageBinding.inflate(inflater, parent, false), this, event);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = getItems().get(position);
        // The list is newest first, so position + 1 holds the message shown just above this row.
        // The last index has no older neighbour, so older is null there.
        int previous = position + 1;
        ChatMessage older = previous < getItems().size() ? getItems().get(previous) : null;
        // The oldest message always shows its date. Example: two messages ten minutes apart on
        // either side of midnight give different day strings, so the newer one shows a date.
        boolean showDate = older == null || !TextUtils.equals(getDay(older), getDay(message));
        // older is never dereferenced while null: a null older makes showDate true, and the ||
        // stops before older.admin is read. A header also follows any admin message and any change
        // of username. Admin holders are not given showHeader at all.
        boolean showHeader = showDate || older.admin || !TextUtils.equals(older.getUsername(), message.getUsername());
        if (holder instanceof ChatAdminHolder) ((ChatAdminHolder) holder).bind(message, showDate, position, previous, getItemCount());
        else ((ChatUserHolder) holder).bind(message, showDate, showHeader, position, previous, getItemCount());
    }

    private static String getDay(ChatMessage message) {
        // Formats ts with the yyyyMMdd pattern, so two messages on the same calendar day produce
        // equal strings.
        return AppDate.DATE.fromMilliseconds(message.ts, "yyyyMMdd");
    }
}
