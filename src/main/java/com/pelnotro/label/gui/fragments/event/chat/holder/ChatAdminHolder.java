/*
 * Binds one admin chat message: an optional day header above it, the message text, and a top
 * margin that depends on whether that header is shown.
 */
package com.pelnotro.label.gui.fragments.event.chat.holder;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.ChatAdminMessageBinding;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.fragments.event.chat.adapter.EventChatAdapter;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.utils.date.AppDate;
import com.blankj.utilcode.util.ConvertUtils;

public class ChatAdminHolder extends BaseHolder<ChatAdminMessageBinding, EventChatAdapter> {

    private final Event event;

    // ****************************************************************************************** //
    // ************************************** CONSTRUCTORS ************************************** //

    public ChatAdminHolder(@NonNull ChatAdminMessageBinding binding, @Nullable EventChatAdapter adapter, final Event event) {
        super(binding, adapter);
        this.event = event;
    }


    // ****************************************************************************************** //
    // ************************************** BIND METHODS ************************************** //

    public void bind(final ChatMessage message, final boolean showDate, final int currentPosition, final int previousPosition, final int totalItems) {
        addDate(message, showDate);
        addMessage(message);

        // Refresh layout params
        final LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(-1, -2);
        // The width fills the parent and the height wraps the content; the top gap is 8dp when the
        // day header is shown and 16dp otherwise.
        params.topMargin = ConvertUtils.dp2px(showDate ? 8 : 16);
        // New params are created on every bind, so a recycled row never keeps the margin of the
        // message it showed before.
        getBinding().chatMessageContainer.setLayoutParams(params);
    }


    // ****************************************************************************************** //
    // ************************************** INITIALIZE UI METHODS ***************************** //

    private void addDate(final ChatMessage message, final boolean showDate) {
        // Configure chat date
        getBinding().chatDateContent.chatMessageDate.setVisibility(showDate ? VISIBLE : GONE);
        // The date is formatted even when hidden, with the pattern weekday name, two-digit day of
        // month and month name.
        getBinding().chatDateContent.chatMessageDate.setText(AppDate.DATE.fromMilliseconds(message.ts, "EEEE, dd MMMM"));
    }

    /**
     * The text is set straight from the message, so a null message leaves the view empty.
     */
    private void addMessage(final ChatMessage message) {
        // Configure chat message
        getBinding().chatMessage.setText(message.message);
    }

}
