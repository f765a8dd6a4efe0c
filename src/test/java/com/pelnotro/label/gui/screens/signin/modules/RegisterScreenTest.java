/*
 * Checks that the register form sends nothing when the two password fields differ. The form is
 * reached from the FAN hub's create action and filled with an email, two unequal passwords and a
 * ticked policy box. The test then expects a toast with the password-match error string and no
 * LocalAuth account for that email.
 */
package com.pelnotro.label.gui.screens.signin.modules;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.awaitOrganization;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.amazonaws.mobile.client.LocalAuth;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.RegisterDataContentBinding;
import com.pelnotro.label.gui.screens.signin.SignInScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {

    @Test
    public void mismatchedPasswordsSendNothing() {
        awaitOrganization();
        SignInScreen hub = Robolectric.buildActivity(SignInScreen.class, SignInScreen.getIntent(SignInScreen.SignInType.FAN)).setup().get();
        hub.getBinding().actionCreate.performClick();
        RegisterScreen screen = next(RegisterScreen.class);
        RegisterDataContentBinding form = screen.getBinding().registerDataView;
        form.registerInputEmail.setText("new.fan@example.com");
        form.registerInputPassword.setText("Password1!");
        form.registerInputConfPassword.setText("Password2!");
        form.registerPolicyCheckbox.setChecked(true);
        form.registerButton.performClick();
        // Running the main looper's queued tasks lets the toast be posted before ShadowToast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The toast's text is read from the android.R.id.message TextView in its view and compared
        // with the app's own string, so the expected text follows the current resources.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.general_field_password_match_error), toast.getText().toString());
        // No account keyed by the typed email means no sign-up reached LocalAuth.
        assertFalse(LocalAuth.accounts().containsKey("new.fan@example.com"));
    }
}
