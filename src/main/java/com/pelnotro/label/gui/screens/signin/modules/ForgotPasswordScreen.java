/*
 * Resets a forgotten password in two steps: send a code to the email, then submit the code with a
 * new password. In SSO mode both steps go through AWSMobileClient; otherwise the Cognito user pool
 * handler from the first step keeps a continuation, which the second step completes, and the final
 * result comes back through that same handler. The code and password fields stay disabled until a
 * code has been sent, and every service callback is moved to the UI thread before touching views
 * or dialogs.
 */
package com.pelnotro.label.gui.screens.signin.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.ForgotPasswordScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.pelnotro.label.utils.network.AppConnectionCheck;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Locale;

/**
 * Forgot password: asks the sign-in service for a reset code sent to the email, then sets the
 * new password with that code.
 */
public class ForgotPasswordScreen extends BaseScreen<ForgotPasswordScreenBinding> {

    /**
     * The toolbar title and the prefilled email come from the intent.
     */
    private String title, email;
    // Legacy user pool: the continuation waiting for the code and the new password
    private ForgotPasswordContinuation continuation;

    /**
     * Either extra may be null; onScreenReady falls back to an empty title.
     */
    public static void openScreen(String title, String email) {
        Intent intent = new Intent(getIntentContext(), ForgotPasswordScreen.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_EMAIL", email);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // With no bundle both fields stay null.
        if (bundle != null) {
            title = bundle.getString("EXTRA_TITLE");
            email = bundle.getString("EXTRA_EMAIL");
        }
    }

    @Override
    protected ForgotPasswordScreenBinding getContent(LayoutInflater inflater) {
        return ForgotPasswordScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(ForgotPasswordScreenBinding binding) {
        setActionBar(findViewById(R.id.toolbar), title != null ? title : "");
        binding.forgotEmail.setText(email);
        // The second step starts disabled, so a code cannot be confirmed before one has been asked
        // for.
        setCodeStep(false);
        binding.forgotSendButton.setOnClickListener(v -> {
            // The request is sent only when there is a connection and the email field passes the
            // email check.
            if (AppConnectionCheck.getInstance().hasInternetConnection(true, false) && binding.forgotEmail.isValid(FieldsType.EMAIL)) {
                addSendCode(getEmail());
            }
        });
        binding.forgotConfirmButton.setOnClickListener(v -> {
            if (AppConnectionCheck.getInstance().hasInternetConnection(true, false) && binding.forgotPassword.isValid(FieldsType.PASSWORD)) {
                // The code is trimmed but the password is sent exactly as typed; only the password
                // field is checked.
                addConfirm(String.valueOf(binding.forgotCode.getText()).trim(), String.valueOf(binding.forgotPassword.getText()));
            }
        });
    }

    /**
     * Uses the same lowercase rule as the email sign-in, so the reset targets the same username
     * that sign-in uses.
     */
    private String getEmail() {
        String value = String.valueOf(getBinding().forgotEmail.getText()).trim();
        return GlobalOrganization.getInstance().getIntegrations() != null
                && Boolean.TRUE.equals(GlobalOrganization.getInstance().getIntegrations().getForceLoginLowercase())
                ? value.toLowerCase(Locale.ROOT) : value;
    }

    private void setCodeStep(boolean enabled) {
        getBinding().forgotCode.setEnabled(enabled);
        getBinding().forgotPassword.setEnabled(enabled);
        getBinding().forgotConfirmButton.setEnabled(enabled);
    }

    /**
     * Shows a progress dialog that every outcome handler hides again.
     */
    private void addSendCode(String username) {
        onShowProgressDialog(getString(R.string.general_load_message));
        if (GlobalOrganization.getInstance().isModeSSO()) {
            AmazonSwitchManager.getInstance().getAmazonOAuthService().getAwsMobileClient().forgotPassword(username, new Callback<ForgotPasswordResult>() {
                @Override
                public void onResult(ForgotPasswordResult result) {
                    // In SSO mode any result counts as a sent code; the result's content is not
                    // read.
                    runOnUiThread(() -> onCodeSent(username));
                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> onResetError(e));
                }
            });
        } else {
            // The handler registered here also gets the final outcome of the legacy reset:
            // onSuccess after the continuation completes, or onFailure.
            AmazonSwitchManager.getInstance().getAmazonLegacyService().getCognitoUserPool().getUser(username).forgotPasswordInBackground(new ForgotPasswordHandler() {
                @Override
                public void onSuccess() {
                    runOnUiThread(() -> onResetDone());
                }

                @Override
                public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
                    // Keeps the continuation for addConfirm; getResetCode marks the moment the
                    // code has been sent.
                    continuation = forgotPasswordContinuation;
                    runOnUiThread(() -> onCodeSent(username));
                }

                @Override
                public void onFailure(Exception exception) {
                    runOnUiThread(() -> onResetError(exception));
                }
            });
        }
    }

    /**
     * In SSO mode the password comes before the code in the call. On the legacy path the result
     * does not return here but through the handler set up in addSendCode.
     */
    private void addConfirm(String code, String password) {
        onShowProgressDialog(getString(R.string.general_load_message));
        if (GlobalOrganization.getInstance().isModeSSO()) {
            AmazonSwitchManager.getInstance().getAmazonOAuthService().getAwsMobileClient().confirmForgotPassword(password, code, new Callback<ForgotPasswordResult>() {
                @Override
                public void onResult(ForgotPasswordResult result) {
                    runOnUiThread(() -> onResetDone());
                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> onResetError(e));
                }
            });
        } else if (continuation != null) {
            continuation.setPassword(password);
            continuation.setVerificationCode(code);
            continuation.continueTask();
        }
    }

    /**
     * Turns on the second step and tells the user which username the code was sent for.
     */
    private void onCodeSent(String username) {
        onHideProgressDialog();
        setCodeStep(true);
        AppDialogs.getInstance().info(String.format(Locale.getDefault(), getString(R.string.forgot_password_code_sent), username)).show();
    }

    /**
     * The dialog cannot be dismissed by cancelling, so closing the screen only happens through OK.
     */
    private void onResetDone() {
        onHideProgressDialog();
        AppDialogs.getInstance().info(getString(R.string.forgot_password_done))
                .withPositiveButtonListener(getString(R.string.button_ok), this::finish)
                .withCancelable(false)
                .show();
    }

    /**
     * Uses the exception's own message, or a generic one when it has none; the second step stays
     * as it was, so the user can try again.
     */
    private void onResetError(Exception e) {
        onHideProgressDialog();
        AppDialogs.getInstance().error(e.getMessage() != null ? e.getMessage() : getString(R.string.general_error_message)).show();
    }

    /**
     * A password reset does not depend on login, user or organization events, so the handlers do
     * nothing.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
