/*
 * Opens content screens, either through GeneralScreen.openScreen or through the fragment a
 * MenuOption's onAction returns, and lets a ScreenRunner settle the started activity. It then
 * checks what the lists, bottom sheet, web view and photo editor show or send. Each test runs
 * against a LocalBackendServer started before it and stopped after it. The static helpers open and
 * rowTexts are also used by MenuTargetsTest. Some tests first change process-wide state:
 * GlobalSegments favorites, the signed-in user, or the BaseBridge singleton, which is reset by
 * reflection.
 */
package com.pelnotro.label.gui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.fragments.event.EventTestSupport;
import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.pelnotro.label.gui.fragments.menu.nav_info.InfoFragment;
import com.pelnotro.label.gui.fragments.web.GeneralWebFragment;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.camera.preview.CameraPreviewScreen;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.snack.SnackProductScreen;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.bridge.FragmentBridge;
import com.pelnotro.label.utils.bridge.base.BaseBridge;
import com.pelnotro.label.utils.gson.AppGson;
import com.google.gson.JsonElement;
import com.telranor.sdk.model.FoodDrinkProduct;
import com.telranor.sdk.model.Segment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import local.backend.LocalBackendServer;

/** The content screens, opened as their menu entries and blocks open them, on the stand-ins' data. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server; the
     * subscriber-card test reads its data back after the screen has written to it.
     */
    private LocalBackendServer server;

    @Before
    public void setUp() {
        server = LocalBackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asks GeneralScreen to open the fragment, then returns the activity ScreenRunner.settle
     * produces once the start has run; tests cast it to FragmentActivity when they need its
     * fragment manager.
     */
    static Activity open(ScreenRunner runner, Fragment fragment) {
        GeneralScreen.openScreen(fragment);
        return runner.settle();
    }

    static List<String> rowTexts(Activity screen, int textId) {
        return rowTexts(screen.getWindow().getDecorView(), textId);
    }

    /**
     * Collects the text of the view with the given id from each row currently attached to
     * recycler_view. Rows without that view are skipped, and rows not laid out as children are
     * never seen, so a long list yields only its attached part.
     */
    static List<String> rowTexts(android.view.View root, int textId) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void infoPageListsTheLinksTheUserSegmentsAllowInIndexOrder() {
        Segment season = new Segment();
        season.setId("season");
        LinkedHashMap<String, Segment> favorites = new LinkedHashMap<>();
        favorites.put("season", season);
        // Only the season segment is held, so info links restricted to other segments are expected
        // to be missing from the list.
        GlobalSegments.getInstance().setFavoritesSettings(new FavoritesSettings(new LinkedHashMap<>(), favorites));

        Activity screen = open(new ScreenRunner(), InfoFragment.newInstance(new AwsAnalyticsParams.Builder().build()));

        // The two links the season segment allows, in the order the list must show them.
        assertEquals(List.of("Season holders corner", "Club shop"), rowTexts(screen, R.id.item_title));
    }

    @Test
    public void storeShowsTheDiscountedPrice() {
        // onAction builds the store fragment; passing null for both arguments is enough to get it.
        Activity screen = open(new ScreenRunner(), MenuOption.MENU_STORE.onAction(null, null));

        // 80 EUR with 10 percent off
        assertTrue(rowTexts(screen, R.id.item_price).contains("72.00 EUR"));
        // The discount appears in its own view as a signed percentage with two decimals, next to
        // the already reduced price.
        assertTrue(rowTexts(screen, R.id.item_discount_value).contains("-10.00 %"));
    }

    @Test
    public void productSheetReadsAProductPassedThroughTheBridgeInItsOnCreate() throws Exception {
        // The bridge keeps the preferences of the application it was first made in.
        Field bridge = BaseBridge.class.getDeclaredField("mInstance");
        bridge.setAccessible(true);
        // Setting the static field to null makes the next FragmentBridge use create a fresh
        // instance under this test's application.
        bridge.set(null, null);
        // The snack menu screen is used as a FragmentActivity host, whose fragment manager the
        // sheet is shown in.
        FragmentActivity screen = (FragmentActivity) open(new ScreenRunner(), MenuOption.MENU_SNACK.onAction(null, null));
        FoodDrinkProduct product = new FoodDrinkProduct();
        product.setTitle("Hot dog");
        // The product travels as AppGson JSON under the extra key the sheet reads; get() returns
        // the fragment with that extra attached.
        SnackProductScreen sheet = (SnackProductScreen) new FragmentBridge.Builder(new SnackProductScreen())
                .addExtra("EXTRA_SNACK_BAR_PRODUCT", AppGson.getInstance().objectToJson(product)).build().get();
        sheet.show(screen.getSupportFragmentManager(), null);
        // Idling the main looper runs the pending show transaction, so the sheet has a view before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hot dog", ((TextView) sheet.requireView().findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void removingOneOfTwoAddedSubscriberCardsKeepsTheOther() {
        EventTestSupport.signIn("fan");
        ScreenRunner runner = new ScreenRunner();
        Activity screen = open(runner, MenuOption.MENU_MY_CARD.onAction(null, null));
        RecyclerView cards = screen.findViewById(R.id.recycler_view);
        // The number of cards already listed; it is both the position the first added card takes
        // and the baseline for the final count.
        int before = cards.getAdapter().getItemCount();
        // Picks the first subscriber type before any number is entered.
        EventTestSupport.row(screen.findViewById(R.id.subscriber_types), 0).itemView.performClick();
        // Adds 111, then 222; settling after each lets one add finish before the next number is
        // typed.
        for (String number : List.of("111", "222")) {
            ((TextView) screen.findViewById(R.id.subscriber_number)).setText(number);
            screen.findViewById(R.id.subscriber_add).performClick();
            runner.settle();
        }

        // Position before is the first added card, 111, so removing it should leave 222.
        EventTestSupport.row(cards, before).itemView.findViewById(R.id.card_remove).performClick();
        runner.settle();

        // Example: starting from 1 card, two adds make 3 and one removal leaves 2, which is before
        // + 1.
        assertEquals(before + 1, cards.getAdapter().getItemCount());
        List<String> kept = new ArrayList<>();
        // Reads back what the server now stores; entries without a number field are skipped.
        for (JsonElement card : server.getData().getAsJsonArray("subscriber_cards")) {
            if (card.getAsJsonObject().has("number")) kept.add(card.getAsJsonObject().get("number").getAsString());
        }
        assertEquals(List.of("222"), kept);
        EventTestSupport.signOut();
    }

    @Test
    public void webPageHandsATelLinkToTheDialer() {
        ScreenRunner runner = new ScreenRunner();
        Activity screen = open(runner, GeneralWebFragment.newInstance("https://club.example/contact"));
        WebView web = screen.findViewById(R.id.web_view);

        // Calls the web view client directly, as the page would when following a tel: link; the
        // client is expected to start a dial intent instead of loading the link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0123456789");

        // getNextStartedActivity returns null when nothing was started, which assertNotNull
        // catches.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123456789", dial.getDataString());
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the red-pixel count at the
     * end needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoEditorSavesThePhotoWithTheAddedText() throws Exception {
        // Writes a black 270×480 JPEG into the cache directory as the photo to edit; at quality
        // 100 it stays near pure black, so red pixels can only come from the added text.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap black = Bitmap.createBitmap(270, 480, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            black.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Storage permissions are granted up front, so saving does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opens the editor on the file's path with a null first argument; the runner then creates
        // the activity that was started.
        CameraPreviewScreen.openScreen(null, photo.getPath());
        ScreenRunner runner = new ScreenRunner();
        CameraPreviewScreen screen = (CameraPreviewScreen) runner.settle();

        // The text screen answers with red text.
        screen.findViewById(R.id.camera_tool_txt).performClick();
        Activity txt = runner.settle();
        ((TextView) txt.findViewById(R.id.camera_txt_value)).setText("GOAL GOAL GOAL GOAL");
        txt.findViewById(R.id.camera_txt_red).performClick();
        txt.findViewById(R.id.camera_txt_done).performClick();
        // The text screen's result intent is passed back to the editor by hand through
        // receiveResult, which then handles it as if the text screen had returned.
        Intent result = shadowOf(txt).getResultIntent();
        shadowOf(screen).receiveResult(new Intent(screen, txt.getClass()), Activity.RESULT_OK, result);
        runner.settle();

        android.view.ViewGroup container = screen.findViewById(R.id.camera_source_container);
        // The added text view is expected to be the last child of the source container.
        assertEquals("GOAL GOAL GOAL GOAL", ((TextView) container.getChildAt(container.getChildCount() - 1)).getText().toString());
        screen.findViewById(R.id.camera_tool_save).performClick();
        runner.settle();

        Intent scan = null;
        // The saved file is found through the media-scan broadcast the save sends; if several were
        // sent, the last one is used.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) scan = sent;
        }
        assertNotNull(scan);
        Bitmap saved = BitmapFactory.decodeFile(scan.getData().getPath());
        int red = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int pixel = saved.getPixel(x, y);
                // A pixel counts as red when its red channel is above 60 and more than twice its
                // green. For example (200, 40, 40) counts, while black (0, 0, 0) and the dark JPEG
                // noise around it do not.
                if (Color.red(pixel) > 60 && Color.red(pixel) > 2 * Color.green(pixel)) red++;
            }
        }
        // More than 20 such pixels is taken as the text having been drawn into the saved image;
        // the message reports the count when it fails.
        assertTrue("red text pixels: " + red, red > 20);
    }
}
