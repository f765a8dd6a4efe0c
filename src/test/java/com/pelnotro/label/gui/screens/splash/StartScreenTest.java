/*
 * Starts the app at StartScreen through ScreenRunner, with a LocalBackendServer running for each
 * test and onboarding off, and checks where the start ends. A plain start must reach MainScreen
 * with a HOME fragment and an events menu titled from server data. A start with a notification
 * extra must reach MainScreen with advertising off and must also open the notification's link as
 * another activity. An organization whose status is disabled must leave the app on StartScreen,
 * with one screen shown and the no-longer-supported title.
 */
package com.pelnotro.label.gui.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.StandInData;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.logic.preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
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
    public void startReachesMainScreenWithTheFirestoreMenus() {
        Activity top = new ScreenRunner().start(StartScreen.class);

        // String.valueOf(top) names the activity actually reached when this check fails.
        assertTrue(String.valueOf(top), top instanceof MainScreen);
        MainScreen main = (MainScreen) top;
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HOME"));
        // the server's title, not the default one
        assertEquals("Calendar", main.getPrimaryMenu().getBottomNavigationBar().getMenu()
                .findItem(MenuOption.MENU_EVENTS.getMenuItemId()).getTitle().toString());
    }

    @Test
    public void notificationOpensItsTargetAboveTheMainScreen() {
        // The extra is JSON text with a title and a link; the link is what the extra started
        // activity must open.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StartScreen.class)
                .putExtra("EXTRA_NOTIFICATION", "{\"title\":\"Goal\",\"link\":\"https://example.org/news/1\"}");
        ScreenRunner runner = new ScreenRunner();
        Activity top = runner.start(start);

        assertTrue(String.valueOf(top), top instanceof MainScreen);
        // The default of true makes the check fail when the extra is absent, so MainScreen must
        // carry EXTRA_SHOW_ADVERTISING set to false.
        assertFalse(top.getIntent().getBooleanExtra("EXTRA_SHOW_ADVERTISING", true));
        // The first entry of runner.others must carry the notification link as its data.
        assertEquals(Uri.parse("https://example.org/news/1"), runner.others.get(0).getData());
    }

    @Test
    public void clubNoLongerSupportedOpensNoScreen() {
        // The document map is changed in place, so later reads of organizations/jlbourg see a
        // disabled status.
        Map<String, Object> organization = StandInData.DOCS.get("organizations/jlbourg");
        organization.put("status", Map.of("enabled", false));
        ScreenRunner runner = new ScreenRunner();
        runner.settle(); // the first snapshot, then the change (each is read on its own thread)
        StandInData.notifyChanged("organizations/jlbourg");
        // This second settle lets the change be handled before the start, so StartScreen already
        // sees the disabled organization.
        runner.settle();

        Activity top = runner.start(StartScreen.class);

        assertTrue(String.valueOf(top), top instanceof StartScreen);
        // One shown screen means StartScreen opened nothing after itself.
        assertEquals(1, runner.shown.size());
        assertTrue(ScreenRunner.describe(top).contains(top.getString(R.string.no_longer_support_title)));
    }
}
