/*
 * Starts the app from StartScreen through ScreenRunner, takes the MainScreen it lands on and the
 * HomeFragment tagged HOME, and checks the home blocks and headers. Data comes from a
 * LocalBackendServer and from Firestore documents under organizations/jlbourg. Tests change that
 * data by editing the server's JSON before or during the run, or by writing Firestore documents,
 * and then poll with a local waitFor until the screen follows. setUp turns onboarding off, and
 * tearDown clears GlobalOrganization.instance.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.StandInData;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Segment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import local.backend.LocalBackendServer;

/** The home tab as MainScreen's primary menu adds it, on the stand-ins' data. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Started per test in setUp; several tests edit its events and games arrays before calling
     * startHome, so the app loads the edited data.
     */
    private LocalBackendServer server;

    @Before
    public void setUp() {
        server = LocalBackendServer.start();
        // Onboarding is switched off before each start; startHome casts the resulting screen to
        // MainScreen.
        AppPreferences.getInstance().setShowOnboard(false);
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalOrganization.instance = null; // the next test starts as a new process would
    }

    /**
     * Same loop as EventTestSupport.waitFor: up to 300 polls, null or false meaning not ready,
     * with 100 ms of looper time and 20 ms of real sleep between polls.
     */
    private static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 300; i++) {
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Sets the favorite segments to the given ids, each a Segment with only its id, before the app
     * starts, so the home structure is filtered with them; no ids means no segment is held.
     */
    private static HomeFragment startHome(String... favorites) {
        LinkedHashMap<String, Segment> segments = new LinkedHashMap<>();
        for (String id : favorites) {
            Segment segment = new Segment();
            segment.id = id;
            segments.put(id, segment);
        }
        GlobalSegments.getInstance().setFavoritesSettings(new FavoritesSettings(new LinkedHashMap<>(), segments));
        MainScreen screen = (MainScreen) new ScreenRunner().start(StartScreen.class);
        // Polls because the home fragment is only added after MainScreen has started.
        return waitFor(() -> (HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("HOME"));
    }

    @SuppressWarnings("unchecked")
    private static List<HomePageStructureBlock> shownBlocks(HomeFragment home) {
        RecyclerView blocks = home.getBinding().itemBlocks;
        // The lambda yields a Boolean, so false keeps waitFor polling.
        waitFor(() -> blocks.getAdapter() != null && blocks.getAdapter().getItemCount() > 0);
        return ((BaseAdapter<HomePageStructureBlock>) blocks.getAdapter()).getItems();
    }

    @Test
    public void showsTheBlocksOfTheStructureInOrderFilteredBySegment() {
        List<String> shown = new ArrayList<>();
        for (HomePageStructureBlock block : shownBlocks(startHome("season")))
            shown.add(block.getType() + (block.getLabel() != null ? ":" + block.getLabel() : ""));
        // With the season segment held, the season ticket holders custom block is part of the
        // expected order.
        assertEquals(Arrays.asList("custom:Highlights", "partner_banner", "next_matches:Next matches", "social_posts:Social",
                "videos:Videos", "store:Store", "news:News", "custom:Season ticket holders", "partners:Partners",
                "photos:Photos", "rewards:Rewards", "com_cards:Cards", "last_results:Last results"), shown);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aChangedFirestoreStructureReloadsTheBlocks() {
        HomeFragment home = startHome();
        List<HomePageStructureBlock> before = shownBlocks(home);
        Map<String, Object> news = Map.of("type", "news", "label", "Latest");
        // Reuses the first block of the document's current structure, so the new list is a news
        // block followed by that custom block.
        Map<String, Object> custom = (Map<String, Object>) ((List<Object>) StandInData.DOCS.get("organizations/jlbourg/homepage/build").get("blocks")).get(0);
        FirebaseFirestore.getInstance().collection("organizations").document("jlbourg").collection("homepage").document("build")
                .update(Map.of("blocks", Arrays.asList(news, custom)));
        // A list reference different from the earlier one shows that the adapter was given new
        // items; the size of 2 matches the list written.
        waitFor(() -> before != shownBlocks(home) && shownBlocks(home).size() == 2);
        assertEquals("news", shownBlocks(home).get(0).getType());
        assertEquals("custom", shownBlocks(home).get(1).getType());
    }

    @Test
    public void anOrganizationChangeKeepsTheBuiltHomeBlocks() {
        HomeFragment home = startHome();
        shownBlocks(home);
        DocumentReference org = FirebaseFirestore.getInstance().collection("organizations").document("jlbourg");
        // The structure is first narrowed to one block, so the later check can tell whether the
        // organization change rebuilt it.
        org.collection("homepage").document("build").update(Map.of("blocks", Arrays.asList(Map.of("type", "news", "label", "Latest"))));
        waitFor(() -> shownBlocks(home).size() == 1);
        Organization before = GlobalOrganization.getInstance().getAWSOrganization();
        // Writing the organization document itself makes the app replace its Organization object;
        // waiting for a new reference shows that the update arrived.
        org.update(Map.of("id", "jlbourg"));
        waitFor(() -> GlobalOrganization.getInstance().getAWSOrganization() != before);
        // The replaced organization still carries the one-block homepage built above.
        assertEquals(1, GlobalOrganization.getInstance().getAWSOrganization().getHomepage().getBlocks().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bigHeaderShowsTheNextEventAndFollowsItsFirestoreDocument() {
        HomeFragment home = startHome();
        // The big header is a child fragment placed in the item_header container.
        Fragment header = waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.item_header));
        RecyclerView events = header.requireView().findViewById(R.id.item_events);
        View page = waitFor(() -> events.getChildAt(0));
        List<Event> items = ((BaseAdapter<Event>) events.getAdapter()).getItems();
        Event next = null;
        // The expected page shows the first event, in adapter order, that EventCenter does not
        // treat as ended.
        for (Event e : items) if (next == null && !EventCenter.eventIsEnded(e)) next = e;
        // The first attached page is mapped back to its adapter position to find the event it
        // shows.
        Event shown = items.get(events.getChildAdapterPosition(page));
        assertEquals(next.getId(), shown.getId());
        TextView status = page.findViewById(R.id.item_other_status);
        assertEquals(View.GONE, status.getVisibility());

        // The postponed flag is set on the event object, on the server's copy and in the event's
        // Firestore document; the document is the event turned into AppGson JSON and back into a
        // map.
        shown.setIsPostponed(true);
        for (JsonElement e : server.getData().getAsJsonArray("events"))
            if (shown.getId().equals(((JsonObject) e).get("id").getAsString())) ((JsonObject) e).addProperty("is_postponed", true);
        Map<String, Object> doc = AppGson.getInstance().getGson().fromJson(AppGson.getInstance().objectToJson(shown), Map.class);
        FirebaseFirestore.getInstance().collection("organizations").document("jlbourg").collection("events").document(shown.getId()).set(doc);

        // The status view starts out GONE, so becoming visible shows that the header reacted to
        // the document.
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(header.getString(R.string.event_status_postponed), status.getText().toString());
    }

    @Test
    public void bigHeaderShowsAPredictionWhoseDetailsAreMissing() {
        // For every event, adds to games a prediction carrying only id, event_id and type, with
        // its other details left out.
        for (JsonElement e : server.getData().getAsJsonArray("events")) {
            JsonObject prediction = new JsonObject();
            // The id is p_ followed by the event id, for example p_e3 for e3.
            prediction.addProperty("id", "p_" + ((JsonObject) e).get("id").getAsString());
            prediction.add("event_id", ((JsonObject) e).get("id"));
            prediction.addProperty("type", "prediction");
            server.getData().getAsJsonArray("games").add(prediction);
        }
        HomeFragment home = startHome();
        Fragment header = waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.item_header));
        RecyclerView events = header.requireView().findViewById(R.id.item_events);
        View page = waitFor(() -> events.getChildAt(0));
        // The prediction view must still show despite the missing fields.
        waitFor(() -> page.findViewById(R.id.item_prediction).getVisibility() == View.VISIBLE);
    }

    @Test
    public void smallHeaderMovesToANewOngoingEvent() {
        HomeFragment home = startHome();
        Fragment small = waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.item_header_small));
        RecyclerView events = small.requireView().findViewById(R.id.item_events);
        waitFor(() -> events.getChildAt(0));

        // New event e9, started one minute ago (60 000 ms) and ending in two hours (7 200 000 ms),
        // so it is ongoing when added.
        JsonObject added = new JsonObject();
        added.addProperty("id", "e9");
        added.addProperty("title", "Late kick-off");
        added.addProperty("game", false);
        added.addProperty("starts_at", System.currentTimeMillis() - 60_000);
        added.addProperty("ends_at", System.currentTimeMillis() + 7200_000);
        server.getData().getAsJsonArray("events").add(added);
        // Only the id is written to Firestore; the title the check expects comes from the server's
        // copy.
        FirebaseFirestore.getInstance().collection("organizations").document("jlbourg").collection("events").document("e9").set(Map.of("id", "e9"));

        // The first row of the small header must come to show the new event's title.
        waitFor(() -> {
            TextView title = events.getChildAt(0).findViewById(R.id.item_title);
            return title != null && "Late kick-off".contentEquals(title.getText());
        });
    }

    @Test
    public void stadiumServicesPanelShowsTheFirestoreMenuDuringAnEvent() {
        for (JsonElement e : server.getData().getAsJsonArray("events")) {
            JsonObject event = (JsonObject) e;
            // Picks the first event that starts in the future, moves it to start in one hour and
            // end in two, and marks it as a non-game with stadium services; break stops after that
            // one event.
            if (event.has("starts_at") && event.get("starts_at").getAsLong() > System.currentTimeMillis()) {
                event.addProperty("starts_at", System.currentTimeMillis() + 3600_000);
                event.addProperty("ends_at", System.currentTimeMillis() + 7200_000);
                event.addProperty("stadium_services", true);
                event.addProperty("game", false);
                break;
            }
        }
        HomeFragment home = startHome();
        Fragment header = waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.item_header));
        View services = header.requireView().findViewById(R.id.item_services);
        // The services panel sits in the big header and is polled until it shows.
        waitFor(() -> services.getVisibility() == View.VISIBLE);
        assertEquals("Stadium services", ((TextView) services.findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void customBlockTapOpensItsTarget() {
        HomeFragment home = startHome();
        shownBlocks(home);
        RecyclerView carousel = waitFor(() -> {
            // Position 0 is the first home block; its carousel is the inner recycler_view of that
            // block's row.
            RecyclerView.ViewHolder block = home.getBinding().itemBlocks.findViewHolderForAdapterPosition(0);
            return block != null ? (RecyclerView) block.itemView.findViewById(R.id.recycler_view) : null;
        });
        View first = waitFor(() -> carousel.getChildAt(0));
        first.performClick();
        Intent opened = waitFor(() -> shadowOf(home.requireActivity().getApplication()).getNextStartedActivity());
        // The target may arrive either as the intent's data URI or as an EXTRA_URL string, so
        // either form passes.
        assertTrue(opened.toString(), String.valueOf(opened.getData()).startsWith("https://club.example/tickets")
                || "https://club.example/tickets".equals(opened.getStringExtra("EXTRA_URL")));
    }
}
