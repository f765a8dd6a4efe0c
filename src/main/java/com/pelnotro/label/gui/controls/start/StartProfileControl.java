/*
 * Checks whether a signed-in user lacks a first name, last name or email. If so, init opens the
 * profile update screen after DELAY_TIME with the current global user, and stores the user that
 * screen returns as the global user.
 */
package com.pelnotro.label.gui.controls.start;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telranor.sdk.model.User;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.start.base.StartBaseControl;
import com.pelnotro.label.gui.screens.signin.update.SignInFanUpdateScreen;

/**
 * Start-up prompt: a signed-in user with missing profile fields is asked to complete them.
 */
public class StartProfileControl extends StartBaseControl {

    private static class Loader {
        static volatile StartProfileControl INSTANCE = new StartProfileControl();
    }

    public static StartProfileControl getInstance() {
        return Loader.INSTANCE;
    }

    public boolean isMissingProfileInfo(User user) {
        // One empty or null field is enough; a null user or a signed-out state never counts as
        // missing info.
        return user != null && GlobalUser.getInstance().isLogged(false)
                && (TextUtils.isEmpty(user.getFirstname()) || TextUtils.isEmpty(user.getLastname()) || TextUtils.isEmpty(user.getEmail()));
    }

    public void init(BaseScreen<?> screen) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (screen != null && !screen.isFinishing()) {
                // The screen gets the global user as it is at run time, not the one checked
                // earlier, and its result replaces the global user.
                SignInFanUpdateScreen.openScreen(GlobalUser.getInstance().getAWSUser(), user -> GlobalUser.getInstance().setAWSUser(user));
            }
        }, DELAY_TIME);
    }
}
