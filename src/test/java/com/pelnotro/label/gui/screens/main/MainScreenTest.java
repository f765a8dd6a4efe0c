package com.pelnotro.label.gui.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.gui.controls.start.StartRGPDControl;
import com.pelnotro.label.gui.screens.ScreenRunner;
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
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(com.pelnotro.label.R.id.item_title);
            if (title != null && "Settings".contentEquals(title.getText())) {
                row.performClick();
            }
        }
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
