/*
 * Presents the sign-in choices (fan or business tab, Facebook, Google, email and account creation)
 * and routes provider results to the handlers inherited from SignInBaseScreen. The sign-in type
 * arrives as a serializable extra through openScreen or getIntent. onBundle reads it, and
 * onScreenReady then wires every view from it. Selecting a tab writes the business-login flag into
 * the shared organization held by GlobalOrganization and switches the branding, and onDestroy
 * clears that flag again. Provider flows run through a SignInProviderControl, which also receives
 * forwarded activity results.
 */
package com.pelnotro.label.gui.screens.signin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SignInScreenBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.signin.base.SignInBaseScreen;
import com.pelnotro.label.gui.screens.signin.control.SignInBaseControl;
import com.pelnotro.label.gui.screens.signin.control.SignInProviderControl;
import com.pelnotro.label.gui.screens.signin.modules.RegisterScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.network.AppConnectionCheck;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class SignInScreen extends SignInBaseScreen<SignInScreenBinding> {
    /**
     * Sign In Types
     */
    public enum SignInType {
        FAN,
        BUSINESS,
        /**
         * Only this value shows the tab strip, and it still starts on the fan tab because
         * addInitSignInTypes maps it to position 0.
         */
        FAN_AND_BUSINESS
    }

    /**
     * Open screen
     */
    public static void openScreen(SignInType signInType) {
        // The type travels as a Serializable extra under the same key onBundle reads.
        // REORDER_TO_FRONT brings an existing SignInScreen forward instead of stacking a second
        // one.
        Intent intent = new Intent(getIntentContext(), SignInScreen.class);
        intent.putExtra("EXTRA_SIGN_IN_TYPE", signInType);

        // Bring an existing instance to the front
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Start Activity
        ActivityUtils.startActivity(intent);
    }

    /**
     * Create Screen Intent
     */
    public static Intent getIntent(SignInType signInType) {
        // Builds the same intent as openScreen but returns it unstarted, so the caller decides how
        // to launch it.
        Intent intent = new Intent(getIntentContext(), SignInScreen.class);
        intent.putExtra("EXTRA_SIGN_IN_TYPE", signInType);

        // Bring an existing instance to the front
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return intent;
    }

    /**
     * Both addFacebookAction and addGoogleAction assign this field. onScreenReady calls the Google
     * one second, so the field ends up holding that instance. Both click listeners and
     * onActivityResult read the field at use time, so they all go through it.
     */
    private SignInProviderControl signInProviderControl;

    // Current sign in type
    private SignInType signInType = GlobalOrganization.getInstance().isOnlyBusiness() ? SignInType.BUSINESS : SignInType.FAN;

    @Override
    protected SignInScreenBinding getContent(@NonNull LayoutInflater layoutInflater) {
        return SignInScreenBinding.inflate(layoutInflater);
    }

    /**
     * A bundle without the key leaves signInType null, which addInitSignInTypes treats as position
     * 0 with both the tab strip and the title hidden. A null bundle keeps the field default:
     * BUSINESS for business-only organizations, FAN otherwise.
     */
    @Override
    public void onBundle(Bundle bundle) {
        // Get current Sign In Type from previous Activity or from restore state
        if (bundle != null) {
            signInType = (SignInType) bundle.getSerializable("EXTRA_SIGN_IN_TYPE");
        }
    }

    /**
     * Every setup step reads signInType or GlobalOrganization only at this point, so later changes
     * to either do not re-run the visibility rules below.
     */
    @Override
    public void onScreenReady(final SignInScreenBinding rootBinding) {
        // Action Bar
        addInitActionBar(rootBinding.toolbarApp.toolbar);

        // Init Sign In Type
        addInitSignInTypes(rootBinding, signInType);

        // Facebook
        addFacebookAction(rootBinding.signInSocialContent.actionFacebook);

        // Google
        addGoogleAction(rootBinding.signInSocialContent.actionGoogle);
        // Covers the whole social block when neither provider is enabled; each button's own
        // visibility is set in its add method above.
        addSocialVisibility(rootBinding.signInSocialContent.getRoot());

        // Email
        addEmailAction(rootBinding.actionEmail);

        // Create
        addCreateAction(rootBinding.actionCreate);

        // Back and Skip
        addShowOrSkipAction(this, rootBinding.signInBackSkipContent.itemBack, rootBinding.signInBackSkipContent.itemSkip);
    }

    /**
     * Init Action Bar
     */
    private void addInitActionBar(final MaterialToolbar toolbar) {
        // Empty title with a down-arrow navigation icon.
        setActionBar(toolbar, "", R.drawable.baseline_arrow_down_white_24);
    }

    /**
     * Add Sign In Types
     */
    private void addInitSignInTypes(@NonNull SignInScreenBinding rootBinding, SignInType signInType) {
        // Init Sign In types
        rootBinding.signInTableLayout.addTab(rootBinding.signInTableLayout.newTab().setText(getString(R.string.sign_in_fan)));
        rootBinding.signInTableLayout.addTab(rootBinding.signInTableLayout.newTab().setText(getString(R.string.sign_in_business)));
        // The first color is for unselected tab text and the second, white, for the selected tab.
        rootBinding.signInTableLayout.setTabTextColors(Color.parseColor("#80F7F9FB"), Color.WHITE);
        rootBinding.signInTableLayout.setSelectedTabIndicatorColor(Color.WHITE);

        // Listeners
        final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is the only input: index 1 stores the business flag as true and
                // anything else as false. The organization is fetched, changed and stored back so
                // GlobalOrganization holds the update.
                if (tab != null) {
                    // Remember how the user logs in
                    Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
                    organization.setBusinessLoginFlow(tab.getPosition() == 1);
                    GlobalOrganization.getInstance().setAWSOrganization(organization);

                    // Branding follows the same index; any position beyond the two added tabs
                    // falls back to fan branding.
                    switch (tab.getPosition()) {
                        case 0:
                            GlobalBRBinding.BR_signInBranding(rootBinding.signInBranding, organization);
                            break;
                        case 1:
                            GlobalBRBinding.BR_signInBusinessBranding(rootBinding.signInBranding, organization);
                            break;
                        default:
                            // Default Branding
                            GlobalBRBinding.BR_signInBranding(rootBinding.signInBranding, organization);
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        // Current Sign In Type
        int position = 0;
        // FAN_AND_BUSINESS and a null type both keep position 0, so the fan tab starts selected.
        if (signInType == SignInType.FAN) position = 0;
        else if (signInType == SignInType.BUSINESS) position = 1;

        // Add Tab listener
        rootBinding.signInTableLayout.addOnTabSelectedListener(onTabSelectedListener);

        // Current Tab
        rootBinding.signInTableLayout.selectTab(rootBinding.signInTableLayout.getTabAt(position));
        // TabLayout selects the first tab added on its own, so for position 0 selectTab only
        // reports a reselection, which this listener ignores. The direct call makes sure the flag
        // and branding are applied. For position 1 the listener runs twice, and both runs write
        // the same flag and branding.
        onTabSelectedListener.onTabSelected(rootBinding.signInTableLayout.getTabAt(position));

        // Tab layout visibility
        rootBinding.signInTableLayout.setVisibility(signInType == SignInType.FAN_AND_BUSINESS ? View.VISIBLE : View.GONE);
        // The tab strip appears only for FAN_AND_BUSINESS and the title only for BUSINESS, so a
        // FAN screen shows neither.
        rootBinding.signInTitle.setVisibility(signInType == SignInType.BUSINESS ? View.VISIBLE : View.GONE);
    }

    /**
     * Add Facebook Action
     */
    private void addFacebookAction(@NonNull final MaterialButton button) {
        // The loader is taken once per callback object, shown on onStart and closed on onDone.
        // Success and failure go to the base-class handlers with the business flag captured when
        // this screen was constructed, not the currently selected tab.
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
            public void onSuccess(User user) {
                onSuccessResponse(user, SignInScreen.this.isBusinessLoginFlow());
            }

            @Override
            public void onFailure(Throwable throwable) {
                onFailedResponse(throwable, SignInScreen.this.isBusinessLoginFlow());
            }

            @Override
            public void onCancel() {
            }
        });

        // Set the visibility depends on the organization
        button.setVisibility(GlobalOrganization.getInstance().isFaceBookSignInEnable() ? View.VISIBLE : View.GONE);

        // Start the sign in flow on click
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only starts the flow when hasInternetConnection(true, false) returns
                // true. The button is then disabled with a 2500 timeout before the flow begins.
                if (AppConnectionCheck.getInstance().hasInternetConnection(true, false)) {
                    // Disable it on click
                    AppUtils.getInstance().disableViewWithTimeout(button, 2500L);
                    // Reads the field at click time, so this calls the instance created in
                    // addGoogleAction, whose callback is identical to the one above.
                    signInProviderControl.startFacebookFlow(getCompactActivity());
                }
            }
        });
    }

    /**
     * Add Google Action
     */
    private void addGoogleAction(@NonNull final MaterialButton button) {
        // Replaces the control created in addFacebookAction; the callback body is the same, so
        // results reach the same handlers either way.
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
            public void onSuccess(User user) {
                onSuccessResponse(user, SignInScreen.this.isBusinessLoginFlow());
            }

            @Override
            public void onFailure(Throwable throwable) {
                onFailedResponse(throwable, SignInScreen.this.isBusinessLoginFlow());
            }

            @Override
            public void onCancel() {
            }
        });

        // Set the visibility depends on the organization
        button.setVisibility(GlobalOrganization.getInstance().isGoogleSignInEnable() ? View.VISIBLE : View.GONE);

        // Start the sign in flow on click
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConnectionCheck.getInstance().hasInternetConnection(true, false)) {
                    // Disable it on click
                    AppUtils.getInstance().disableViewWithTimeout(button, 2500L);
                    // Activity results forwarded by onActivityResult reach this same control
                    // instance.
                    signInProviderControl.startGoogleFlow(getCompactActivity());
                }
            }
        });
    }

    /**
     * Add Social Visibility
     */
    private void addSocialVisibility(@NonNull final View view) {
        // Uses INVISIBLE rather than GONE, so the hidden block keeps its size in the layout.
        view.setVisibility(GlobalOrganization.getInstance().isGoogleSignInEnable()
                || GlobalOrganization.getInstance().isFaceBookSignInEnable() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Add Email Action
     */
    private void addEmailAction(@NonNull final MaterialButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the email screen with both arguments null.
                SignInEmailScreen.openScreen(null, null);
            }
        });
    }

    /**
     * Add Create Account Action
     */
    private void addCreateAction(@NonNull final MaterialButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterScreen.openScreen();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first. The control only exists once onScreenReady has created it,
        // hence the null check.
        super.onActivityResult(requestCode, resultCode, data);

        // Pass up to sign in provider control
        if (signInProviderControl != null)
            signInProviderControl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Remove business mode from current organization
        Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
        // Resets the business flag the tab listener may have set, so other readers of the shared
        // organization see the fan flow after this screen is gone.
        organization.setBusinessLoginFlow(false);
        GlobalOrganization.getInstance().setAWSOrganization(organization);

        // On Destroy
        super.onDestroy();
    }

    /**
     * Login, organization and user updates are received but ignored on this screen.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatus) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onUserUpdate(User user) {
    }
}
