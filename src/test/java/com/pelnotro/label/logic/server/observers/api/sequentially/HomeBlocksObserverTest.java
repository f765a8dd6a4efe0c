/*
 * Runs home-page observers against the LocalBackendServer and records their callbacks with Probe.
 * Before each test the server starts and AmazonSwitchManager is initialized. setUp then polls the
 * main looper until the init has reported and GlobalOrganization holds an organization, or until
 * 500 rounds have passed. The tests request a HomePageStructure of typed blocks and check which
 * data comes back, how it is filtered and in what order, and that a feature turned off in the
 * organization's settings leaves its block empty. They also check that an unknown avatar makes
 * AvatarSetObserver report a 404 through onFailure, and that a HomeDataObserver stopped at once
 * reports nothing.
 */
package com.pelnotro.label.logic.server.observers.api.sequentially;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.models.HomeBlocksData;
import com.pelnotro.label.logic.models.HomeData;
import com.pelnotro.label.logic.models.HomeHeaderData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.AvatarSetObserver;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.telranor.sdk.model.AvatarPut;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructure;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Organization;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeBlocksObserverTest {

    /**
     * Started per test in setUp and stopped in tearDown, so each test gets its own server.
     */
    private LocalBackendServer server;

    /** Records what an observer reports, in order. */
    static class Probe<T> implements BaseObs.BaseObsCallback<T> {
        /**
         * Callback names in call order; tests compare the whole list as text, for example [start,
         * done, success].
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Set only by onSuccess, so it stays null when the observer fails.
         */
        T result;
        /**
         * Set only by onFailure.
         */
        Throwable error;

        @Override public void onStart() { calls.add("start"); }
        @Override public void onDone() { calls.add("done"); }
        @Override public void onSuccess(T object) { calls.add("success"); result = object; }
        @Override public void onFailure(Throwable e) { calls.add("failure"); error = e; }

        /**
         * Polls up to 500 rounds of main-looper idling plus a 10 ms sleep, stopping as soon as
         * done is recorded; the observed order puts done before success or failure. It returns
         * without throwing on timeout, so a test then fails on its own assertions. It returns
         * this, so a call can be chained.
         */
        Probe<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !calls.contains("done"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = LocalBackendServer.start();
        // A one-element array lets the anonymous listener set a flag this method reads; failure
        // sets it too, so setUp stops waiting on either outcome.
        final boolean[] ready = {false};
        AmazonSwitchManager.getInstance().initAmazonService(new AmazonSwitchManager.InitializationListener() {
            @Override public void onSuccess() { ready[0] = true; }
            @Override public void onFailed(Throwable error) { ready[0] = true; }
        });
        // Both conditions must hold: the init has reported, and an organization is loaded, since
        // the tests read it from GlobalOrganization.
        for (int i = 0; i < 500 && !(ready[0] && GlobalOrganization.getInstance().getAWSOrganization() != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the type is set; every other field of the block keeps its default.
     */
    private static HomePageStructureBlock block(String type) {
        HomePageStructureBlock block = new HomePageStructureBlock();
        block.setType(type);
        return block;
    }

    @Test
    public void fetchesTheBlocksOfAHomePageFromTheServer() throws Exception {
        HomePageStructure structure = new HomePageStructure();
        List<HomePageStructureBlock> blocks = new ArrayList<>();
        // Four block types are requested; the checks below read them back as news, posts, rewards
        // and events.
        for (String type : new String[]{"news", "social_posts", "rewards", "next_matches"}) blocks.add(block(type));
        structure.setBlocks(blocks);

        Probe<HomeBlocksData> probe = new Probe<HomeBlocksData>();
        new HomeBlocksObserver(structure, probe).start();
        probe.await();

        // The whole order is checked: start, then done, then success, and no failure.
        assertEquals("[start, done, success]", probe.calls.toString());
        HomeBlocksData data = probe.result;
        assertEquals(2, data.getNews().size());
        // Twitter posts with attachments only.
        assertEquals(1, data.getPosts().size());
        assertEquals("s1", data.getPosts().get(0).getId());
        // Only the rewards shown on the home page.
        assertEquals(1, data.getRewards().size());
        assertEquals("r1", data.getRewards().get(0).getId());
        // Coming events only, nearest first; blocks not in the structure are not requested.
        List<String> events = new ArrayList<>();
        for (int i = 0; i < data.getEvents().size(); i++) {
            events.add(data.getEvents().get(i).getId());
            // Each start time must be no later than the next one; the first event has nothing to
            // compare with.
            if (i > 0) assertTrue(data.getEvents().get(i - 1).getStartsAt() <= data.getEvents().get(i).getStartsAt());
        }
        assertTrue(events.contains("e1"));
        assertTrue(!events.contains("e0"));
        assertTrue(data.getPartners().isEmpty());
        assertTrue(data.getLastResults().isEmpty());
    }

    @Test
    public void aBlockTheOrganizationDisabledIsNotRequested() throws Exception {
        Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
        // features is changed on the organization object and then set back through
        // setAWSOrganization, so news is disabled when the observer runs.
        organization.getSettings().features.put("news", false);
        GlobalOrganization.getInstance().setAWSOrganization(organization);
        HomePageStructure structure = new HomePageStructure();
        List<HomePageStructureBlock> blocks = new ArrayList<>();
        for (String type : new String[]{"news", "rewards"}) blocks.add(block(type));
        structure.setBlocks(blocks);

        Probe<HomeBlocksData> probe = new Probe<HomeBlocksData>();
        new HomeBlocksObserver(structure, probe).start();
        probe.await();

        // news is in the structure but disabled, so it comes back empty, while rewards, still
        // enabled, returns its one item.
        assertTrue(probe.result.getNews().isEmpty());
        assertEquals(1, probe.result.getRewards().size());
    }

    @Test
    public void anApiErrorReachesOnFailure() throws Exception {
        AvatarPut body = new AvatarPut();
        // An avatar id the back end does not know, so the request fails.
        body.setAvatarId("no-such-avatar");

        Probe<com.telranor.sdk.model.Success> probe = new Probe<>();
        new AvatarSetObserver(body, probe).start();
        probe.await();

        assertEquals("[start, done, failure]", probe.calls.toString());
        assertNull(probe.result);
        assertTrue(probe.error instanceof ApiClientException);
        // The 404 status and the error key in the message must both reach onFailure on the
        // ApiClientException.
        assertEquals(404, ((ApiClientException) probe.error).getStatusCode());
        assertTrue(probe.error.getMessage().contains("error_avatar_not_found"));
    }

    @Test
    public void aCachedObserverStoppedBeforeTheCacheIsReadReportsNothing() throws Exception {
        HomePageStructure structure = new HomePageStructure();
        structure.setBlocks(new ArrayList<>());

        Probe<HomeData> probe = new Probe<HomeData>();
        // start returns the observer, so stop is called on the same instance straight after it.
        new HomeDataObserver(structure, probe).start().stop();
        // A fixed 100 rounds of idling replaces Probe.await, since no done is expected to end the
        // wait.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Not even start may be reported.
        assertEquals("[]", probe.calls.toString());
    }

    @Test
    public void homeHeaderListsLastResultsThenComingEventsWithTheirGames() throws Exception {
        HomePageStructure structure = new HomePageStructure();
        structure.setBlocks(new ArrayList<>());

        Probe<HomeData> probe = new Probe<HomeData>();
        new HomeDataObserver(structure, probe).start();
        probe.await();

        HomeHeaderData header = probe.result.getHeaderData();
        List<Event> events = header.getEvents();
        // now is taken after the data arrived, so an event that ends between the fetch and this
        // line counts as ended.
        long now = System.currentTimeMillis();
        boolean coming = false;
        for (int i = 0; i < events.size(); i++) {
            Event event = events.get(i);
            // An event counts as ended by its end time, so one that has started but not ended
            // counts as coming.
            boolean ended = event.getEndsAt() <= now;
            // Once a coming event has been seen, no ended event may follow it.
            assertTrue("ended events come first", !(coming && ended));
            coming |= !ended;
            if (i > 0) assertTrue(events.get(i - 1).getStartsAt() <= event.getStartsAt());
            // Every listed event must have an entry in the games map.
            assertTrue(header.getEventsGames().containsKey(event.getId()));
        }
        // At least one coming event must be present.
        assertTrue(coming);
        // e1 has a prediction, a poll and a line-up in the back-end data
        assertEquals(3, header.getEventsGames().get("e1").size());
    }
}
