/*
 * Runs the action of the home next-matches block, takes the GeneralScreen it starts, and waits for
 * its calendar list to fill from the LocalBackendServer shared by the class. It checks that events
 * are sorted by start time, with e3 ahead of e4 and e5 left out. It also checks that the ongoing
 * e3 row shows a live tag and two set views while e4's row has no live tag, and that tapping e4
 * opens the event centre on it.
 */
package com.pelnotro.label.gui.fragments.menu.nav_calendar;

import static com.pelnotro.label.gui.fragments.event.EventTestSupport.next;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.row;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.gui.fragments.event.EventTestSupport;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructureBlock;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import local.backend.LocalBackendServer;

/** The calendar as the home "next matches" block opens it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    private static LocalBackendServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalBackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads the adapter's items as Events and returns their ids in list order, so indexOf gives
     * adapter positions.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object event : ((com.pelnotro.label.gui.base.adapter.BaseAdapter<?>) list.getAdapter()).getItems()) ids.add(((Event) event).getId());
        return ids;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listsUpcomingEventsOfTheSeasonInOrderAndOpensTheEventCentre() {
        EventTestSupport.signOut();
        // A blank structure block is enough for the action to open the calendar.
        HomeBlockType.BLOCK_NEXT_MATCHES.onAction(new HomePageStructureBlock());
        GeneralScreen screen = next(GeneralScreen.class);
        RecyclerView list = waitFor(() -> {
            RecyclerView r = screen.findViewById(R.id.recycler_view);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        });
        // Upcoming, oldest first (the ongoing e3 leads); the event of the other season is left out.
        List<String> ids = ids(list);
        List<Event> events = (List<Event>) ((com.pelnotro.label.gui.base.adapter.BaseAdapter<?>) list.getAdapter()).getItems();
        // Pairwise check that each start is not before the previous one; equal starts are allowed.
        for (int i = 1; i < events.size(); i++) assertTrue(events.get(i - 1).getStartsAt() <= events.get(i).getStartsAt());
        // indexOf returns -1 for a missing id, so the >= 0 check keeps an absent e3 from passing
        // as being before e4.
        assertTrue(ids.indexOf("e3") >= 0 && ids.indexOf("e3") < ids.indexOf("e4"));
        assertFalse(ids.contains("e5"));

        // The ongoing tennis match is focused: live tag and its sets; the later one is compact.
        View ongoing = waitFor(() -> row(list, ids.indexOf("e3")).itemView.findViewById(R.id.item_live));
        assertEquals(View.VISIBLE, ongoing.getVisibility());
        assertEquals(2, ((ViewGroup) row(list, ids.indexOf("e3")).itemView.findViewById(R.id.item_sets)).getChildCount());
        // findViewById returns null here because the compact row has no live view at all.
        assertNull(row(list, ids.indexOf("e4")).itemView.findViewById(R.id.item_live));

        row(list, ids.indexOf("e4")).itemView.performClick();
        EventCenterScreen centre = next(EventCenterScreen.class);
        assertEquals("e4", centre.getEvent().getId());
    }
}
