package com.pelnotro.label.gui.screens.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.databinding.SignInExternalScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.signin.base.SignInBaseScreen;
import com.pelnotro.label.gui.screens.signin.control.SignInBaseControl;
import com.pelnotro.label.gui.screens.signin.control.SignInProviderControl;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.auth.integrations.KeycloakIntegration;
import com.pelnotro.label.logic.services.auth.integrations.Reach5Integration;
import com.pelnotro.label.utils.browser.CustomTabs;

/**
 * The main purpose of this base screen is to provide sign in via external provider flow.
 **/
public class SignInExternalScreen extends SignInBaseScreen<SignInExternalScreenBinding> {

    /**
     * This entity is used to handle the supplier of the external provider.
     */
    private SignInProviderControl signInProviderControl;

    // Repos section.

    /**
     * This method is used to open specific screen
     */
    public static void openScreen() {
        Intent intent = new Intent(AppApplication.getInstance(), SignInExternalScreen.class);
        // Started from the application context, so a new task is required
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppApplication.getInstance().startActivity(intent);
    }

    // App flow section

    /**
     * This function is part of BaseScreen. This screen does not use extra data.
     *
     * @param extras data we have passed with intent
     */
    @Override
    public void onBundle(Bundle extras) {
    }

    /**
     * This function is part of BaseScreen. It is for attach view binding with activity and get
     * references to view with use of binding approach.
     *
     * @return ViewBinding current activity.
     */
    @Override
    protected SignInExternalScreenBinding getContent(LayoutInflater inflater) {
        return SignInExternalScreenBinding.inflate(inflater);
    }


    // Flow section.

    /**
     * This function is part of BaseScreen. It is for attach view binding with activity and get
     * references to view with use of binding approach.
     *
     * @param binding - extend view for the current activity where all elements are connected.
     */
    @Override
    public void onScreenReady(SignInExternalScreenBinding binding) {
        addInitExternalFlows();
    }

    /**
     * The method is used to initialize the startup of the external provider.
     * Whether it be SSO or OAuth.
     */
    private void addInitExternalFlows() {
        // SSO organizations use the provider control directly; all others use the browser-based
        // legacy flow.
        if (GlobalOrganization.getInstance().isModeSSO()) {
            addExternalSsoFlow();
        } else {
            addExternalLegacyFlow();
        }
    }

    /**
     * Flow for authorization in local organization via SSO
     */
    private void addExternalSsoFlow() {
        signInProviderControl = new SignInProviderControl(new SignInBaseControl.OnSignInCallback() {
            final AppLoader loader = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() {
                loader.show();
            }

            @Override
            public void onDone() {
                loader.close();
            }

            @Override
            public void onCancel() {
                // Unlike the email screen, cancelling closes this screen.
                finish();
            }

            @Override
            public void onSuccess(User user) {
                onSuccessResponse(user, isBusinessLoginFlow());
            }

            @Override
            public void onFailure(Throwable t) {
                onFailedResponse(t, isBusinessLoginFlow());
                finish();
            }
        });
        // The SSO flow starts with an empty code; the control is kept so onActivityResult can
        // forward results to it.
        signInProviderControl.startExternalFlow("", this);
    }

    /**
     * Legacy flow of authorization in local organization through OAuth.
     */
    private void addExternalLegacyFlow() {
        // The legacy flow has two entries: without a data URI it opens the provider page in a
        // browser, and with one it reads the returned code.
        Uri data = getIntent().getData();
        if (data == null) {
            String browserPackage = CustomTabs.getInstance().getBrowserPackage();
            if (TextUtils.isEmpty(browserPackage)) {
                AppDialogs.getInstance().installBrowser().show();
            } else {
                // When neither provider matches, the URL stays empty and is still passed to the
                // custom tab.
                String url = "";
                if (GlobalOrganization.getInstance().isReach5Provider()) {
                    url = Reach5Integration.getInstance().getSignInUrl();
                } else if (GlobalOrganization.getInstance().isKeycloakProvider()) {
                    url = KeycloakIntegration.getInstance().getSignInUrl();
                }
                CustomTabs.getInstance().openCustomTab(browserPackage, url);
                // The screen closes right after opening the tab; sign-in continues only when the
                // screen is started again with a data URI.
                finish();
            }
        } else {
            String code = data.getQueryParameter("code");
            if (!TextUtils.isEmpty(code)) {
                signInProviderControl = new SignInProviderControl(new SignInBaseControl.OnSignInCallback() {
                    final AppLoader loader = AppLoader.getInstance().getLoader();

                    @Override
                    public void onStart() {
                        loader.show();
                    }

                    @Override
                    public void onDone() {
                        loader.close();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onSuccess(User user) {
                        // The legacy flow always reports a non-business login, unlike the SSO
                        // flow.
                        onSuccessResponse(user, false);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        onFailedResponse(t, false);
                        finish();
                    }
                });
                signInProviderControl.startExternalFlow(code, this);
            } else {
                // A missing code is reported as a failure, but unlike the other failure paths the
                // screen is not finished here.
                Throwable t = new Exception("Code response is null or empty!");
                onFailedResponse(t, false);
            }
        }
    }


    // Methods

    /**
     * Should be used by providers forwarding to handle responses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The control is null when the legacy flow opened the browser or got no code, and results
        // are then ignored.
        if (signInProviderControl != null) {
            signInProviderControl.onActivityResult(requestCode, resultCode, data);
        }
    }


    // Logical section.

    @Override
    public void onLoginStatusChanged(LoginStatusChanged changed) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

}
