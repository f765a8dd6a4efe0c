package com.pelnotro.label.gui.screens.signin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telranor.sdk.model.EmailAuthCheckData;
import com.telranor.sdk.model.EmailAuthCheckResult;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.SignInEmailScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.signin.base.SignInBaseScreen;
import com.pelnotro.label.gui.screens.signin.control.SignInBaseControl;
import com.pelnotro.label.gui.screens.signin.control.SignInEmailControl;
import com.pelnotro.label.gui.screens.signin.modules.ForgotPasswordScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.EmailAuthCheckObserver;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.network.AppConnectionCheck;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

/**
 * The main purpose of this base screen is to provide sign in via email flow.
 **/
public class SignInEmailScreen extends SignInBaseScreen<SignInEmailScreenBinding> {

    /**
     * This control should handle the email provider info that will return
     * and manage it
     */
    private SignInEmailControl signInEmailControl;

    /**
     * Application parameters for this activity obtained using Intent
     */
    private String userName, userPassword;


    // Repos section.

    /**
     * This method is used to open specific screen with or with out data
     */
    public static void openScreen(String userName, String userPassword) {
        Intent intent = new Intent(getIntentContext(), SignInEmailScreen.class);
        // If we use this flag we get extras in onNewIntent
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The password extra is only attached when a user name is present, so a password passed
        // with an empty or null name is dropped.
        if (!TextUtils.isEmpty(userName)) {
            intent.putExtra("EXTRA_USER_POOL_USERNAME", userName);
            intent.putExtra("EXTRA_USER_POOL_PASSWORD", userPassword);
        }

        ActivityUtils.startActivity(intent);
    }


    // App flow section

    /**
     * This function is part of BaseScreen. We need to observe if this activity has extra data
     * with it.
     * <p>
     * We need to save this data in memory because we will use it when the screen is ready and
     * when a new intent arrives.
     *
     * @param extras data we have passed with intent
     */
    @Override
    public void onBundle(Bundle extras) {
        // Null extras leave the stored values as they were, so a later intent without extras keeps
        // the last name and password.
        if (extras != null) {
            userName = extras.getString("EXTRA_USER_POOL_USERNAME");
            userPassword = extras.getString("EXTRA_USER_POOL_PASSWORD");
        }
    }

    /**
     * This function is part of BaseScreen. It is for attach view binding with activity and get
     * references to view with use of binding approach.
     *
     * @return ViewBinding current activity.
     */
    @Override
    protected SignInEmailScreenBinding getContent(LayoutInflater inflater) {
        return SignInEmailScreenBinding.inflate(inflater);
    }


    // Flow section.

    /**
     * This function is part of BaseScreen. It is for attach view binding with activity and get
     * references to view with use of binding approach.
     *
     * @param binding - extend view for the current activity where all elements are connected.
     */
    @Override
    public void onScreenReady(SignInEmailScreenBinding binding) {
        addEmailListener(binding);
        addForgotAction(binding);
        addEmailConnectAction(binding);
        // The prefill runs after the email watcher is attached, so setting a valid email here also
        // enables the password field through afterTextChanged.
        addExtraDataIfExist(binding, getUserName(), getUserPassword());
        addEmailCheckListener(binding);
        addShowOrSkipAction(this, binding.signInBackSkipContent.itemBack, binding.signInBackSkipContent.itemSkip);
    }

    /**
     * This function is part of BaseScreen. Because this activity is reordered to front when
     * opened again, the new intent should be checked here
     *
     * @param intent data we have passed with intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onBundle(intent.getExtras());
        // The extras from the new intent are applied to the existing fields; an empty name or
        // password leaves that field's current text in place.
        addExtraDataIfExist(getBinding(), getUserName(), getUserPassword());
    }

    // Methods

    /**
     * The method is used for listening to changes in the email field. Password enabled.
     */
    private void addEmailListener(SignInEmailScreenBinding binding) {
        // Sets the starting state before any typing; a null text counts as empty and disables the
        // password field.
        enableOrDisableInputEditText(binding.signInPassword,
                RegexUtils.isEmail(binding.signInEmail.getText() != null ? binding.signInEmail.getText().toString() : ""));
        binding.signInEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed so leading or trailing spaces alone do not keep the password field
                // disabled.
                String email = editable.toString().trim();
                enableOrDisableInputEditText(binding.signInPassword, RegexUtils.isEmail(email));
            }
        });
    }

    /**
     * The method is used for switching state of input widget. Field disabled or enabled.
     */
    private void enableOrDisableInputEditText(TextInputEditText text, boolean state) {
        // A null field is ignored; a disabled field is drawn at half opacity so the state is
        // visible.
        if (text != null) {
            if (state) {
                text.setEnabled(true);
                text.setAlpha(1.0f);
            } else {
                text.setEnabled(false);
                text.setAlpha(0.5f);
            }
        }
    }

    /**
     * The method is used for switching to a new {@link ForgotPasswordScreen}.
     */
    private void addForgotAction(SignInEmailScreenBinding binding) {
        binding.signInForgotAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.forgot_password_title);
                ForgotPasswordScreen.openScreen(title, "");
            }
        });
    }

    /**
     * The method is used for listening to clicks from the connect button and making request to
     * {@link SignInEmailControl}.
     */
    private void addEmailConnectAction(SignInEmailScreenBinding binding) {
        // The loader is taken once when the callback is built, so onStart and onDone show and
        // close the same instance.
        signInEmailControl = new SignInEmailControl(new SignInBaseControl.OnSignInCallback() {
            final AppLoader loader = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() {
                loader.show();
            }

            @Override
            public void onDone() {
                loader.close();
            }

            // Cancelling keeps this screen open with its input intact.
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(User user) {
                onSuccessResponse(user, isBusinessLoginFlow());
            }

            @Override
            public void onFailure(Throwable t) {
                onFailedResponse(t, isBusinessLoginFlow());
            }
        });
        binding.signInConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button for 3000 ms so repeated taps or Done presses do not start
                // overlapping sign-in requests.
                AppUtils.getInstance().disableViewWithTimeout(binding.signInConnectButton, 3000);
                KeyboardUtils.hideSoftInput(SignInEmailScreen.this);

                String inputEmail = binding.signInEmail.getText().toString();
                String inputPassword = binding.signInPassword.getText().toString();
                // The request is sent only when a connection exists and both fields pass
                // validation; otherwise the tap has no further effect.
                if (AppConnectionCheck.getInstance().hasInternetConnection(true, false)) {
                    if (inputDataIsValid(binding))
                        signInEmailControl.onSignInAction(getCompactActivity(), inputEmail, inputPassword);
                }
            }
        });
        binding.signInPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Press virtual button Done on keyboard
                    binding.signInConnectButton.callOnClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The method is used for checking validity of input data.
     */
    private boolean inputDataIsValid(SignInEmailScreenBinding binding) {
        // Both checks are evaluated before combining, so the password is still checked when the
        // email fails.
        boolean valueEmail = binding.signInEmail.isValid(FieldsType.EMAIL);
        boolean valuePassword = binding.signInPassword.isValid(FieldsType.PASSWORD);

        return (valueEmail && valuePassword);
    }

    /**
     * The method is used for input data. Email and Password.
     */
    private void addExtraDataIfExist(SignInEmailScreenBinding binding, String userName, String userPassword) {
        // Empty or null values never clear a field; only non-empty values overwrite it.
        if (!TextUtils.isEmpty(userName)) {
            binding.signInEmail.setText(userName);
        }

        if (!TextUtils.isEmpty(userPassword)) {
            binding.signInPassword.setText(userPassword);
        }
    }

    /**
     * The method is used for let us to know that this email is allowed in the customer
     * organisation, when the email field loses focus.
     */
    private void addEmailCheckListener(SignInEmailScreenBinding binding) {
        binding.signInEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The whitelist check applies only when the organization is not business-only and
                // has the login wall enabled.
                if (!GlobalOrganization.getInstance().isOnlyBusiness() && GlobalOrganization.getInstance().isLoginWallEnabled()) {
                    if (binding.signInEmail.getText() != null) {
                        String inputEmail = binding.signInEmail.getText().toString().trim();
                        // Runs only on focus loss with a well-formed email; gaining focus or an
                        // invalid address does nothing.
                        if (!hasFocus && RegexUtils.isEmail(inputEmail)) {
                            KeyboardUtils.hideSoftInput(binding.signInEmail);
                            // The check starts 400 ms later on the main thread and uses the email
                            // captured at focus loss, even if the field changes in the meantime.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addEmailCheckProcess(inputEmail);
                                }
                            }, 400);
                        }
                    }
                }
            }
        });
    }

    /**
     * The method is for your organization and decides if the input email is
     * allowed to enter or not using {@link EmailAuthCheckObserver}.
     */
    private void addEmailCheckProcess(String email) {
        EmailAuthCheckData authCheckData = new EmailAuthCheckData();
        authCheckData.setEmail(email);
        authCheckData.setOrgId(GlobalOrganization.getInstance().getOrganizationId());
        EmailAuthCheckObserver obs = new EmailAuthCheckObserver(authCheckData, new BaseObs.BaseObsCallback<EmailAuthCheckResult>() {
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
                // A null result is treated like a non-whitelisted email, and so is any failure
                // below, so a network error also clears the input.
                if (data != null && data.getWhitelisted()) {
                    KeyboardUtils.showSoftInput(binding.signInPassword);
                } else {
                    addEmailCheckRestriction(email);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                addEmailCheckRestriction(email);
            }
        });
        obs.start(getLifecycle());
    }

    /**
     * Shows a dialog reporting that the input email is not allowed in the organization and
     * clears the input fields.
     */
    private void addEmailCheckRestriction(String email) {
        // The restriction text is formatted with the rejected email as its argument.
        String message = String.format(Locale.getDefault(), getString(R.string.email_auth_sign_in_restricted), email);
        AppDialogs.getInstance().info(message).show(isBusinessLoginFlow());
        // Clearing the email also fires the text watcher, which disables the password field again.
        if (getBinding().signInEmail.getText() != null) {
            getBinding().signInEmail.setText("");
            getBinding().signInEmail.clearFocus();
        }
        if (getBinding().signInPassword.getText() != null) {
            getBinding().signInPassword.setText("");
            getBinding().signInPassword.clearFocus();
        }
    }


    /**
     * Returns the user name obtained from the intent extras.
     */
    private String getUserName() {
        return userName;
    }

    /**
     * Returns the user password obtained from the intent extras.
     */
    private String getUserPassword() {
        return userPassword;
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
