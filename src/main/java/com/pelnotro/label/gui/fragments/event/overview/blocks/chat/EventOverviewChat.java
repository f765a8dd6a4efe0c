/*
 * Shows the event chat block: the message count, the newest message's author avatar or initials,
 * the author's name and text, and a button that posts the chat tab title on the app bus. On the
 * first bind it creates a Firebase query over the event channel's messages, ordered by ts, and a
 * value listener, then keeps one registration live. The attach-state listener set up in the
 * constructor drops that registration when the block leaves the window and restores it on return.
 * Each data change rebuilds the whole list and redraws the block through addLastMessage.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.chat;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.EventOverviewChatBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.logic.services.firebase.FirebaseWrapper;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.image.load.AppImage;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EventOverviewChat extends EventOverviewBase<EventOverviewChatBinding, EventOverviewAdapter> {

    public EventOverviewChat(EventOverviewChatBinding binding, EventOverviewAdapter baseScreen) {
        super(binding, baseScreen);
        // The messages listener runs only while the block is on screen: it is removed when the
        // block leaves the window (screen left or block recycled) and added again on its return.
        getItemView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Guarded because the view can attach before the first bind has created the query
                // and listener. Removing first avoids a second registration when bind has already
                // added one.
                if (messagesQuery != null && messagesListener != null) {
                    removeListener(messagesQuery, messagesListener);
                    messagesQuery.addValueEventListener(messagesListener);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                removeListener(messagesQuery, messagesListener);
            }
        });
    }

    public void bind(Event item) {
        addMessagesListener(item);
    }

    /**
     * Created on the first bind and reused by later binds and by the attach-state callbacks. Both
     * stay null until bind runs, which the attach handler checks.
     */
    private Query messagesQuery;
    private ValueEventListener messagesListener;

    private void addMessagesListener(Event item) {
        if(messagesQuery == null) {
            messagesQuery = FirebaseWrapper.getInstance().getFirebaseChatDatabase().getReference().child("chat").child("channels").child(item.getId()).child("messages").orderByChild("ts");
        }

        if(messagesListener == null) {
            messagesListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    List<ChatMessage> messages = new ArrayList<>();
                    try {
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            // Children arrive in ascending ts order and each is inserted at the
                            // front, so the list ends newest first. For example, ts 1, 2, 3 become
                            // [3, 2, 1], and index 0 is the last message.
                            messages.add(0, ds.getValue(ChatMessage.class));
                        }
                    } catch (Exception e) {
                        AppExceptionManager.getInstance().logException(e);
                    }
                    addLastMessage(messages);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    AppExceptionManager.getInstance().logException(new Throwable(error.getMessage()));
                    // When the read is cancelled, the block falls back to a zero count and the
                    // empty-chat texts.
                    addLastMessage(new ArrayList<>());
                }
            };
        }
        // Removing before adding keeps a single registration when bind runs again on the same
        // holder.
        removeListener(messagesQuery, messagesListener);
        messagesQuery.addValueEventListener(messagesListener);
        // Draws the empty state right away, so the block shows placeholder texts until the first
        // snapshot arrives.
        addLastMessage(new ArrayList<>());
    }

    private void addLastMessage(List<ChatMessage> messages) {
        getBinding().itemMessagesCount.setText(String.format(Locale.getDefault(), getBaseScreen().getString(R.string.event_center_chat_messages), messages.size()));

        ChatMessage lastMessage = messages.size() > 0 ? messages.get(0) : null;
        if (lastMessage != null && !TextUtils.isEmpty(lastMessage.userImage)) {
            AppImage.getInstance().user(lastMessage.userImage, getBinding().itemIconImg, AppImage.USER_DEFAULT_SIZE, false);

            getBinding().itemIconTxt.setVisibility(View.GONE);
            getBinding().itemIconImg.setVisibility(View.VISIBLE);
        } else {
            if(lastMessage != null) {
                // Initials are the first two characters of the username, e.g. "chatter" gives
                // "ch". Names shorter than two characters leave the text empty.
                getBinding().itemIconTxt.setText(!TextUtils.isEmpty(lastMessage.username) && lastMessage.username.length() >= 2 ? lastMessage.username.substring(0, 2) : "");
                getBinding().itemIconTxt.setVisibility(View.VISIBLE);
                getBinding().itemIconImg.setVisibility(View.GONE);
            }
        }
        getBinding().itemUser.setText(lastMessage != null && !TextUtils.isEmpty(lastMessage.username) ? lastMessage.username : getBaseScreen().getString(R.string.no_data_chat_title));

        getBinding().itemMessage.setText(lastMessage != null && !TextUtils.isEmpty(lastMessage.getMessage()) ? lastMessage.getMessage() : getBaseScreen().getString(R.string.no_data_chat_message));

        getBinding().itemOpenChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBusProvider.getInstance().postObject(getBaseScreen().getString(R.string.event_center_tab_chat));
            }
        });
    }

    private void removeListener(@Nullable Query query, @Nullable ValueEventListener listener) {
        if(query != null && listener != null) {
            query.removeEventListener(listener);
        }
    }
}
