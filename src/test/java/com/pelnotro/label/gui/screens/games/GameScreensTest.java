/*
 * Tests the games list and the MVP, poll and prediction screens against one LocalBackendServer
 * that is shared by the whole class. openGame signs in, opens the games menu, and waits until a
 * GamesDataFragment nested in the GeneralScreen's fragments has rows. It then clicks the action of
 * each row whose Game id matches and returns the screen that was started. The tests answer and
 * then check the answered or closed state. One test adds an entry to the server's shared JSON data
 * before opening the game and removes it again in a finally block.
 */
package com.pelnotro.label.gui.screens.games;

import static com.pelnotro.label.gui.fragments.event.EventTestSupport.next;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.row;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.signIn;
import static com.pelnotro.label.gui.fragments.event.EventTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.event.EventTestSupport;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_games.GamesFragment;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.GamesDataFragment;
import com.pelnotro.label.gui.screens.games.holder.mvp.GameMvpAnsweredHolder;
import com.pelnotro.label.gui.screens.games.holder.poll.GamePollTxtAnsweredHolder;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.telranor.sdk.model.Game;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

/** The games menu, its rows and the MVP, poll and prediction screens they open, on the local back end. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    private static LocalBackendServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalBackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void signOutAfter() {
        // Signs out after every test, so the sign-in in the next test's openGame starts fresh.
        EventTestSupport.signOut();
    }

    /** Opens the games menu and the screen of the game with this id through its row's action. */
    private static <T extends Activity> T openGame(String id, Class<T> screen) {
        signIn("fan9");
        // Opens the games menu with analytics parameters built from an empty builder.
        GeneralScreen.openScreen(GamesFragment.newInstance(new AwsAnalyticsParams.Builder().build()));
        GeneralScreen general = next(GeneralScreen.class);
        // Checks the GeneralScreen's fragments and their child fragments; the lambda returns null
        // until some GamesDataFragment's list has at least one item.
        RecyclerView list = waitFor(() -> {
            for (Fragment f : general.getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof GamesDataFragment && ((GamesDataFragment) c).getBinding().recyclerView.getAdapter().getItemCount() > 0)
                        return ((GamesDataFragment) c).getBinding().recyclerView;
            return null;
        });
        // Reads the adapter's items, which can include entries that are not Game objects; rows are
        // matched by Game id.
        java.util.List<?> items = ((BaseAdapter<?>) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++)
            if (items.get(i) instanceof Game && id.equals(((Game) items.get(i)).getId())) {
                // A copy of the loop index, because the lambda below may only capture effectively
                // final variables.
                int position = i;
                // Waits until the row's action view has a click listener before clicking it.
                View action = waitFor(() -> row(list, position).itemView.findViewById(R.id.item_action).hasOnClickListeners()
                        ? row(list, position).itemView.findViewById(R.id.item_action) : null);
                action.performClick();
            }
        return next(screen);
    }

    private static RecyclerView answers(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /**
     * Taps the row to select it, then presses that row's confirm button.
     */
    private static void confirm(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        row(list, position).itemView.findViewById(R.id.item_confirm).performClick();
    }

    @Test
    public void mvpVoteIsSentAndTheAnsweredStateShows() {
        GameMvpScreen screen = openGame("g3", GameMvpScreen.class);
        confirm(answers(screen), 0);
        RecyclerView.ViewHolder voted = waitFor(() -> row(answers(screen), 0) instanceof GameMvpAnsweredHolder ? row(answers(screen), 0) : null);
        // The voted row turns into its answered holder and shows the vote count that includes this
        // user's vote.
        assertEquals("You and 4 others", ((TextView) voted.itemView.findViewById(R.id.item_info)).getText().toString());
        assertEquals(screen.getString(R.string.game_answered), screen.getBinding().itemInfo.getText().toString());
    }

    @Test
    public void pollAnswerIsSentAndThePercentagesShow() {
        GamePollScreen screen = openGame("g4", GamePollScreen.class);
        // Confirms the answer at index 1; the answered percentages are then read from rows 0 and
        // 1.
        confirm(answers(screen), 1);
        waitFor(() -> row(answers(screen), 0) instanceof GamePollTxtAnsweredHolder);
        // 3 + 1 + the new vote for "Rival": 60% and 40%.
        assertEquals("60%", ((TextView) row(answers(screen), 0).itemView.findViewById(R.id.item_info)).getText().toString());
        // Only the start of the text is checked, so any text after "40%" is ignored.
        assertTrue(((TextView) row(answers(screen), 1).itemView.findViewById(R.id.item_info)).getText().toString().startsWith("40%"));
    }

    @Test
    public void predictionIsSentAndTheAnsweredStateShows() {
        GamePredictionScreen screen = openGame("g1", GamePredictionScreen.class);
        screen.getBinding().itemScore1.setText("2");
        screen.getBinding().itemScore2.setText("1");
        screen.getBinding().itemAction.performClick();
        // Once the action button is GONE, the info text must show the two scores that were
        // entered.
        assertEquals("Your prediction: 2 - 1", waitFor(() -> screen.getBinding().itemAction.getVisibility() == View.GONE ? screen.getBinding().itemInfo.getText().toString() : null));
    }

    @Test
    public void expiredPollTakesNoAnswer() {
        GamePollScreen screen = openGame("g5", GamePollScreen.class);
        RecyclerView list = answers(screen);
        // Tapping a row of the closed poll must change nothing.
        row(list, 0).itemView.performClick();
        // Closed: results only, nothing to select or confirm, the counts unchanged (2 and 2).
        assertTrue(row(list, 0) instanceof GamePollTxtAnsweredHolder);
        // Answered holders have no confirm view, so none can be found.
        assertNull(row(list, 0).itemView.findViewById(R.id.item_confirm));
        assertEquals("50%", ((TextView) row(list, 0).itemView.findViewById(R.id.item_info)).getText().toString());
        assertEquals(screen.getString(R.string.game_expired), screen.getBinding().itemInfo.getText().toString());
    }

    @Test
    public void mvpAnswerWithoutACountShowsNoVotes() {
        // Finds the answers array of game g3 in the server's live data, so the change below is
        // served to the app.
        JsonArray answers = null;
        for (JsonElement g : server.getData().getAsJsonArray("games"))
            if ("g3".equals(((JsonObject) g).get("id").getAsString())) answers = ((JsonObject) g).getAsJsonObject("details").getAsJsonArray("answers");
        // An answer with an id and a last name but no vote count.
        JsonObject uncounted = new JsonObject();
        uncounted.addProperty("id", "m0");
        uncounted.addProperty("last_name", "Petit");
        // Added to the end of the array and read at row index 2, after g3's existing answers.
        answers.add(uncounted);
        try {
            GameMvpScreen screen = openGame("g3", GameMvpScreen.class);
            // An answer without a count is shown as "0 votes".
            assertEquals("0 votes", ((TextView) row(answers(screen), 2).itemView.findViewById(R.id.item_info)).getText().toString());
        } finally {
            // The server is shared by the whole class, so the added answer is removed even if the
            // test fails, to keep it away from later tests.
            answers.remove(uncounted);
        }
    }
}
