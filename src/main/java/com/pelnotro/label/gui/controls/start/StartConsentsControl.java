/*
 * Detects that the organization's consents version differs from the last version the signed-in
 * user has, and prompts for it. isAvailableNewConsents does the check; init shows, after
 * DELAY_TIME, a dialog whose OK opens the consents screen with CONSENTS analytics.
 */
package com.pelnotro.label.gui.controls.start;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.start.base.StartBaseControl;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.consents.ConsentsScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * Start-up prompt: the organization published consents of a version the signed-in user has not
 * seen yet.
 */
public class StartConsentsControl extends StartBaseControl {

    private static class Loader {
        static volatile StartConsentsControl INSTANCE = new StartConsentsControl();
    }

    public static StartConsentsControl getInstance() {
        return Loader.INSTANCE;
    }

    public boolean isAvailableNewConsents(Organization organization, User user) {
        // A missing organization, user or consents block, or no sign-in, means no prompt.
        if (organization == null || user == null || organization.getOrgConsents() == null || !GlobalUser.getInstance().isLogged(false)) {
            return false;
        }
        String version = organization.getOrgConsents().getVersion();
        // The versions are compared as text. An org version "3" against a user's last version 2
        // compares "3" with "2", so the prompt is due; an empty org version never prompts.
        return !TextUtils.isEmpty(version) && !version.equals(String.valueOf(user.getConsentsLastVersion()));
    }

    public void init(BaseScreen<?> screen, Organization organization, User user) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Skips the dialog if the screen went away during the delay.
            if (screen == null || screen.isFinishing()) {
                return;
            }
            // Nothing is stored here; the user's last version changes only through what the
            // consents screen does.
            AppDialogs.getInstance().general(screen.getString(R.string.consents_title), screen.getString(R.string.consents_message))
                    .withPositiveButtonListener(screen.getString(R.string.button_ok), () ->
                            ConsentsScreen.openScreen(new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.CONSENTS).build()))
                    .show();
        }, DELAY_TIME);
    }
}
