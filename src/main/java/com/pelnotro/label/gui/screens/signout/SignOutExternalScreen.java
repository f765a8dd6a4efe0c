/*
 * Drives an external identity-provider sign-out through a browser custom tab, using two starts of
 * the same activity. openScreen stores a static completion listener and starts the screen in a new
 * task from the application context. When the intent has no data, the active provider's sign-out
 * URL opens in the device's default browser and the screen finishes. When the screen is started
 * with a data URI, as on return from the browser flow, it deletes the active provider's cached
 * token, calls the listener and finishes. If no browser package is found, a non-cancelable dialog
 * offers a store page instead.
 */
package com.pelnotro.label.gui.screens.signout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SignOutExternalScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.auth.integrations.KeycloakIntegration;
import com.pelnotro.label.logic.services.auth.integrations.Reach5Integration;
import com.pelnotro.label.utils.browser.CustomTabs;

public class SignOutExternalScreen extends BaseScreen<SignOutExternalScreenBinding> {

    /**
     * Static so that openScreen can pass it to the activity instance; each openScreen call
     * replaces the previous listener.
     */
    private static IOnSignOutDone iOnSignOutDone;

    /**
     * OPEN: This screen
     *
     * @param iOnSignOutDone sign out result callback
     */
    public static void openScreen(IOnSignOutDone iOnSignOutDone) {
        SignOutExternalScreen.iOnSignOutDone = iOnSignOutDone;
        // Start External Sign Out Screen
        Intent intent = new Intent(AppApplication.getInstance(), SignOutExternalScreen.class);
        // Required because the activity is started from the application context rather than from
        // an activity, and Android refuses that start without FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(intent);
    }

    @Override
    protected SignOutExternalScreenBinding getContent(LayoutInflater inflater) {
        return SignOutExternalScreenBinding.inflate(inflater);
    }

    //======================================================================================================
    //
    //  ATTACH DATA/VALUES TO VIEWS
    //
    //======================================================================================================

    @Override
    public void onScreenReady(SignOutExternalScreenBinding content) {
        // Get the default browser on device
        String browserPackage = CustomTabs.getInstance().getBrowserPackage();

        // A null or empty package means no browser can host the custom tab, so the dialog is shown
        // and no sign-out is attempted.
        if (TextUtils.isEmpty(browserPackage)) {
            addMissingChromeTabs();
        } else {
            // Check intent if Data has been added - in case of returning SignOut flow from browser
            Uri uri = getIntent().getData();

            // Only whether data is present matters here: the URI's contents are never read, and
            // addHandleData ignores its argument.
            if (uri == null) {
                addOpenChromeTab(getSignOutUrl(), browserPackage);
            } else {
                addHandleData(uri);
            }
        }
    }

    //======================================================================================================
    //
    //  ANOTHER
    //
    //======================================================================================================

    private void addOpenChromeTab(String url, String provider) {
        CustomTabs.getInstance().openCustomTab(provider, url);
        // The screen finishes right after launching the tab, so it does not stay behind the
        // browser. The return is handled later, when onScreenReady finds data on the intent.
        finish();
    }

    private void addMissingChromeTabs() {
        AppDialogs.getInstance()
                .general(getString(R.string.browser_missing_title),
                        getString(R.string.browser_missing_message))
                .withCancelable(false)
                .withPositiveButtonListener(getString(R.string.button_ok), () -> {
                    try {
                        // Any failure to start the viewer is logged, and the screen finishes
                        // either way.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")));
                    } catch (Exception e) {
                        AppExceptionManager.getInstance().logException(e);
                    }

                    finish();
                })
                .show();
    }

    private String getSignOutUrl() {
        // Reach5 is checked before Keycloak; an organization using neither provider gets an empty
        // string.
        return GlobalOrganization.getInstance().isReach5Provider() ? Reach5Integration.getInstance().getSignOutUrl()
                : GlobalOrganization.getInstance().isKeycloakProvider() ? KeycloakIntegration.getInstance().getSignOutUrl()
                : "";
    }

    private void addHandleData(Uri uri) {

        // Only the active provider's cached token is removed. With neither provider, nothing is
        // deleted, but the listener is still called.
        if (GlobalOrganization.getInstance().isReach5Provider()) {
            Reach5Integration.getInstance().deleteRefreshTokenFromLocalCache();
        } else if (GlobalOrganization.getInstance().isKeycloakProvider()) {
            KeycloakIntegration.getInstance().deleteExternalSSOTokenFromLocalCache();
        }

        // The listener is null when openScreen was given null, so it is checked before use.
        if (getOnSignOutDone() != null) {
            getOnSignOutDone().onDone();
        }

        finish();
    }

    private IOnSignOutDone getOnSignOutDone() {
        return iOnSignOutDone;
    }

    @Override
    public void onBundle(Bundle extras) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    public interface IOnSignOutDone {
        void onDone();
    }
}
