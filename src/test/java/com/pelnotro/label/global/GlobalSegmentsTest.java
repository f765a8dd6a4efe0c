/*
 * Checks GlobalSegments.isValidForRestrictedAccess against the favorite segments stored through
 * setFavoritesSettings on the shared singleton. An event with no segments passes, and so does an
 * object that is not an Event. An event passes when one of its segments is among the favorites and
 * is refused otherwise. The settings are replaced between checks, so each assertion reads whatever
 * was set just before it.
 */
package com.pelnotro.label.global;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Segment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;

/** Restricted content is open to users holding one of its segments and refused to others. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSegmentsTest {

    /**
     * Builds an Event whose only field set is its list of accessibility segments; with no
     * arguments the list is empty, which the test treats as unrestricted content.
     */
    private static Event event(String... segments) {
        Event event = new Event();
        event.setSegmentsAccessibility(Arrays.asList(segments));
        return event;
    }

    @Test
    public void accessFollowsUserSegments() {
        Segment vip = new Segment();
        vip.setId("vip");
        LinkedHashMap<String, Segment> favorites = new LinkedHashMap<>();
        favorites.put("vip", vip);
        // The user holds only the vip segment, keyed by its id; the first map given to
        // FavoritesSettings stays empty in every case here.
        GlobalSegments.getInstance().setFavoritesSettings(new FavoritesSettings(new LinkedHashMap<>(), favorites));

        assertTrue(GlobalSegments.getInstance().isValidForRestrictedAccess(event(), false));
        assertTrue(GlobalSegments.getInstance().isValidForRestrictedAccess(event("kids", "vip"), false));
        assertFalse(GlobalSegments.getInstance().isValidForRestrictedAccess(event("kids"), false));
        // An argument that is not an Event is also let through.
        assertTrue(GlobalSegments.getInstance().isValidForRestrictedAccess(new Object(), false));

        // With the favorites cleared, an event restricted to vip flips from open to refused, so
        // the check reads the settings at call time.
        GlobalSegments.getInstance().setFavoritesSettings(new FavoritesSettings(new LinkedHashMap<>(), new LinkedHashMap<>()));
        assertFalse(GlobalSegments.getInstance().isValidForRestrictedAccess(event("vip"), false));
    }
}
