/*
 * Watches one chat channel in a Firebase Realtime Database, reports its content to an
 * IOnChatListener, and posts new messages to it. start attaches a lifecycle observer. On the
 * fragment's create event it builds three queries under chat/channels/<channelId> and registers a
 * listener on each: the whole message list ordered by ts, messages from the current moment on, and
 * the freeze flag. On the destroy event it detaches all three. The query and listener fields are
 * the state shared by these two callbacks and the removeListener overloads, while onSendMessage is
 * static and uses none of it.
 */
package com.pelnotro.label.gui.fragments.event.chat.control;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.logic.services.firebase.FirebaseWrapper;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class EventChatControl {

    /**
     * Receives every callback; it is never null-checked, so a null listener fails at the first
     * event.
     */
    private final IOnChatListener listener;
    /**
     * Whole message list ordered by ts; kept in a field so onDestroy can detach its listener.
     */
    private Query previewMessagesRef;
    /**
     * Same path, limited to messages whose ts is at least the time onCreate ran, so it reports
     * what arrives after the chat opened.
     */
    private Query newMessagesRef;
    /**
     * Points at the channel's freeze node, which is read as a Boolean.
     */
    private DatabaseReference freezRef;
    /**
     * The three listener objects are kept so that onDestroy can pass the same instances to
     * removeEventListener; a new instance would detach nothing.
     */
    private ValueEventListener previewMessagesValueListener;
    private ChildEventListener newMessagesRefValueListener;
    private ValueEventListener freezValueEventListener;

    // ****************************************************************************************** //
    // ************************************** CONSTRUCTORS ************************************** //

    public EventChatControl(final IOnChatListener listener) {
        this.listener = listener;
    }

    public void start(final String channelId, final BaseFragment<?> fragment) {
        // A null fragment or an empty channel id leaves the control idle, with no observer, no
        // queries and no callbacks.
        if (fragment == null || TextUtils.isEmpty(channelId)) return;

        // Each call adds a new observer. If the fragment is already past the created state, the
        // lifecycle still delivers onCreate to the new observer, so the queries are built at once.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull final LifecycleOwner owner) {
                // Start loading
                getListener().onStartLoad();

                // Create a set of differents "References" for firebase Live chat event
                previewMessagesRef = FirebaseWrapper.getInstance()
                    .getFirebaseChatDatabase()
                    .getReference()
                    .child("chat")
                    .child("channels")
                    .child(channelId)
                    .child("messages")
                    .orderByChild("ts");

                // The start point is the device clock at onCreate, so onChildAdded fires only for
                // ts at or above it; for example, opened at 5000, a message with ts 4999 is not
                // reported here.
                newMessagesRef = FirebaseWrapper.getInstance()
                    .getFirebaseChatDatabase()
                    .getReference()
                    .child("chat")
                    .child("channels")
                    .child(channelId)
                    .child("messages")
                    .orderByChild("ts")
                    .startAt(System.currentTimeMillis());

                freezRef = FirebaseWrapper.getInstance()
                    .getFirebaseChatDatabase()
                    .getReference()
                    .child("chat")
                    .child("channels")
                    .child(channelId)
                    .child("freeze");

                // Retrieve the list of existing messages when the chat is launched
                onPreviewMessages(previewMessagesRef);

                // Detect when a new message has been sent on the remote database
                onReceiveNewMessage(newMessagesRef);

                // Detect when the chat has been frozen or unfrozen
                onFreezeChat(freezRef);
            }

            @Override
            public void onDestroy(@NonNull final LifecycleOwner owner) {
                // The order of the removals does not matter, and each one is skipped while
                // onCreate has not run and the fields are still null.
                removeListener(previewMessagesRef, previewMessagesValueListener);
                removeListener(newMessagesRef, newMessagesRefValueListener);
                removeListener(freezRef, freezValueEventListener);
                fragment.getLifecycle().removeObserver(this);
            }
        });
    }


    // ****************************************************************************************** //
    // ************************************ REMOVAL METHODS ************************************* //

    private void removeListener(final Query query, final ValueEventListener listener) {
        // Query has separate removeEventListener overloads for value and child listeners, hence
        // the two versions.
        if (query != null && listener != null) query.removeEventListener(listener);
    }

    private void removeListener(final Query query, final ChildEventListener listener) {
        if (query != null && listener != null) query.removeEventListener(listener);
    }


    // ****************************************************************************************** //
    // ************************************* LISTENER METHODS *********************************** //

    public void onPreviewMessages(final Query query) {
        // Detaches any earlier preview listener from this query before the field is replaced, so
        // calling again with the same query does not double the callbacks.
        removeListener(query, previewMessagesValueListener);

        // As a value listener it fires once with the current list and again after every change
        // under messages, each time with the full list.
        previewMessagesValueListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull final DataSnapshot snapshot) {
                final List<ChatMessage> messages = new ArrayList<>();

                // The try wraps the whole loop, so if one child cannot be converted the loop stops
                // there; the messages collected so far are still delivered and the error is only
                // logged.
                try {
                    for (final DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        // Children arrive in ascending ts order, and inserting at index 0 reverses
                        // them: ts 100, 200, 300 become [300, 200, 100], newest first.
                        messages.add(0, dataSnapshot.getValue(ChatMessage.class));
                    }
                } catch (final Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }

                // Stop loading
                getListener().onStopLoad();

                // Trigger callback listener
                getListener().onPreviewMessage(messages);
            }

            // Loading is ended on this path too, before the error is passed on.
            @Override
            public void onCancelled(@NonNull final DatabaseError error) {
                // Stop loading
                getListener().onStopLoad();

                // Trigger callback listener
                getListener().onException(error.toException());
            }
        };

        if (query != null) query.addValueEventListener(previewMessagesValueListener);
    }

    private void onReceiveNewMessage(final Query query) {
        removeListener(query, newMessagesRefValueListener);

        // Each child callback converts one snapshot and forwards it; a conversion failure is
        // logged and only that event is dropped.
        newMessagesRefValueListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull final DataSnapshot snapshot, final String previousChildName) {
                try {
                    final ChatMessage message = snapshot.getValue(ChatMessage.class);

                    // Trigger callback listener
                    getListener().onMessageReceived(message);
                } catch (final Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }
            }

            @Override
            public void onChildChanged(@NonNull final DataSnapshot snapshot, final String previousChildName) {
                try {
                    final ChatMessage message = snapshot.getValue(ChatMessage.class);

                    // Trigger callback listener
                    getListener().onMessageUpdated(message);
                } catch (final Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }
            }

            @Override
            public void onChildRemoved(@NonNull final DataSnapshot snapshot) {
                try {
                    final ChatMessage message = snapshot.getValue(ChatMessage.class);

                    // Trigger callback listener
                    getListener().onMessageRemoved(message);
                } catch (final Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }
            }

            @Override
            public void onChildMoved(@NonNull final DataSnapshot snapshot, final String previousChildName) {
            }

            // Reports the error but does not call onStopLoad, which only the preview listener
            // calls.
            @Override
            public void onCancelled(@NonNull final DatabaseError error) {
                // Trigger callback listener
                getListener().onException(error.toException());
            }
        };

        if (query != null) query.addChildEventListener(newMessagesRefValueListener);
    }

    private void onFreezeChat(final DatabaseReference reference) {
        removeListener(reference, freezValueEventListener);

        freezValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull final DataSnapshot snapshot) {
                try {
                    // The reference points at the freeze node, so its own snapshots carry that
                    // key.
                    if (snapshot.getKey() != null && snapshot.getKey().equals("freeze")) {
                        // A missing node gives a null value and no callback, and the UI keeps its
                        // current state.
                        if (snapshot.getValue() != null) {
                            // A value that is not a Boolean makes the cast throw; this is caught
                            // and logged and no callback fires.
                            if ((Boolean) snapshot.getValue()) getListener().onFreeze();
                            else getListener().onUnFreeze();
                        }
                    }
                } catch (final Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }
            }

            // Errors here are only logged; the listener is not told.
            @Override
            public void onCancelled(@NonNull final DatabaseError error) {
                // Log the error
                AppExceptionManager.getInstance().logException(new Throwable(error.getMessage()));
            }
        };

        if (reference != null) reference.addValueEventListener(freezValueEventListener);
    }

    /**
     * Static, so it needs no started instance; it writes one message to the channel's messages
     * node.
     */
    public static void onSendMessage(final String channelId, final String newMessageText) {
        if (channelId == null || TextUtils.isEmpty(channelId)) return;

        final String username;
        final String userImage;

        // The sender name and icon follow the same business-mode rule that ChatUserHolder uses to
        // hide the report button on the user's own messages.
        if (GlobalOrganization.getInstance().isBusinessModeEnabled()) {
            username = GlobalUser.getInstance().getDisplayName();
            userImage = GlobalUser.getInstance().getBusinessIconUrl();
        } else {
            username = GlobalUser.getInstance().getAWSUser().getUsername();
            userImage = GlobalUser.getInstance().getIconUrl();
        }

        // push creates a child with a new unique key, so each call adds a message rather than
        // overwriting one; ts is the sender's clock in milliseconds.
        FirebaseWrapper.getInstance()
            .getFirebaseChatDatabase()
            .getReference()
            .child("chat")
            .child("channels")
            .child(channelId)
            .child("messages")
            .push()
            .setValue(new ChatMessage(false, false, newMessageText, System.currentTimeMillis(), username, userImage));
    }


    // ****************************************************************************************** //
    // ********************************** GETTERS / SETTERS ************************************* //

    private IOnChatListener getListener() {
        return listener;
    }


    // ****************************************************************************************** //
    // ************************************** IONCHATLISTENER *********************************** //

    public interface IOnChatListener {
        void onFreeze();

        void onUnFreeze();

        void onMessageUpdated(final ChatMessage message);

        void onMessageRemoved(final ChatMessage message);

        void onMessageReceived(final ChatMessage message);

        /**
         * Gets the full list newest first, and again after each change.
         */
        void onPreviewMessage(final List<ChatMessage> messages);

        void onException(final Throwable throwable);

        /**
         * Called from onCreate before any query is built; onStopLoad follows only from the preview
         * listener's data or cancel callback.
         */
        void onStartLoad();

        void onStopLoad();
    }

}
