/*
 * Handles sign-in results for sign-in screens. onSuccessResponse chooses between the business and
 * fan paths and may detour through an update screen to complete the profile. It then stores the
 * user in GlobalUser and relaunches the app. Failures, including a null user, go through
 * onFailedResponse, which reports the exception and shows either an invalid-state dialog or a
 * general error whose OK button signs out. The business flag is read from the shared organization
 * once, when the screen object is created, and addShowOrSkipAction wires the back and skip
 * buttons.
 */
package com.pelnotro.label.gui.screens.signin.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;
import androidx.viewbinding.ViewBinding;

import com.telranor.sdk.model.OrganizationSettings;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.signin.update.SignInBusinessUpdateScreen;
import com.pelnotro.label.gui.screens.signin.update.SignInFanUpdateScreen;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.manager.exception.AppInitializationException;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.button.MaterialButton;

/**
 * Sign In Base Screen
 */
public abstract class SignInBaseScreen<VB extends ViewBinding> extends BaseScreen<VB> {
    // Sign in business flow
    private final boolean isBusinessLoginFlow = GlobalOrganization.getInstance().getAWSOrganization() != null
            && GlobalOrganization.getInstance().getAWSOrganization().isBusinessLoginFlow();

    /**
     * Handle response from Sign In providers
     */
    public void onSuccessResponse(User user, boolean isBusinessLoginFlow) {
        // Not empty
        if (user != null) {
            // Log in
            boolean isMobilityDesk = GlobalOrganization.getInstance().isOnlyBusiness();
            // Takes the business path when the organization is business-only or the caller passes
            // true; the parameter is used here, not the field. Users not yet registered as
            // business users go through SignInBusinessUpdateScreen first, and its callback stores
            // the user it returns. Both branches enable local business mode before relaunching.
            if (isMobilityDesk || isBusinessLoginFlow) {
                // Is current user registered in business mode ?
                if (!GlobalUser.getInstance().isAlreadyRegisteredAsBusinessUser(user)) {
                    // Update and register business flow
                    SignInBusinessUpdateScreen.openScreen(user, new SignInBusinessUpdateScreen.OnBusinessSignInCallback() {
                        @Override
                        public void onDone(User aws_user) {
                            // Save the signed in user
                            GlobalOrganization.getInstance().setLocalBusinessModEnabled(true);
                            GlobalUser.getInstance().setAWSUser(aws_user);

                            // Relaunches the app so it starts again with the stored user.
                            AppUtils.relaunchApp();
                        }
                    });
                } else {
                    // Save the signed in user
                    GlobalOrganization.getInstance().setLocalBusinessModEnabled(true);
                    GlobalUser.getInstance().setAWSUser(user);

                    AppUtils.relaunchApp();
                }
            } else {
                // Update user
                if (shouldUpdateProfile(user)) {
                    // Fan path: the update screen opens only when shouldUpdateProfile finds a
                    // missing field. Its callback stores the user it hands back rather than the
                    // original.
                    SignInFanUpdateScreen.openScreen(user, new SignInFanUpdateScreen.OnFanCaseCallback() {
                        @Override
                        public void onDone(User user) {
                            // Save the signed in user
                            GlobalUser.getInstance().setAWSUser(user);

                            // Restart the app
                            AppUtils.relaunchApp();
                        }
                    });
                } else {
                    // Save the signed in user
                    GlobalUser.getInstance().setAWSUser(user);

                    // Restart the app
                    AppUtils.relaunchApp();
                }
            }
        } else {
            // Handle error
            onFailedResponse(new Throwable("User object from sign in response is null"), isBusinessLoginFlow);
        }
    }

    /**
     * Handle Failure from Sign In providers
     */
    public void onFailedResponse(Throwable throwable, boolean isBusinessLoginFlow) {
        // Report the exception
        AppExceptionManager.getInstance().sendException(throwable);

        // The throwable must be non-null because getCause is called on it. Only the throwable
        // itself and its direct cause are checked, so an AppInitializationException nested deeper
        // gets the general dialog.
        if ((throwable instanceof AppInitializationException || throwable.getCause() instanceof AppInitializationException)) {
            AppDialogs.getInstance().invalidAppState().show();
        } else {
            // General error
            AppDialogs.getInstance().general(
                    getString(R.string.general_error_title),
                    AppErrorManager.getInstance().getErrorAsString(throwable))
                    .withCancelable(false)
                    .withPositiveButtonListener(getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            // Confirming the non-cancelable error signs the user out with
                            // signOutAction(true); the business flag is passed on to show.
                            GlobalUser.getInstance().signOutAction(true);
                        }
                    })
                    .show(isBusinessLoginFlow);
        }
    }

    /**
     * Should Update Profile
     */
    private boolean shouldUpdateProfile(User user) {
        // A null user, missing settings or an empty mandatory list falls back to requiring the
        // four basic fields.
        OrganizationSettings settings = GlobalOrganization.getInstance().getSettings();

        // No mandatory fields configured
        if (user == null
                || settings == null
                || settings.getMandatoryFields() == null
                || settings.getMandatoryFields().isEmpty()) {
            // Returns false for a null user; otherwise true if any of username, first name, last
            // name or email is empty.
            return user != null && (TextUtils.isEmpty(user.getUsername())
                    || TextUtils.isEmpty(user.getFirstname())
                    || TextUtils.isEmpty(user.getLastname())
                    || TextUtils.isEmpty(user.getEmail()));
        }

        // Username and Email have to be set first
        if (TextUtils.isEmpty(user.getUsername()) || TextUtils.isEmpty(user.getEmail())) return true;

        // Check the mandatory fields
        for (String fieldType : settings.getMandatoryFields()) {
            // Only listed field types are checked, and listed types not matched here are ignored.
            // Example: with PHONE's type listed and a user who has a username and email but an
            // empty phone, this returns true. With FIRST_NAME unlisted, a user whose only empty
            // field is first name returns false.
            if ((fieldType.equals(FieldsType.FIRST_NAME.getType()) && TextUtils.isEmpty(user.getFirstname()))
                    || (fieldType.equals(FieldsType.LAST_NAME.getType()) && TextUtils.isEmpty(user.getLastname()))
                    || (fieldType.equals(FieldsType.GENDER.getType()) && TextUtils.isEmpty(user.getGender()))
                    || (fieldType.equals(FieldsType.PHONE.getType()) && TextUtils.isEmpty(user.getPhone()))
                    || (fieldType.equals(FieldsType.ADDRESS.getType()) && TextUtils.isEmpty(user.getAddress1()))
                    || (fieldType.equals(FieldsType.BIRTHDAY.getType()) && TextUtils.isEmpty(user.getBirthdate()))) {
                return true;
            }
        }

        // Do not need update
        return false;
    }

    /**
     * Add Show Or Skip Action
     */
    public void addShowOrSkipAction(@NonNull final BaseScreen<?> baseScreen, @NonNull final MaterialButton itemBack, @NonNull final MaterialButton itemSkip) {
        // Allow back
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches back on the screen passed in, which need not be this one.
                baseScreen.getOnBackPressedDispatcher().onBackPressed();
            }
        });

        itemSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK clears the current task before MainScreen
                // starts, so the sign-in screens are not left behind it.
                Intent intent = new Intent(getIntentContext(), MainScreen.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Start a new task stack
                TaskStackBuilder.create(getIntentContext())
                        .addNextIntent(intent)
                        .startActivities();
            }
        });

        // Skip only when not business-only and the main screen is not in the stack yet
        itemSkip.setVisibility((GlobalOrganization.getInstance().isOnlyBusiness() || ActivityUtils.isActivityExistsInStack(MainScreen.class)) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Is Business Login Flow
     */
    public boolean isBusinessLoginFlow() {
        // Captured when the screen object was created; later tab changes do not update it.
        return isBusinessLoginFlow;
    }
}
