package com.pelnotro.label.gui.fragments.menu.nav_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.HomeHeaderGameItemBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Segmentation;
import com.telranor.sdk.model.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import local.backend.LocalBackendServer;

/** The home tab as MainScreen's primary menu adds it, on the stand-ins' data. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static LocalBackendServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalBackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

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

    private static HomeFragment startHome(String... segments) {
        User user = new User();
        Segmentation segmentation = new Segmentation();
        segmentation.setList(new ArrayList<>(Arrays.asList(segments)));
        user.setSegmentation(segmentation);
        GlobalUser.getInstance().setAWSUser(user);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        return waitFor(() -> (HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("HOME"));
    }

    @SuppressWarnings("unchecked")
    private static List<HomePageStructureBlock> shownBlocks(HomeFragment home) {
        RecyclerView blocks = home.getBinding().itemBlocks;
        waitFor(() -> blocks.getAdapter() != null && blocks.getAdapter().getItemCount() > 0);
        return ((BaseAdapter<HomePageStructureBlock>) blocks.getAdapter()).getItems();
    }

    @Test
    public void showsTheBlocksOfTheStructureInOrderFilteredBySegment() {
        List<String> shown = new ArrayList<>();
        for (HomePageStructureBlock block : shownBlocks(startHome("season")))
            shown.add(block.getType() + (block.getLabel() != null ? ":" + block.getLabel() : ""));
        assertEquals(Arrays.asList("custom:Highlights", "partner_banner", "next_matches:Next matches", "social_posts:Social",
                "videos:Videos", "store:Store", "news:News", "custom:Season ticket holders", "partners:Partners",
                "photos:Photos", "rewards:Rewards", "com_cards:Cards", "last_results:Last results"), shown);
    }

    @Test
    public void bigHeaderShowsTheNextEventAndFollowsItsFirestoreDocument() {
        HomeFragment home = startHome();
        Fragment header = waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.item_header));
        RecyclerView events = header.requireView().findViewById(R.id.item_events);
        HomeHeaderGameItemBinding item = waitFor(() -> {
            RecyclerView.ViewHolder holder = events.findViewHolderForAdapterPosition(1);
            return holder != null ? (HomeHeaderGameItemBinding) androidx.databinding.DataBindingUtil.getBinding(holder.itemView) : null;
        });
        assertEquals("Rival", item.itemTeam2Name.getText().toString());
        assertEquals(View.GONE, item.itemOtherStatus.getVisibility());

        Event event = ((BaseAdapter<Event>) events.getAdapter()).getItems().get(1);
        event.setIsPostponed(true);
        for (JsonElement e : server.getData().getAsJsonArray("events"))
            if ("e1".equals(((JsonObject) e).get("id").getAsString())) ((JsonObject) e).addProperty("is_postponed", true);
        Map<String, Object> doc = AppGson.getInstance().getGson().fromJson(AppGson.getInstance().objectToJson(event), Map.class);
        FirebaseFirestore.getInstance().collection("organizations").document("jlbourg").collection("events").document("e1").set(doc);

        waitFor(() -> item.itemOtherStatus.getVisibility() == View.VISIBLE);
        assertEquals(header.getString(R.string.event_status_postponed), item.itemOtherStatus.getText().toString());
    }

    @Test
    public void customBlockTapOpensItsTarget() {
        HomeFragment home = startHome();
        shownBlocks(home);
        RecyclerView carousel = waitFor(() -> {
            RecyclerView.ViewHolder block = home.getBinding().itemBlocks.findViewHolderForAdapterPosition(0);
            return block != null ? (RecyclerView) block.itemView.findViewById(R.id.recycler_view) : null;
        });
        View first = waitFor(() -> carousel.getChildAt(0));
        first.performClick();
        Intent opened = waitFor(() -> shadowOf(home.requireActivity()).getNextStartedActivity());
        assertTrue(opened.toString(), String.valueOf(opened.getData()).startsWith("https://club.example/tickets")
                || "https://club.example/tickets".equals(opened.getStringExtra("EXTRA_URL")));
    }
}
