package com.pelnotro.label.gui.screens.intro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.logic.preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {
    private LocalBackendServer server;

    @Before
    public void setUp() {
        server = LocalBackendServer.start();
        AppPreferences.getInstance().setShowOnboard(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onboardingShowsFirstAndItsEndOpensMainScreen() {
        ScreenRunner runner = new ScreenRunner();
        Activity top = runner.start(StartScreen.class);
        assertTrue(String.valueOf(top), top instanceof IntroScreen);

        IntroScreen intro = (IntroScreen) top;
        int last = intro.getBinding().viewPager.getAdapter().getCount() - 1;
        intro.getBinding().viewPager.setCurrentItem(last, false);
        intro.getBinding().itemNext.performClick();
        top = runner.settle();

        assertTrue(String.valueOf(top), top instanceof MainScreen);
        assertFalse(AppPreferences.getInstance().isShowOnboard());
    }
}
