/*
 * Drives the ticket wallet under Robolectric against a LocalBackendServer, signed in as one user
 * who has one approved extra email. Each test starts with a cleared bridge singleton, a running
 * server and that user set in GlobalUser, then opens screens through ScreenRunner, which settles
 * activities and main-looper work. Most tests read the wallet's event rows, open a ticket's
 * options, transfer, sale or details screen, and check what shows after settling. Two tests call
 * an adapter or a private method directly to reach a case the screens cannot show on their own.
 */
package com.pelnotro.label.gui.fragments.menu.nav_ticket;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.click;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.google.android.material.textfield.TextInputLayout;
import com.lolodev.fancydialogs.FancyDialog;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.UserEmailStatus;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.fragments.tickets.AdjacentTicketsFragment;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.tickets.adjacent.AdjacentTicketsScreen;
import com.pelnotro.label.gui.screens.tickets.adjacent.TicketAdjacentScreen;
import com.pelnotro.label.gui.screens.tickets.adjacent.TicketAdjacentScreen.TicketAdjacentData;
import com.pelnotro.label.gui.screens.tickets.details.adapter.TicketDetailsAdapter;
import com.pelnotro.label.utils.bridge.base.BaseBridge;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserEmailItem;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.telranor.tickets.sdk.model.TicketPartnerSimple;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import local.backend.LocalBackendServer;

/** The ticket wallet and its screens on the back-end stand-in's tickets.json. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private LocalBackendServer server;
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets an empty runner
     * with no live screens.
     */
    private final ScreenRunner runner = new ScreenRunner();

    @Before
    public void setUp() throws Exception {
        // Sets BaseBridge's static mInstance field to null through reflection, so an instance left
        // by an earlier test is not reused.
        Field bridge = BaseBridge.class.getDeclaredField("mInstance");
        bridge.setAccessible(true);
        bridge.set(null, null);
        // Started before sign-in and before any screen opens, so every request in the test finds
        // the server running.
        server = LocalBackendServer.start();
        // Both callbacks are empty: the sign-in result is not checked, and the lines below read
        // the identity id straight from the client.
        AWSMobileClient.getInstance().signIn("fan@example.com", "Password1!", null, new Callback<SignInResult>() {
            @Override
            public void onResult(SignInResult result) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
        // The user's sign-in email is joined by one extra email in the APPROVED state; the first
        // test switches the account spinner to index 1 and expects a different list of events.
        User user = new User();
        user.setUsername("fan_one");
        user.setEmail("fan@example.com");
        user.setIdentityId(AWSMobileClient.getInstance().getIdentityId());
        UserEmailItem family = new UserEmailItem();
        family.setEmail("family@club.example");
        family.setState(UserEmailStatus.APPROVED.getStatus());
        // The singleton list is copied into an ArrayList because Collections.singletonList returns
        // a list that cannot be changed.
        user.setEmails(new ArrayList<>(Collections.singletonList(family)));
        // Set last, once the identity id is filled in, so screens that read the global user see a
        // complete user.
        GlobalUser.getInstance().setAWSUser(user);
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp can start a fresh one.
        server.stop();
    }

    /**
     * Opens the My tickets menu entry through GeneralScreen, settles, and returns the wallet only
     * once at least one event row is shown.
     */
    private Activity openWallet() {
        GeneralScreen.openScreen(MenuOption.MENU_MY_TICKETS.onAction(null, null));
        Activity wallet = runner.settle();
        // settle can return before the event rows are filled in, so the test waits until events()
        // finds at least one row.
        await(() -> events(wallet).size() > 0);
        return wallet;
    }

    /** Each event row of the wallet: its label, or its home team, then its ticket count. */
    private static List<String> events(Activity wallet) {
        ViewGroup container = wallet.findViewById(R.id.item_container);
        List<String> rows = new ArrayList<>();
        // If the container is missing, the list stays empty, so the await in openWallet keeps
        // waiting instead of failing.
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            TextView label = row.findViewById(R.id.item_label);
            // Children without an item_label are not event rows and are skipped, so row positions
            // in the list differ from child indexes.
            if (label == null) continue;
            // A visible label wins; otherwise the home-team title is used. For example, a hidden
            // label, the title "Club" and the count "2 tickets" give "Club 2 tickets".
            String name = label.getVisibility() == View.VISIBLE ? label.getText().toString() : ((TextView) row.findViewById(R.id.item_1_title)).getText().toString();
            rows.add(name + " " + ((TextView) row.findViewById(R.id.item_count)).getText());
        }
        return rows;
    }

    /**
     * The first account lists its two events in the order Season gala, then Club; the second
     * account has only the Cup quarter-final.
     */
    @Test
    public void walletListsTheChosenEmailsTicketsByEventDate() {
        Activity wallet = openWallet();
        assertEquals(List.of("Season gala 1 ticket", "Club 2 tickets"), events(wallet));

        Spinner emails = wallet.findViewById(R.id.tickets_accounts_spinner);
        // Changing the spinner reloads the rows in the background, so the new list is awaited
        // rather than read at once.
        emails.setSelection(1);
        await(() -> events(wallet).equals(List.of("Cup quarter-final 1 ticket")));
    }

    @Test
    public void transferredTicketLeavesTheWallet() {
        Activity wallet = openWallet();
        // Child 2 of the container is the row whose card list drops from two cards to one, which
        // matches Club going from 2 tickets to 1; child indexes skip non-event children.
        RecyclerView cards = ((ViewGroup) wallet.findViewById(R.id.item_container)).getChildAt(2).findViewById(R.id.recycler_view);
        ((ViewGroup) cards.getChildAt(0).findViewById(R.id.item_options)).getChildAt(0).performClick();
        // The first option button opens a dialog, and its "Transfer" entry is clicked by its text.
        click(dialog((FragmentActivity) wallet), "Transfer");
        // settle returns the transfer form that the dialog's choice started.
        Activity option = runner.settle();
        ((EditText) option.findViewById(R.id.item_first_name)).setText("Kim");
        ((EditText) option.findViewById(R.id.item_last_name)).setText("Lee");
        ((EditText) option.findViewById(R.id.item_email)).setText("not-an-email");
        // An address without "@" must be refused on the form itself: no confirmation dialog may
        // appear.
        option.findViewById(R.id.item_save).performClick();
        assertEquals(null, dialog((FragmentActivity) option));

        ((EditText) option.findViewById(R.id.item_email)).setText("kim@mail.example");
        // With a valid address, saving shows a confirmation dialog, and its validate button sends
        // the transfer.
        option.findViewById(R.id.item_save).performClick();
        click(dialog((FragmentActivity) option), option.getString(R.string.button_validate));
        // The form finishes once the transfer is done.
        await(option::isFinishing);
        // The wallet started the form for a result; the test hands the form's result intent back
        // to the wallet by hand, with RESULT_OK.
        Intent request = shadowOf(wallet).peekNextStartedActivityForResult().intent;
        shadowOf(wallet).receiveResult(request, Activity.RESULT_OK, shadowOf(option).getResultIntent());
        // The finished form has been destroyed and the wallet is on top again.
        assertEquals(wallet, runner.settle());

        // The transferred ticket's card leaves the list in the background, leaving one card.
        await(() -> cards.getAdapter().getItemCount() == 1);
        // Reopening the wallet reloads the events: Club now counts 1 ticket, and Season gala is
        // unchanged.
        assertEquals(List.of("Season gala 1 ticket", "Club 1 ticket"), events(openWallet()));
    }

    /**
     * Opens a ticket's details and checks that its page draws the code as a square bitmap next to
     * the code's text.
     */
    @Test
    public void detailsDrawTheTicketCode() {
        Activity wallet = openWallet();
        RecyclerView cards = ((ViewGroup) wallet.findViewById(R.id.item_container)).getChildAt(2).findViewById(R.id.recycler_view);
        // The second card of the Club row opens the details screen.
        cards.getChildAt(1).performClick();
        Activity details = runner.settle();

        RecyclerView pages = details.findViewById(R.id.recycler_view);
        // Uses the page at adapter position 1 of the details list.
        View page = pages.findViewHolderForAdapterPosition(1).itemView;
        AppCompatImageView code = page.findViewById(R.id.item_code);
        // The code bitmap is set once encoding finishes, so the test waits for a BitmapDrawable.
        await(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap must have a width above zero and equal sides.
        assertTrue(qr.getWidth() > 0 && qr.getWidth() == qr.getHeight());
        // The code's text is shown with a space between each character.
        assertEquals("Q R - 2 0 0 - A B C", ((TextView) page.findViewById(R.id.item_code_value)).getText().toString());
    }

    @Test
    public void cardReboundToAHiddenCodeShowsNoCode() throws InterruptedException {
        Activity wallet = openWallet();
        RecyclerView cards = ((ViewGroup) wallet.findViewById(R.id.item_container)).getChildAt(2).findViewById(R.id.recycler_view);
        cards.getChildAt(1).performClick();
        Activity details = runner.settle();

        RecyclerView pages = details.findViewById(R.id.recycler_view);
        TicketDetailsAdapter adapter = (TicketDetailsAdapter) pages.getAdapter();
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(1);
        View codeValue = holder.itemView.findViewById(R.id.item_code_value);
        // Waits until the first bind has finished and the code text is visible.
        await(() -> codeValue.getVisibility() == View.VISIBLE);

        // The card is bound again while its code is encoded, then to a ticket whose code is held back.
        adapter.onBindViewHolder(holder, 1);
        // A real-time wait after the rebind, so background work that the rebind started can run
        // before the holder is bound to the hidden ticket.
        Thread.sleep(1000);
        // A Gson round trip copies the ticket, so changing its options leaves the adapter's
        // original ticket object untouched.
        Ticket hidden = AppGson.getInstance().getGson().fromJson(AppGson.getInstance().objectToJson(adapter.getItems().get(1)), Ticket.class);
        hidden.getOptions().setDisplayCodeType("nothing");
        // The copy replaces the item directly, with no adapter notification; the next line binds
        // it by hand.
        adapter.getItems().set(1, hidden);
        adapter.onBindViewHolder(holder, 1);
        // Runs everything posted to the main looper, including late results from the earlier
        // binds; the code text must still end up INVISIBLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, codeValue.getVisibility());
    }

    @Test
    public void eventWithoutATicketListIsStillListed() throws Exception {
        TicketEvent noTickets = new TicketEvent();
        // getPreparedData is private and is reached through reflection; its arguments are the
        // events, a partner (null here) and a label format.
        Method prepare = TicketsFragment.class.getDeclaredMethod("getPreparedData", List.class, TicketPartnerSimple.class, String.class);
        prepare.setAccessible(true);
        // The event has no ticket list and must come back as the only element. The ArrayList copy
        // gives the method a list it can change, which List.of does not.
        assertEquals(List.of(noTickets), prepare.invoke(new TicketsFragment(), new ArrayList<>(List.of(noTickets)), null, "Ticket %d"));
    }

    @Test
    public void adjacentScreensKeepTheirDataWhenRecreated() {
        // Screen data with the event id "ev1", the id "ui1", two null fields and two empty lists.
        TicketAdjacentData data = new TicketAdjacentData("ev1", null, null, "ui1", new ArrayList<>(), new ArrayList<>());
        // The tabs screen reads its data again from the bridge.
        ActivityController<TicketAdjacentScreen> tabs = Robolectric.buildActivity(TicketAdjacentScreen.class, TicketAdjacentScreen.getOpenScreen(data)).setup();
        // Recreating the activity must keep its two pager pages.
        tabs.recreate();
        assertEquals(2, ((ViewPager2) tabs.get().findViewById(R.id.view_pager)).getAdapter().getItemCount());

        // After the process was lost, the friend's screen has only the fragment its manager restored.
        ActivityController<AdjacentTicketsScreen> friend = Robolectric.buildActivity(AdjacentTicketsScreen.class,
                AdjacentTicketsScreen.getOpenScreen(AdjacentTicketsFragment.newInstance(data))).setup();
        // Runs the pending fragment transactions so the fragment is added before the test clears
        // the static field.
        shadowOf(Looper.getMainLooper()).idle();
        // With the static field cleared, a non-null value after recreation can only come from the
        // fragment that the fragment manager restored.
        AdjacentTicketsScreen.fragment = null;
        friend.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The static field and the fragment found under its class-name tag must be the same
        // object.
        assertSame(AdjacentTicketsScreen.fragment, friend.get().getSupportFragmentManager().findFragmentByTag(AdjacentTicketsFragment.class.getName()));
    }

    @Test
    public void resaleFriendWithAnEmptyPinIsRefused() {
        Activity wallet = openWallet();
        RecyclerView cards = ((ViewGroup) wallet.findViewById(R.id.item_container)).getChildAt(2).findViewById(R.id.recycler_view);
        ((ViewGroup) cards.getChildAt(0).findViewById(R.id.item_options)).getChildAt(0).performClick();
        // The same options dialog as in the transfer test, this time with the "Sell" entry.
        click(dialog((FragmentActivity) wallet), "Sell");
        Activity resale = runner.settle();
        // The sale form fills its price field in the background; the test waits for "40".
        await(() -> ((EditText) resale.findViewById(R.id.item_price)).getText().toString().equals("40"));
        // Opens the adjacent tickets screen from the sale form.
        resale.findViewById(R.id.item_adjacent).performClick();
        Activity adjacent = runner.settle();
        ((ViewPager2) adjacent.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Settles so the switch to the second page finishes; ScreenRunner draws frames, and
        // drawing is what runs the pager's scroll.
        runner.settle();

        adjacent.findViewById(R.id.item_add).performClick();
        FancyDialog add = dialog((FragmentActivity) adjacent);
        // The pin field is read from the dialog's own window, not from the activity.
        EditText pin = add.getDialog().findViewById(R.id.item_pin_code);
        ((EditText) add.getDialog().findViewById(R.id.item_sub_code)).setText("C200");
        // A sub code is given but the pin is left empty, and the add button is pressed.
        click(add, adjacent.getString(R.string.button_add));
        // The refused dialog must stay added.
        assertTrue(add.isAdded());
        // The error is read from the TextInputLayout two levels above the EditText, because the
        // layout wraps its EditText in an inner frame.
        assertNotNull(((TextInputLayout) pin.getParent().getParent()).getError());

        pin.setText("1234");
        click(add, adjacent.getString(R.string.button_add));
        // With a pin filled in, the dialog closes in the background, so its removal is awaited.
        await(() -> !add.isAdded());
    }
}
