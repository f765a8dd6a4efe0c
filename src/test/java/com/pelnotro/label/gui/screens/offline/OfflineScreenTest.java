/*
 * Robolectric test of the offline fallback. setUp enables the offline feature in the StandInData
 * organization settings and points the offline build's first link at LocalBackendServer. The test
 * waits until the linked PDF is saved in the GlobalOfflineMode folder, then reports a connection
 * error. It expects OfflineScreen, whose button shows the file title and starts a viewing intent
 * through the file provider.
 */
package com.pelnotro.label.gui.screens.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.google.firebase.StandInData;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOfflineMode;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.logic.preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ConnectException;
import java.util.List;
import java.util.Map;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class OfflineScreenTest {
    private LocalBackendServer server;

    @Before
    public void setUp() {
        server = LocalBackendServer.start();
        AppPreferences.getInstance().setShowOnboard(false);
        // as in a new process: the singleton keeps the data folder of the test that created it
        GlobalOfflineMode.instance = null;
        // The organization's settings map is edited in place, so enabling offline_mode here
        // changes what the app reads from that document.
        Map<String, Object> settings = StandInData.asMap(StandInData.DOCS.get("organizations/jlbourg").get("settings"));
        StandInData.asMap(settings.get("features")).put("offline_mode", true);
        // The first link of the offline build is pointed at this server's port, read from the
        // running server; the saved file is expected to be named stadium-guide.pdf despite the
        // query on the URL.
        Map<String, Object> link = StandInData.asMap(((List<?>) StandInData.DOCS.get("organizations/jlbourg/offline/build").get("links")).get(0));
        link.put("url", "http://127.0.0.1:" + server.getPort() + "/files/stadium-guide.pdf?v=2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void networkErrorOpensTheOfflineScreenWithTheDownloadedFile() {
        ScreenRunner runner = new ScreenRunner();
        runner.settle(); // the first snapshots, then the changes (each is read on its own thread)
        // Both edited documents are announced as changed, so listeners see the offline feature and
        // the new link.
        StandInData.notifyChanged("organizations/jlbourg");
        StandInData.notifyChanged("organizations/jlbourg/offline/build");
        BaseScreen<?> main = (BaseScreen<?>) runner.start(StartScreen.class);
        File file = new File(GlobalOfflineMode.getInstance().getOfflineModePath(), "stadium-guide.pdf");
        // The download is not awaited directly, so settle runs up to 40 times until the file
        // exists in the offline folder.
        for (int i = 0; i < 40 && !file.exists(); i++) {
            runner.settle();
        }
        assertTrue(file.exists());

        // A ConnectException passed to the screen's error handler is expected to bring
        // OfflineScreen on top.
        main.onShowError(new ConnectException("network down"));
        Activity top = runner.settle();

        assertTrue(String.valueOf(top), top instanceof OfflineScreen);
        Button button = top.findViewById(R.id.offline_item_button);
        assertEquals("Stadium guide", button.getText().toString());
        button.performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The file is handed out as a content URI of the file provider under the offline path,
        // with the PDF MIME type.
        assertEquals("content://com.pelnotro.jlbourg.prod.fileprovider/offline/stadium-guide.pdf", view.getData().toString());
        assertEquals("application/pdf", view.getType());
    }
}
