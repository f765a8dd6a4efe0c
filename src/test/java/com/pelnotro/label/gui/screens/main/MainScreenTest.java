package com.pelnotro.label.gui.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.gui.controls.start.StartRGPDControl;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.settings.UserSettingsScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;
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

    @Test
    public void drawerEntryOpensItsTarget() {
        ScreenRunner runner = new ScreenRunner();
        MainScreen main = (MainScreen) runner.start(StartScreen.class);
        main.getSecondaryMenu().onDrawerOpen();
        runner.settle();
        assertTrue(main.getSecondaryMenu().isDrawerOpen());

        RecyclerView list = main.getSecondaryMenu().getRecyclerView();
        Menu menu = main.getSecondaryMenu().getCurrentMenu();
        int settings = 0;
        while (menu.getItem(settings).getItemId() != MenuOption.MENU_SETTINGS.getMenuItemId()) settings++;
        list.scrollToPosition(settings);
        runner.settle();
        list.findViewHolderForAdapterPosition(settings).itemView.performClick();
        Activity top = runner.settle();

        assertTrue(String.valueOf(top), top instanceof UserSettingsScreen);
    }

    @Test
    public void startUpPromptAsksTheDataConsent() {
        ScreenRunner runner = new ScreenRunner();
        MainScreen main = (MainScreen) runner.start(StartScreen.class);
        for (int i = 0; i < 10 && !ScreenRunner.describe(main).contains("Your data"); i++) {
            runner.settle();
        }

        assertTrue(ScreenRunner.click(main, "Accept"));
        runner.settle();

        assertTrue(AppPreferences.getInstance().getConsentData().getAccepted());
        assertFalse(StartRGPDControl.getInstance().isAvailableRGPDConsent());
    }
}
