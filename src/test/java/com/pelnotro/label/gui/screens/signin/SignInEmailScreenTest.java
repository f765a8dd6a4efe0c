/*
 * Runs the email sign-in screen end to end under Robolectric against one LocalBackendServer that
 * starts before the first test and stops after the last. Before each test, GlobalUser is cleared
 * of any user and onboarding is turned off. Each test reaches the email screen through the FAN
 * sign-in hub's email button, then fills both fields and clicks connect through signIn. A wrong
 * password must give a dialog with a message and leave no logged-in user. The right one must give
 * the user fan_one with provider "email", then StartScreen followed by MainScreen.
 */
package com.pelnotro.label.gui.screens.signin;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.awaitOrganization;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.dialog;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInEmailScreenTest {

    /**
     * Static, so both tests share one server: startServer sets it and stopServer reads it.
     */
    private static LocalBackendServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalBackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A signed-out user who has seen the onboarding. */
    @Before
    public void signedOut() {
        // The GlobalUser and AppPreferences instances are reached through getInstance, so this
        // reset runs before each test and a user signed in by one case does not carry into the
        // other, whichever runs first.
        GlobalUser.getInstance().setAWSUser(null);
        AppPreferences.getInstance().setShowOnboard(false);
    }

    /** The email screen, opened from the sign-in hub's email button. */
    private SignInEmailScreen openEmailScreen() {
        awaitOrganization();
        // setup() drives the activity through its lifecycle up to resume, so its binding and
        // buttons exist before the click.
        SignInScreen hub = Robolectric.buildActivity(SignInScreen.class, SignInScreen.getIntent(SignInScreen.SignInType.FAN)).setup().get();
        hub.getBinding().actionEmail.performClick();
        // next is given the class that the email button's click is expected to open.
        return next(SignInEmailScreen.class);
    }

    private static void signIn(SignInEmailScreen screen, String email, String password) {
        screen.getBinding().signInEmail.setText(email);
        screen.getBinding().signInPassword.setText(password);
        // Both fields are set before the click, so the connect handler finds them filled when it
        // runs.
        screen.getBinding().signInConnectButton.performClick();
    }

    @Test
    public void wrongPasswordShowsErrorAndStaysSignedOut() {
        SignInEmailScreen screen = openEmailScreen();
        signIn(screen, "fan@example.com", "Wrong-Passw0rd");
        // The dialog may appear only after asynchronous work, so the assertions run once await's
        // condition, a non-null dialog, holds.
        await(() -> dialog(screen) != null);
        assertNotNull(dialog(screen).getMessage());
        // The failed attempt must leave GlobalUser with no logged-in user.
        assertFalse(GlobalUser.getInstance().isLogged(false));
    }

    @Test
    public void rightPasswordSignsInAndOpensMainScreen() {
        SignInEmailScreen screen = openEmailScreen();
        signIn(screen, "fan@example.com", "Password1!");
        await(() -> GlobalUser.getInstance().isLogged(false));
        // The typed email leads to the username fan_one, so the signed-in name is not the text
        // entered in the form.
        assertEquals("fan_one", GlobalUser.getInstance().getAWSUser().getUsername());
        assertEquals("email", GlobalUser.getInstance().getSignInProvider());
        // Success must open StartScreen first and MainScreen after it, in that order.
        next(StartScreen.class);
        next(MainScreen.class);
    }
}
