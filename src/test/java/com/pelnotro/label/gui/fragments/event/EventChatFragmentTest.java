/*
 * Opens the event centre on a chat-enabled event and selects its chat tab by posting the tab title
 * on the app bus. It then drives the chat through the fragment's binding while watching or writing
 * the Realtime Database nodes chat/channels/<id>/messages and freeze. One test checks that a blank
 * message is not written, and that a real one reaches both an independent listener and the chat
 * list. The other checks that setting freeze swaps the send box for the frozen notice. The user is
 * signed out after each test.
 */
package com.pelnotro.label.gui.fragments.event;

import static com.pelnotro.label.gui.fragments.event.EventTestSupport.next;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.signIn;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.event.chat.EventChatFragment;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.FirebaseWrapper;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.telranor.sdk.model.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The chat tab of the event centre, on the Realtime Database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventChatFragmentTest {

    /**
     * Returns the chat fragment once it is attached and has a view; waitFor keeps idling the main
     * looper until then, and fails when its attempts run out.
     */
    private static EventChatFragment openChat(Event event) {
        EventCenterScreen.openScreen(event, new AwsAnalyticsParams.Builder().build());
        EventCenterScreen screen = next(EventCenterScreen.class);
        // The tab is selected by posting its title string on the bus rather than by a click.
        AppBusProvider.getInstance().postObject(screen.getString(R.string.event_center_tab_chat));
        return waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof EventChatFragment && f.getView() != null) return (EventChatFragment) f;
            return null;
        });
    }

    @After
    public void signOutAfter() {
        EventTestSupport.signOut();
    }

    @Test
    public void sentMessageReachesOtherListenersAndEmptyOneIsNotSent() {
        signIn("fan7");
        Event event = new Event();
        event.setId("e1");
        event.setShowChatTab(true);
        EventChatFragment chat = openChat(event);

        List<String> seen = new ArrayList<>();
        // A second listener on the same messages node, separate from the fragment, records the
        // message texts of each snapshot in order.
        FirebaseWrapper.getInstance().getFirebaseChatDatabase().getReference().child("chat").child("channels").child("e1").child("messages")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Each snapshot carries the whole node, so the list is rebuilt instead of
                        // appended to.
                        seen.clear();
                        for (DataSnapshot child : snapshot.getChildren()) seen.add(child.getValue(ChatMessage.class).message);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
        // Waits for the first snapshot; the node must already hold at least one message, because
        // an empty list counts as not ready.
        int before = waitFor(() -> seen.isEmpty() ? null : seen.size());

        // Whitespace-only text is sent first; had it been written, the count below would rise by
        // two instead of one.
        chat.getBinding().itemMessageInput.setText("   ");
        chat.getBinding().itemSend.performClick();
        chat.getBinding().itemMessageInput.setText("Great match");
        chat.getBinding().itemSend.performClick();

        waitFor(() -> seen.size() > before);
        // Exactly one more message than before shows that the blank one was dropped.
        assertEquals(before + 1, seen.size());
        assertEquals("Great match", seen.get(seen.size() - 1));
        // The fragment's own list must also reach before + 1 items, not only the database.
        assertEquals("Great match", waitFor(() -> chat.getBinding().recyclerView.getAdapter().getItemCount() == before + 1 ? "Great match" : null));
    }

    @Test
    public void frozenChatHidesTheSendBox() {
        Event event = new Event();
        event.setId("e1");
        event.setShowChatTab(true);
        EventChatFragment chat = openChat(event);
        // The send box is shown before the chat is frozen; this test runs with no user signed in.
        assertEquals(View.VISIBLE, chat.getBinding().itemSendParent.getVisibility());
        // Writing true to the freeze node is what the open fragment reacts to.
        FirebaseWrapper.getInstance().getFirebaseChatDatabase().getReference().child("chat").child("channels").child("e1").child("freeze").setValue(true);
        waitFor(() -> chat.getBinding().itemSendParent.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, chat.getBinding().itemFrozen.getVisibility());
    }
}
