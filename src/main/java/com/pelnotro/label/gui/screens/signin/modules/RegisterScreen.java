/*
 * Runs an Android registration screen that offers social sign-in buttons and an email and password
 * form with a terms checkbox, then sends the sign-up to an AWS Cognito user pool. The request goes
 * through one of two clients, chosen by whether the organization runs in SSO mode. onScreenReady
 * wires every view once. The password fields stay disabled until the email field holds a valid
 * address, and when a login wall is on, leaving the email field starts a server whitelist check
 * that can clear the form. Sign-up callbacks are moved back to the UI thread, where they hide the
 * progress dialog and show a success dialog that opens the email sign-in screen or an error dialog
 * picked by exception type.
 */
package com.pelnotro.label.gui.screens.signin.modules;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.telranor.sdk.model.EmailAuthCheckData;
import com.telranor.sdk.model.EmailAuthCheckResult;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.RegisterScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.signin.SignInEmailScreen;
import com.pelnotro.label.gui.screens.signin.base.SignInBaseScreen;
import com.pelnotro.label.gui.screens.signin.control.SignInBaseControl;
import com.pelnotro.label.gui.screens.signin.control.SignInProviderControl;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.EmailAuthCheckObserver;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.language.AppLocale;
import com.pelnotro.label.utils.network.AppConnectionCheck;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.Locale;

/**
 * Extends the sign-in base screen typed on the generated view binding, so getBinding() hands back
 * the RegisterScreenBinding that getContent inflates.
 */
public class RegisterScreen extends SignInBaseScreen<RegisterScreenBinding> {

    /**
     * Holds the provider controller from the last add call. onScreenReady runs addGoogleAction
     * after addFacebookAction, so the Facebook-built instance is replaced and both button
     * handlers, which read this field at click time, use the Google-built one. Both callbacks
     * behave the same. The field is null until onScreenReady runs, which is why onActivityResult
     * checks it.
     */
    private SignInProviderControl signInProviderControl;

    /**
     * Starts this screen with a bare explicit Intent built from getIntentContext(), so no extras
     * reach onBundle.
     */
    public static void openScreen() {
        ActivityUtils.startActivity(new Intent(getIntentContext(), RegisterScreen.class));
    }

    @Override
    protected RegisterScreenBinding getContent(LayoutInflater layoutInflater) {
        return RegisterScreenBinding.inflate(layoutInflater);
    }

    @Override
    public void onScreenReady(RegisterScreenBinding binding) {
        // The Facebook and Google actions must stay in this order for the field to end up holding
        // the second controller. addRegisterPolicyAction is wired before addRegisterAction, and
        // addRegisterAction then sets the dimmed starting alpha of the register button.
        addFacebookAction(binding.signInSocialContent.actionFacebook);
        addGoogleAction(binding.signInSocialContent.actionGoogle);
        addSocialVisibility(binding.signInSocialContent.getRoot());
        addRegisterEmailListener(binding.registerDataView.registerInputEmail, binding.registerDataView.registerInputPassword, binding.registerDataView.registerInputConfPassword);
        addRegisterPolicyAction(binding.registerDataView.registerPolicy, binding.registerDataView.registerPolicyCheckbox);
        addRegisterAction(binding.registerDataView.registerButton);
        addEmailCheckListener(binding.registerDataView.registerInputEmail);
        addShowOrSkipAction(this, binding.signInBackSkipContent.itemBack, binding.signInBackSkipContent.itemSkip);
    }

    private void addFacebookAction(MaterialButton materialButton) {
        // The loader is fetched once, when the callback object is created, so onStart and onDone
        // show and close that same instance. isBusinessLoginFlow() is read at callback time, not
        // at setup.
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
                /* Do nothing here */
            }

            @Override
            public void onSuccess(User user) {
                onSuccessResponse(user, isBusinessLoginFlow());
            }

            @Override
            public void onFailure(Throwable throwable) {
                onFailedResponse(throwable, isBusinessLoginFlow());
            }
        });
        // The button is shown only when the organization enables Facebook sign-in. When it is not
        // shown it is GONE and takes no space.
        materialButton.setVisibility(GlobalOrganization.getInstance().isFaceBookSignInEnable() ? View.VISIBLE : View.GONE);
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flow starts only if the connectivity check passes. The button is then
                // disabled for 2500 ms so a double tap cannot launch two provider flows.
                if (AppConnectionCheck.getInstance().hasInternetConnection(true, false)) {
                    AppUtils.getInstance().disableViewWithTimeout(materialButton, 2500);
                    signInProviderControl.startFacebookFlow(getCompactActivity());
                }
            }
        });
    }

    private void addGoogleAction(MaterialButton materialButton) {
        // Same wiring as the Facebook action. This assignment overwrites the controller the
        // Facebook action just stored in the field.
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
                /* Do nothing here */
            }

            @Override
            public void onSuccess(User user) {
                onSuccessResponse(user, isBusinessLoginFlow());
            }

            @Override
            public void onFailure(Throwable throwable) {
                onFailedResponse(throwable, isBusinessLoginFlow());
            }
        });
        materialButton.setVisibility(GlobalOrganization.getInstance().isGoogleSignInEnable() ? View.VISIBLE : View.GONE);
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConnectionCheck.getInstance().hasInternetConnection(true, false)) {
                    AppUtils.getInstance().disableViewWithTimeout(materialButton, 2500);
                    // The Google flow runs on the shared field, which at this point holds the
                    // controller created just above.
                    signInProviderControl.startGoogleFlow(getCompactActivity());
                }
            }
        });
    }

    private void addSocialVisibility(View view) {
        // Uses INVISIBLE rather than GONE when both providers are off, so the empty social
        // container keeps its space in the layout.
        view.setVisibility(!GlobalOrganization.getInstance().isGoogleSignInEnable() && !GlobalOrganization.getInstance().isFaceBookSignInEnable() ? View.INVISIBLE : View.VISIBLE);
    }

    private void addRegisterEmailListener(TextInputEditText input, TextInputEditText password, TextInputEditText passwordConfirmation) {
        // The starting state is computed from the untrimmed current text, while the watcher below
        // trims. Both password fields always get the same enabled state.
        enableOrDisableInputEditText(password, RegexUtils.isEmail(input.getText() != null ? input.getText().toString() : ""));
        enableOrDisableInputEditText(passwordConfirmation, RegexUtils.isEmail(input.getText() != null ? input.getText().toString() : ""));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                enableOrDisableInputEditText(password, RegexUtils.isEmail(value));
                enableOrDisableInputEditText(passwordConfirmation, RegexUtils.isEmail(value));
            }
        });
    }

    /**
     * Disabled fields are dimmed to 0.5 alpha and enabled ones go back to full opacity, so the
     * look always follows the enabled flag.
     */
    private void enableOrDisableInputEditText(TextInputEditText editText, boolean enabled) {
        if (enabled) {
            editText.setEnabled(true);
            editText.setAlpha(1.0f);
        } else {
            editText.setEnabled(false);
            editText.setAlpha(0.5f);
        }
    }

    private void addRegisterPolicyAction(MaterialTextView termsAndConditions, MaterialCheckBox policyCheckbox) {
        // The register_policy format string gets the terms URL first and the privacy policy URL
        // second. It is parsed as legacy HTML, and LinkMovementMethod makes its anchors clickable.
        termsAndConditions.setText(HtmlCompat.fromHtml(String.format(getString(R.string.register_policy), GlobalOrganization.getInstance().getTermsAndConditionsURL(), GlobalOrganization.getInstance().getPrivacyPolicyTeamURL()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        termsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        termsAndConditions.setLinkTextColor(Color.parseColor("#00aaf2"));
        // The checkbox only switches the register button between 1.0 and 0.8 alpha. The button
        // stays clickable either way, and inputDataIsValid is what enforces the checkbox.
        policyCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getBinding().registerDataView.registerButton.setAlpha(isChecked ? 1.0f : 0.8f);
            }
        });
    }

    private void addRegisterAction(MaterialButton signUpButton) {
        // The starting 0.8 alpha matches the unchecked look that the checkbox listener gives.
        getBinding().registerDataView.registerButton.setAlpha(0.8f);
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Thanks to the short-circuit, validation and its toasts run only after the
                // connectivity check passes. A valid tap then blocks the button for 2000 ms.
                if (AppConnectionCheck.getInstance().hasInternetConnection(true, false) && inputDataIsValid(getBinding())) {
                    AppUtils.getInstance().disableViewWithTimeout(signUpButton, 2000);
                    // Both email and password are trimmed before sign-up. The match check in
                    // inputDataIsValid compares the raw password strings, so "abc " and "abc" fail
                    // it even though both would be sent as "abc".
                    addRegisterProcess(getBinding().registerDataView.registerInputEmail.getText().toString().trim(), getBinding().registerDataView.registerInputPassword.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Checks run in order: field validity through isValid for each of the three inputs, then
     * password match, then the checkbox. Only the match and checkbox failures show a toast, and a
     * mismatch is reported before an unchecked box. The binding parameter is used for the isValid
     * checks, while the values are read through getBinding().
     */
    private boolean inputDataIsValid(RegisterScreenBinding binding) {
        boolean dataIsValid = false;

        String password = getBinding().registerDataView.registerInputPassword.getText().toString();
        String passwordReenter = getBinding().registerDataView.registerInputConfPassword.getText().toString();
        MaterialCheckBox checkBox = getBinding().registerDataView.registerPolicyCheckbox;

        if (binding.registerDataView.registerInputEmail.isValid(FieldsType.EMAIL) &&
                binding.registerDataView.registerInputPassword.isValid(FieldsType.PASSWORD) &&
                binding.registerDataView.registerInputConfPassword.isValid(FieldsType.PASSWORD)) {
            dataIsValid = true;
        }

        if (dataIsValid) {
            if (!password.equals(passwordReenter)) {
                ToastUtils.showLong(R.string.general_field_password_match_error);
                return false;
            }
            if (!checkBox.isChecked()) {
                ToastUtils.showLong(R.string.register_policy_info);
                return false;
            }
            return true;
        }

        return dataIsValid;
    }

    private void addRegisterProcess(@Nullable String email, @Nullable String password) {
        // This early return comes before the progress dialog is shown, so a null value never
        // leaves a dialog open.
        if (email == null || password == null) {
            return;
        }
        onShowProgressDialog(getString(R.string.general_load_message));
        // Lowercasing uses the root locale when the organization forces lowercase logins.
        // Trimming happens afterwards in either case.
        email = (GlobalOrganization.getInstance().getIntegrations().getForceLoginLowercase()) ? email.toLowerCase(Locale.ROOT) : email;
        email = email.trim();
        // SSO mode signs up through the mobile client and sends the locale as "locale". The other
        // branch uses the legacy user pool and sends it as "custom:locale". Both add the email and
        // the organization id.
        if (GlobalOrganization.getInstance().isModeSSO()) {
            CognitoUserAttributes userAttributes = new CognitoUserAttributes();
            userAttributes.addAttribute("email", email);
            userAttributes.addAttribute("custom:org_id", GlobalOrganization.getInstance().getOrganizationId());
            userAttributes.addAttribute("locale", AppLocale.getInstance().getLocaleCode());

            AmazonSwitchManager.getInstance().getAmazonOAuthService().getAwsMobileClient().signUp(email, password, userAttributes.getAttributes(), null,
                    new Callback<SignUpResult>() {
                        @Override
                        public void onResult(final SignUpResult result) {
                            // The result comes on a background thread, so the dialog work is
                            // posted to the UI thread. Unlike the legacy branch, this path does
                            // not check isFinishing().
                            getCompactActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    onHideProgressDialog();
                                    addRegisterSuccess();
                                }
                            });
                        }

                        @Override
                        public void onError(final Exception e) {
                            getCompactActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    onHideProgressDialog();
                                    addRegisterError(e);
                                }
                            });
                        }
                    });
        } else {
            CognitoUserAttributes userAttributes = new CognitoUserAttributes();
            userAttributes.addAttribute("email", email);
            userAttributes.addAttribute("custom:org_id", GlobalOrganization.getInstance().getOrganizationId());
            userAttributes.addAttribute("custom:locale", AppLocale.getInstance().getLocaleCode());

            String finalEmail = email;
            // signUpInBackground reports on another thread, hence the runOnUiThread hops in both
            // handlers below.
            AmazonSwitchManager.getInstance().getAmazonLegacyService().getCognitoUserPool().signUpInBackground(finalEmail, password, userAttributes, null, new SignUpHandler() {
                @Override
                public void onSuccess(CognitoUser cognitoUser, com.amazonaws.services.cognitoidentityprovider.model.SignUpResult signUpResult) {
                    getCompactActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // If the activity is already finishing, this skips the dialog work, so
                            // no dialog is hidden or shown on a screen that is closing.
                            if (!isFinishing()) {
                                onHideProgressDialog();
                                addRegisterSuccess();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final Exception e) {
                    getCompactActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (!isFinishing()) {
                                onHideProgressDialog();
                                addRegisterError(e);
                            }
                        }
                    });
                }
            });
        }
    }

    private void addEmailCheckListener(TextInputEditText inputEditText) {
        // The whitelist check runs only for organizations that are not business-only and have the
        // login wall enabled. It fires when focus leaves the field holding a valid email.
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!GlobalOrganization.getInstance().isOnlyBusiness()) {
                    if (GlobalOrganization.getInstance().isLoginWallEnabled() && inputEditText.getText() != null) {
                        final String inputData = inputEditText.getText().toString().trim();
                        if (!hasFocus && RegexUtils.isEmail(inputData)) {
                            KeyboardUtils.hideSoftInput(inputEditText);
                            // The keyboard is hidden first, and the check is posted to the main
                            // looper 400 ms later. inputData is the trimmed text captured at the
                            // moment focus was lost.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addEmailCheckProcess(inputData);
                                }
                            }, 400);
                        }
                    }
                }
            }
        });
    }

    private void addEmailCheckProcess(@Nullable final String email) {
        // The request carries the email and the organization id. The observer is started with this
        // screen's lifecycle, and the loader is shown and closed around the call.
        EmailAuthCheckData authCheckData = new EmailAuthCheckData();
        authCheckData.setEmail(email);
        authCheckData.setOrgId(GlobalOrganization.getInstance().getOrganizationId());
        new EmailAuthCheckObserver(authCheckData, new BaseObs.BaseObsCallback<EmailAuthCheckResult>() {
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
            public void onSuccess(EmailAuthCheckResult data) {
                // A null result counts as not whitelisted. Only an explicit whitelisted result
                // moves the user on by opening the keyboard on the password field. Any other
                // result, and any failure, shows the restriction dialog.
                if (data != null && data.getWhitelisted()) {
                    KeyboardUtils.showSoftInput(getBinding().registerDataView.registerInputPassword);
                } else {
                    addEmailCheckRestrictionInfo(email);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                addEmailCheckRestrictionInfo(email);
            }
        }).start(getLifecycle());
    }


    private void addEmailCheckRestrictionInfo(@Nullable String email) {
        // The email is put into the restriction message using the default locale.
        final String message = String.format(Locale.getDefault(), getString(R.string.email_auth_sign_up_restricted), email);
        AppDialogs.getInstance().info(message)
                .show(isBusinessLoginFlow());
        // Clearing the email fires the text watcher, and since "" is not an email, both password
        // fields become disabled and dimmed again.
        getBinding().registerDataView.registerInputEmail.setText("");
        getBinding().registerDataView.registerInputPassword.setText("");
        getBinding().registerDataView.registerInputConfPassword.setText("");
    }

    private void addRegisterSuccess() {
        // The dialog cannot be cancelled, so the OK button is the only way out. It reads the
        // fields at click time and passes the trimmed email and the untrimmed password to
        // SignInEmailScreen before finishing. That email may differ in case from the lowercased
        // one sent to sign-up.
        AppDialogs.getInstance().info(getString(R.string.register_success))
                .withPositiveButtonListener(getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        SignInEmailScreen.openScreen(getBinding().registerDataView.registerInputEmail.getText().toString().trim(),
                                getBinding().registerDataView.registerInputPassword.getText().toString());
                        finish();
                    }
                })
                .withCancelable(false)
                .show(isBusinessLoginFlow());
    }

    private void addRegisterError(Exception e) {
        // AliasExists and UsernameExists share the already-exists message, an invalid password
        // gets its own message, and every other exception falls back to the general error text.
        if (e instanceof AliasExistsException || e instanceof UsernameExistsException) {
            AppDialogs.getInstance().error(getString(R.string.register_already_exist))
                    .show(isBusinessLoginFlow());
        } else if (e instanceof InvalidPasswordException) {
            AppDialogs.getInstance().error(getString(R.string.register_invalid_pass))
                    .show(isBusinessLoginFlow());
        } else {
            AppDialogs.getInstance().error(getString(R.string.general_error_message))
                    .show(isBusinessLoginFlow());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Provider results are passed to whichever controller the field holds. The null check
        // covers a result arriving while the field is unset.
        super.onActivityResult(requestCode, resultCode, data);
        if (signInProviderControl != null)
            signInProviderControl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBundle(Bundle bundle) {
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
}
