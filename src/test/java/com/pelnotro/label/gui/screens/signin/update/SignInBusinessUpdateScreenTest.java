/*
 * Runs a business sign-in for a fresh account: the account is created in LocalAuth, then signed in
 * through the BUSINESS hub's email screen, and the connect click must lead to
 * SignInBusinessUpdateScreen. There the profile form is filled and saved, and the test waits for a
 * logged-in GlobalUser whose business data holds the company entered. The server is started inside
 * the test and stopped in finally, so it is shut down even when a wait or assertion fails.
 */
package com.pelnotro.label.gui.screens.signin.update;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.awaitOrganization;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;

import com.amazonaws.mobile.client.LocalAuth;
import com.pelnotro.label.databinding.SignInUpdateScreenBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.signin.SignInEmailScreen;
import com.pelnotro.label.gui.screens.signin.SignInScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.LocalBackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInBusinessUpdateScreenTest {

    @Test
    public void newBusinessAccountEndsSignedIn() throws Exception {
        LocalBackendServer server = LocalBackendServer.start();
        try {
            awaitOrganization();
            // The account is created directly in LocalAuth with no profile data passed, and the
            // test expects signing in with it to lead to the update form.
            LocalAuth.signUp("pro@example.com", "Password1!", null);
            SignInScreen hub = Robolectric.buildActivity(SignInScreen.class, SignInScreen.getIntent(SignInScreen.SignInType.BUSINESS)).setup().get();
            hub.getBinding().actionEmail.performClick();
            SignInEmailScreen email = next(SignInEmailScreen.class);
            email.getBinding().signInEmail.setText("pro@example.com");
            email.getBinding().signInPassword.setText("Password1!");
            email.getBinding().signInConnectButton.performClick();

            // next must find the update screen opened by the connect click; its binding gives the
            // form's fields.
            SignInUpdateScreenBinding form = next(SignInBusinessUpdateScreen.class).getBinding();
            form.updateUsername.setText("pro_one");
            form.updateFirstName.setText("Pat");
            form.updateLastName.setText("Pro");
            form.updateCompany.setText("Acme");
            form.updateJobTitle.setText("Buyer");
            form.updateSaveButton.performClick();

            await(() -> GlobalUser.getInstance().isLogged(false));
            // The company typed into updateCompany must come back on the signed-in user's business
            // data.
            assertEquals("Acme", GlobalUser.getInstance().getAWSUser().getBusinessData().getCompany());
        } finally {
            server.stop();
        }
    }
}
