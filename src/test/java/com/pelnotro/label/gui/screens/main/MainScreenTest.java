/*
 * Robolectric tests of MainScreen navigation through the secondary drawer menu and the bottom bar.
 * setUp starts LocalBackendServer and turns onboarding off so that launching StartScreen ends on
 * MainScreen, and tearDown stops the server. clickDrawerEntry opens the drawer, finds the row
 * whose menu item id matches the option and taps it. The tests check that a drawer entry opens its
 * screen and that back returns home. They also check that reselecting a tab leaves the main looper
 * able to go idle, that the drawer stays closed and that the data consent prompt works.
 */
package com.pelnotro.label.gui.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.gui.controls.start.StartRGPDControl;
import com.pelnotro.label.gui.fragments.menu.nav_home.HomeFragment;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.settings.UserSettingsScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.gui.view.navigation.BottomNavigation;
import com.pelnotro.label.logic.preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private LocalBackendServer server;

    @Before
    public void setUp() {
        server = LocalBackendServer.start();
        AppPreferences.getInstance().setShowOnboard(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the drawer and taps the given entry. */
    private static void clickDrawerEntry(ScreenRunner runner, MainScreen main, MenuOption option) {
        // Settling after opening lets the drawer's list lay out before it is searched; the
        // assertion stops here if the drawer did not open.
        main.getSecondaryMenu().onDrawerOpen();
        runner.settle();
        assertTrue(main.getSecondaryMenu().isDrawerOpen());

        RecyclerView list = main.getSecondaryMenu().getRecyclerView();
        Menu menu = main.getSecondaryMenu().getCurrentMenu();
        // The row index is found by scanning the current menu for the option's item id, which
        // assumes the list rows follow menu order; if the option is absent, getItem throws once
        // the index passes the end.
        int position = 0;
        while (menu.getItem(position).getItemId() != option.getMenuItemId()) position++;
        // Scrolling and then settling creates a holder for a row that was off screen; without it
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        runner.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void drawerEntryOpensItsTarget() {
        ScreenRunner runner = new ScreenRunner();
        MainScreen main = (MainScreen) runner.start(StartScreen.class);
        clickDrawerEntry(runner, main, MenuOption.MENU_SETTINGS);
        Activity top = runner.settle();

        assertTrue(String.valueOf(top), top instanceof UserSettingsScreen);
    }

    @Test
    public void backAfterADrawerEntryReturnsHomeAndReselectingATabEnds() {
        ScreenRunner runner = new ScreenRunner();
        MainScreen main = (MainScreen) runner.start(StartScreen.class);
        clickDrawerEntry(runner, main, MenuOption.MENU_PARTNERS);
        runner.settle();
        // The partners entry replaces the home fragment, so back should restore HomeFragment and
        // select the home item in the bar.
        assertFalse(main.getPrimaryMenu().getCurrentFragment() instanceof HomeFragment);

        main.getOnBackPressedDispatcher().onBackPressed();
        runner.settle();
        BottomNavigation bar = main.getPrimaryMenu().getBottomNavigationBar();
        assertTrue(main.getPrimaryMenu().getCurrentFragment() instanceof HomeFragment);
        assertEquals(MenuOption.MENU_HOME.getMenuItemId(), bar.getSelectedItemId());

        // Events is tapped twice: the first tap selects the tab and the second reselects the tab
        // already shown.
        bar.findViewById(MenuOption.MENU_EVENTS.getMenuItemId()).performClick();
        runner.settle();
        bar.findViewById(MenuOption.MENU_EVENTS.getMenuItemId()).performClick();
        // Main looper tasks are run one at a time, at most 100; if the reselect kept posting new
        // work the looper would still be busy after the loop and the idle assertion fails.
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void reselectingTheShownTabAfterMoreKeepsTheDrawerClosed() {
        ScreenRunner runner = new ScreenRunner();
        MainScreen main = (MainScreen) runner.start(StartScreen.class);
        BottomNavigation bar = main.getPrimaryMenu().getBottomNavigationBar();
        // Events is shown, then More is tapped and the drawer is closed by hand, so the later tap
        // on Events reselects the shown tab and must not leave the drawer open.
        bar.findViewById(MenuOption.MENU_EVENTS.getMenuItemId()).performClick();
        runner.settle();
        bar.findViewById(MenuOption.MENU_MORE.getMenuItemId()).performClick();
        runner.settle();
        main.getSecondaryMenu().onDrawerClose();
        runner.settle();

        bar.findViewById(MenuOption.MENU_EVENTS.getMenuItemId()).performClick();
        runner.settle();
        assertFalse(main.getSecondaryMenu().isDrawerOpen());
    }

    @Test
    public void startUpPromptAsksTheDataConsent() {
        ScreenRunner runner = new ScreenRunner();
        MainScreen main = (MainScreen) runner.start(StartScreen.class);
        // The consent prompt can appear only after several passes, so settle runs up to ten times
        // until the screen's description contains its title text.
        for (int i = 0; i < 10 && !ScreenRunner.describe(main).contains("Your data"); i++) {
            runner.settle();
        }

        // ScreenRunner.click must return true, so a missing Accept control fails the test here.
        assertTrue(ScreenRunner.click(main, "Accept"));
        runner.settle();

        // Accepting must both store the consent as accepted and make the consent no longer
        // available to show.
        assertTrue(AppPreferences.getInstance().getConsentData().getAccepted());
        assertFalse(StartRGPDControl.getInstance().isAvailableRGPDConsent());
    }
}
