/*
 * Walks the password reset: from a SignInEmailScreen built directly, the forgot action opens
 * ForgotPasswordScreen, an email is sent, and once the code field is enabled a code and a new
 * password are confirmed. The test ends only when LocalAuth.check accepts the new password for
 * that email; it starts no LocalBackendServer.
 */
package com.pelnotro.label.gui.screens.signin.modules;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.awaitOrganization;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;

import com.amazonaws.mobile.client.LocalAuth;
import com.pelnotro.label.gui.screens.signin.SignInEmailScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordScreenTest {

    @Test
    public void codeAndNewPasswordResetThePassword() {
        awaitOrganization();
        SignInEmailScreen email = Robolectric.buildActivity(SignInEmailScreen.class).setup().get();
        email.getBinding().signInForgotAction.performClick();
        ForgotPasswordScreen screen = next(ForgotPasswordScreen.class);
        screen.getBinding().forgotEmail.setText("fan@example.com");
        screen.getBinding().forgotSendButton.performClick();
        // An enabled code field marks the end of the send step, so the code is typed only after
        // that point.
        await(() -> screen.getBinding().forgotCode.isEnabled());
        screen.getBinding().forgotCode.setText("123456");
        screen.getBinding().forgotPassword.setText("NewPassw0rd!");
        screen.getBinding().forgotConfirmButton.performClick();
        // LocalAuth.check throws when the credentials are rejected, so each rejection maps to
        // false and await keeps polling until the new password has taken effect.
        await(() -> {
            try {
                LocalAuth.check("fan@example.com", "NewPassw0rd!");
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
