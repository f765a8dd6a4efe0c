/*
 * Opens menu entries through MenuOption.onAction, using the open and rowTexts helpers from
 * ContentScreensTest, and checks the rows they list from a LocalBackendServer started and stopped
 * around each test. The partner test follows a row tap into the activity the runner settles next.
 * The rewards test finds the offers list among the child fragments of the rewards fragment.
 */
package com.pelnotro.label.gui.content;

import static com.pelnotro.label.gui.content.ContentScreensTest.open;
import static com.pelnotro.label.gui.content.ContentScreensTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.partner.PartnerDetailsScreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.gui.fragments.menu.nav_rewards.menu_reward.offers.RewardsOffersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import local.backend.LocalBackendServer;

/** The menu entries whose targets list what the back end serves, and what their rows open. */
@RunWith(RobolectricTestRunner.class)
public class MenuTargetsTest {
    private LocalBackendServer server;

    @Before
    public void setUp() {
        server = LocalBackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newsEntryListsTheNewsPosts() {
        Activity screen = open(new ScreenRunner(), MenuOption.MENU_NEWS.onAction(null, null));

        assertEquals(List.of("Season opener tickets on sale", "New kit revealed"), rowTexts(screen, R.id.item_title));
    }

    @Test
    public void partnerOfTheListOpensItsDetails() {
        ScreenRunner runner = new ScreenRunner();
        Activity screen = open(runner, MenuOption.MENU_PARTNERS.onAction(null, null));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Taps the first attached row; the expected name belongs to the first partner the server
        // lists.
        list.getChildAt(0).performClick();

        // settle returns the activity the tap started, not the list screen, so the details screen
        // is what gets checked.
        Activity details = runner.settle();

        assertTrue(String.valueOf(details), details instanceof PartnerDetailsScreen);
        assertEquals("Stadium Bakery", ((android.widget.TextView) details.findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void rewardsOffersShowTheRewardsNotBought() {
        FragmentActivity screen = (FragmentActivity) open(new ScreenRunner(), MenuOption.MENU_REWARDS.onAction(null, null));
        // The first fragment in the host is the rewards container; the offers list lives in one of
        // its child fragments, matched by exact class, so subclasses would not match.
        Fragment rewards = screen.getSupportFragmentManager().getFragments().get(0);
        Fragment offers = rewards.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == RewardsOffersFragment.class).findFirst().get();

        assertEquals(List.of("Free croissant", "Scarf"), rowTexts(offers.requireView(), R.id.item_title));
    }
}
