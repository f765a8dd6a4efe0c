/*
 * Robolectric test of signing out from the user info screen. It puts a user in GlobalUser, opens
 * the screen and taps sign out, then confirms with the OK button of the dialog. It then waits
 * until the app reports no logged user and checks that the stored preferences hold no user.
 */
package com.pelnotro.label.gui.screens.infouser;

import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.await;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.click;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.dialog;
import static com.pelnotro.label.gui.screens.signin.AccountTestSupport.next;
import static org.junit.Assert.assertNull;

import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.telranor.sdk.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoUserScreenTest {

    @Test
    public void signOutClearsTheUser() {
        // The user is built locally with only a username and an identity id, and no
        // LocalBackendServer is started in this test.
        User user = new User();
        user.setUsername("fan_one");
        user.setIdentityId("eu-west-1:f058cefa-0526-3301-baa3-943b762648b0");
        GlobalUser.getInstance().setAWSUser(user);

        InfoUserScreen.openScreen(GlobalUser.getInstance().getAWSUser(), null);
        InfoUserScreen screen = next(InfoUserScreen.class);
        screen.getBinding().infoUserSignOut.performClick();
        click(dialog(screen), screen.getString(R.string.button_ok));

        // Sign-out can finish after the click returns, so await idles the main looper until
        // isLogged(false) turns false, and fails after ten seconds.
        await(() -> !GlobalUser.getInstance().isLogged(false));
        assertNull(AppPreferences.getInstance().getUser());
    }
}
