/*
 * Robolectric tests of the onboarding slides shown at app start. Each test starts
 * LocalBackendServer and sets the onboarding flag before launching StartScreen through
 * ScreenRunner, and tearDown stops the server. The tests check that the intro comes first and that
 * its last slide leads to MainScreen. They also check that the default location and notification
 * slides appear when the server is down or every configured screen is disabled, and that the
 * language slide switches the app locale.
 */
package com.pelnotro.label.gui.screens.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.intro.adapter.IntroScreenAdapter;
import com.pelnotro.label.gui.screens.intro.sliders.IntroFavoritesFragment;
import com.pelnotro.label.gui.screens.intro.sliders.IntroLocationFragment;
import com.pelnotro.label.gui.screens.intro.sliders.IntroNotificationsFragment;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.utils.language.AppLocale;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        // The flag is set before each start so the tests can expect IntroScreen on top; the first
        // test checks that finishing the intro turns it off again.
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
        // The pager is moved without animation to its last index, count minus one, so the single
        // tap on itemNext below is expected to end the intro.
        int last = intro.getBinding().viewPager.getAdapter().getCount() - 1;
        intro.getBinding().viewPager.setCurrentItem(last, false);
        intro.getBinding().itemNext.performClick();
        // settle returns the Activity now on top, and the assertion message prints it when it is
        // not MainScreen.
        top = runner.settle();

        assertTrue(String.valueOf(top), top instanceof MainScreen);
        assertFalse(AppPreferences.getInstance().isShowOnboard());
    }

    @Test
    public void withoutTheOnboardingDataTheDefaultSlidesShow() {
        // Stopping the server before the start leaves the app without onboarding data; exactly two
        // slides are then expected, location first and notifications second.
        server.stop();
        IntroScreen intro = (IntroScreen) new ScreenRunner().start(StartScreen.class);

        IntroScreenAdapter slides = (IntroScreenAdapter) intro.getBinding().viewPager.getAdapter();
        assertEquals(2, slides.getCount());
        assertTrue(slides.getItem(0) instanceof IntroLocationFragment);
        assertTrue(slides.getItem(1) instanceof IntroNotificationsFragment);
    }

    @Test
    public void anOnboardingWithNoShownScreenFallsBackToTheDefaultSlides() {
        // The server's onboarding screens are replaced by one screen of type custom with enabled
        // false, so no configured screen is shown; only the last slide is checked to be the
        // notifications one.
        JsonObject custom = new JsonObject();
        custom.addProperty("type", "custom");
        custom.addProperty("enabled", false);
        JsonArray screens = new JsonArray();
        screens.add(custom);
        server.getData().getAsJsonObject("onboarding").add("screens", screens);
        IntroScreen intro = (IntroScreen) new ScreenRunner().start(StartScreen.class);

        IntroScreenAdapter slides = (IntroScreenAdapter) intro.getBinding().viewPager.getAdapter();
        assertTrue(slides.getItem(slides.getCount() - 1) instanceof IntroNotificationsFragment);
    }

    @Test
    public void pickingALanguageSwitchesTheAppLanguage() {
        ScreenRunner runner = new ScreenRunner();
        IntroScreen intro = (IntroScreen) runner.start(StartScreen.class);
        // Slide 0 is cast to IntroFavoritesFragment, so with the server data the first slide must
        // be the language list.
        IntroFavoritesFragment languages = (IntroFavoritesFragment) ((IntroScreenAdapter) intro.getBinding().viewPager.getAdapter()).getItem(0);

        // Tapping the check box of row 1 should change both the live locale and the stored one.
        languages.getBinding().itemRecycler.getChildAt(1).findViewById(R.id.item_check_box).performClick(); // "Français"
        runner.settle();

        assertEquals("fr", AppLocale.getInstance().getLocaleLanguage());
        assertEquals("fr", AppPreferences.getInstance().getAppLocale().getLanguage());
    }
}
