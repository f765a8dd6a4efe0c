/*
 * Opens the event centre on hand-built events and inspects the RecyclerView of the overview tab.
 * The first test compares the block types in the adapter with those the event's flags turn on. The
 * second finds the chat block, destroys the screen, pushes a late message to the Realtime Database
 * and checks that the block's message count does not change. Both tests start signed out and share
 * one LocalBackendServer started once for the class.
 */
package com.pelnotro.label.gui.fragments.event;

import static com.pelnotro.label.gui.fragments.event.EventTestSupport.next;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.row;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.config.internal.EventBlockType;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.event.overview.EventOverviewFragment;
import com.pelnotro.label.gui.fragments.event.overview.blocks.chat.EventOverviewChat;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.logic.models.ChatMessage;
import com.pelnotro.label.logic.services.firebase.FirebaseWrapper;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.PartnerDetails;
import com.telranor.sdk.model.PartnerSimple;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import local.backend.LocalBackendServer;

/** The overview tab of the event centre shows the blocks the event's flags select. */
@RunWith(RobolectricTestRunner.class)
public class EventOverviewFragmentTest {

    private static LocalBackendServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalBackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheBlocksTheFlagsSelect() {
        // Starts with no user signed in, whatever an earlier test left behind.
        EventTestSupport.signOut();
        Event event = new Event();
        event.setId("e4");
        event.setGame(true);
        event.setPhotosEnabled(true);
        event.setShowChatTab(true);
        event.setEnableMoodsRates(true);
        PartnerSimple sponsor = new PartnerSimple();
        // A sponsor with empty details attached; the sponsor block is expected first in the list.
        sponsor.setDetails(new PartnerDetails());
        event.setSponsor(sponsor);
        EventCenterScreen.openScreen(event, new AwsAnalyticsParams.Builder().build());
        EventCenterScreen screen = next(EventCenterScreen.class);
        // The overview fragment and its adapter arrive after the screen starts, so this polls
        // until the list has an adapter.
        RecyclerView list = waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof EventOverviewFragment && f.getView() != null) {
                    RecyclerView r = ((EventOverviewFragment) f).getBinding().recyclerView;
                    if (r.getAdapter() != null) return r;
                }
            return null;
        });

        // No RSVP (not enabled), no cards (no links), no description (none); the m-tickets block
        // follows the organization, not the event.
        List<Object> shown = new ArrayList<>(((BaseAdapter<?>) list.getAdapter()).getItems());
        // remove(Object) drops the first occurrence of the enum value, and returns false if there
        // is none, so the comparison holds whether or not the organization adds that block.
        shown.remove(EventBlockType.BLOCK_M_TICKETS);
        // List equality also checks order, so blocks in a different order fail this as well.
        assertEquals(List.of(EventBlockType.BLOCK_SPONSOR, EventBlockType.BLOCK_PHOTOS, EventBlockType.BLOCK_MOOD_RATE,
                EventBlockType.BLOCK_SUMMARY, EventBlockType.BLOCK_CHAT, EventBlockType.BLOCK_RESULTS), shown);
    }

    @Test
    public void chatBlockStopsListeningOnceTheScreenIsLeft() {
        EventTestSupport.signOut();
        Event event = new Event();
        event.setId("e9");
        event.setShowChatTab(true);
        EventCenterScreen.openScreen(event, new AwsAnalyticsParams.Builder().build());
        // The intent is taken directly, not through next, so the test keeps the ActivityController
        // and can drive the screen's lifecycle itself.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityController<EventCenterScreen> screen = Robolectric.buildActivity(EventCenterScreen.class, intent).setup();
        EventOverviewChat chat = waitFor(() -> {
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
                if (f instanceof EventOverviewFragment && f.getView() != null) {
                    RecyclerView list = ((EventOverviewFragment) f).getBinding().recyclerView;
                    // continue moves to the next fragment while this one's adapter is not set yet.
                    if (list.getAdapter() == null) continue;
                    for (int i = 0; i < list.getAdapter().getItemCount(); i++)
                        if (row(list, i) instanceof EventOverviewChat) return (EventOverviewChat) row(list, i);
                }
            return null;
        });
        // The count text before the screen is left, compared again at the end.
        String count = chat.getBinding().itemMessagesCount.getText().toString();

        // Runs pause, stop and destroy in that order, the lifecycle a user leaving the screen goes
        // through.
        screen.pause().stop().destroy();
        FirebaseWrapper.getInstance().getFirebaseChatDatabase().getReference().child("chat").child("channels").child("e9").child("messages")
                .push().setValue(new ChatMessage(false, false, "Late message", 1L, "fan", null));
        // Idling delivers any callback still registered, so an unchanged count shows that the
        // block no longer receives updates.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, chat.getBinding().itemMessagesCount.getText().toString());
    }
}
