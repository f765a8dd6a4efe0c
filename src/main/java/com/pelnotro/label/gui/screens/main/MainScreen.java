package com.pelnotro.label.gui.screens.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.MainScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.start.StartAdvertiseControl;
import com.pelnotro.label.gui.controls.start.StartConsentsControl;
import com.pelnotro.label.gui.controls.start.StartDevicePrefsControl;
import com.pelnotro.label.gui.controls.start.StartProfileControl;
import com.pelnotro.label.gui.controls.start.StartRGPDControl;
import com.pelnotro.label.gui.controls.start.StartWinPrizeControl;
import com.pelnotro.label.gui.fragments.menu.nav_home.HomeFragment;
import com.pelnotro.label.gui.screens.infouser.InfoUserScreen;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.main.menu.primary.PrimaryMenu;
import com.pelnotro.label.gui.screens.main.menu.secondary.SecondaryMenu;
import com.pelnotro.label.gui.screens.signin.SignInScreen;
import com.pelnotro.label.gui.view.toolbar.content.ToolbarContentMain;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.ReloadHomeFragment;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.notifications.fcm.FireBaseFCM;
import com.pelnotro.label.logic.status.version.AppVersion;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.general.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The main screen for the app.
 * It serves as the primary container for various app components and features.
 * This screen manages the primary and secondary menus, notifications, app updates, and user interaction.
 */
public class MainScreen extends BaseScreen<MainScreenBinding> {

    /**
     * The primary menu for the app, which provides access to main features.
     */
    private PrimaryMenu primaryMenu;

    /**
     * The secondary menu for the app, which offers additional options and features.
     */
    private SecondaryMenu secondaryMenu;

    /**
     * Inflated without a parent. Attaching the layout is left to the base screen.
     */
    @Override
    protected MainScreenBinding getContent(@NonNull LayoutInflater inflater) {
        // Inflate the layout for the main screen.
        return MainScreenBinding.inflate(inflater);
    }

    /**
     * Both menus are created here, before the back callback and toolbar callbacks that reach them
     * through getPrimaryMenu and getSecondaryMenu.
     */
    @Override
    public void onScreenReady(@NonNull MainScreenBinding binding) {
        // Customize this screen after layout inflation.

        // Initialize the primary menu and start synchronization.
        primaryMenu = new PrimaryMenu(this, binding);
        // startSync is also called again after a business status change. It must tolerate repeated
        // calls on the same menu.
        primaryMenu.startSync();

        // Initialize the secondary menu and start synchronization.
        secondaryMenu = new SecondaryMenu(this, binding);
        // The secondary menu is synced the same way. Its drawer state drives the back handling
        // below.
        secondaryMenu.startSync();

        // Initialize Firebase FCM.
        FireBaseFCM.getInstance().onInit();

        // Under tests, the update check, start-up prompts and device preferences are all skipped.
        // Only the menus, push setup and back handling run.
        if (!AppUtils.isRunningTest()) {
            // Check for app updates and handle different update scenarios.
            AppVersion.getInstance().initVersionCheck(this, new AppVersion.OnVersionCheckCallback() {
                @Override
                public void onUpdateDownloaded(@NonNull AppUpdateManager appUpdateManager) {
                    // Show a Snackbar to inform the user of a downloaded update and provide an install option.
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
                    // LENGTH_INDEFINITE keeps the snackbar until it is dismissed. The install
                    // action completes the update on the manager handed to this callback.
                    snackbar.setAction(getString(R.string.update_install), view -> appUpdateManager.completeUpdate());
                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }

                @Override
                public void onUpdateReadyForInstall(@NonNull AppUpdateManager appUpdateManager) {
                    // Show a Snackbar to inform the user that the update is ready for installation and provide an install option.
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.update_ready_for_install), Snackbar.LENGTH_INDEFINITE);
                    // Same install action as for a downloaded update, shown for an update already
                    // ready to install.
                    snackbar.setAction(getString(R.string.update_install), view -> appUpdateManager.completeUpdate());
                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }

                // Start-up prompts are checked in a fixed priority order: profile, RGPD, consents,
                // prize, advertise. Each branch returns, so at most one prompt starts per check.
                // Reordering changes which one the user sees first.
                @Override
                public void onUpdateNotAvailable() {
                    // Retrieve organization and user data.
                    Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
                    User user = GlobalUser.getInstance().getAWSUser();

                    // If the user's profile information is missing, start the profile setup control.
                    if (StartProfileControl.getInstance().isMissingProfileInfo(user)) {
                        StartProfileControl.getInstance().init(getCompactActivity());
                        // Returning here keeps the later prompts from opening on top of profile
                        // completion.
                        return;
                    }

                    // If there are available GDPR (General Data Protection Regulation) consents, start the RGPD control.
                    if (StartRGPDControl.getInstance().isAvailableRGPDConsent()) {
                        StartRGPDControl.getInstance().init(getCompactActivity());
                        // Consents, prize and advertise wait until the RGPD prompt is not needed.
                        return;
                    }

                    // If there are new consents available based on the organization and user data, start the consents control.
                    if (StartConsentsControl.getInstance().isAvailableNewConsents(organization, user)) {
                        StartConsentsControl.getInstance().init(getCompactActivity(), organization, user);
                        // Consents are checked against both the organization and the user read at
                        // the start of this callback.
                        return;
                    }

                    // If a win prize is available, start the win prize control.
                    if (StartWinPrizeControl.getInstance().isAPrizeAvailable()) {
                        StartWinPrizeControl.getInstance().init(getCompactActivity());
                        return;
                    }

                    // If an advertisement is available, start the advertise control.
                    if (StartAdvertiseControl.getInstance().isAdvertiseAvailable(getCompactActivity())) {
                        // The advertise check comes last, so it needs no return.
                        StartAdvertiseControl.getInstance().init(getCompactActivity());
                    }
                }
            });

            // Initialize the start device preferences control.
            StartDevicePrefsControl.getInstance().init();
        }

        // Set up a callback for handling the back button press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Back first closes an open secondary drawer. Only when the drawer is closed does the
            // primary menu handle back.
            @Override
            public void handleOnBackPressed() {
                // If the secondary menu drawer is open, close it.
                if (getSecondaryMenu().isDrawerOpen()) {
                    getSecondaryMenu().onDrawerClose();
                } else {
                    // Otherwise, handle the back press in the primary menu.
                    getPrimaryMenu().onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menuItem) {
        // Get the ActionBar for the screen.
        ActionBar actionBar = getSupportActionBar();

        // There is no action bar when the theme provides none. Then only the default menu handling
        // runs.
        if (actionBar != null) {
            // Customize the ActionBar appearance.
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            // The custom view is shown only with display-custom enabled. Home and title are turned
            // off so they don't overlap it.
            actionBar.setDisplayShowCustomEnabled(true);

            // Set up ActionBar layout parameters.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

            // Customize the ActionBar content using a custom toolbar content view (ToolbarContentMain).
            actionBar.setCustomView(new ToolbarContentMain(this, new ToolbarContentMain.OnMainToolbarCallback() {
                @Override
                public void onBusinessStatusChange() {
                    // Handle the event when the business status changes.

                    // Check if the current fragment is a HomeFragment.
                    boolean isHomeFragment = getSupportFragmentManager().findFragmentById(R.id.main_app_content) instanceof HomeFragment;

                    // Switching to Home first means the reload event below reaches a Home
                    // fragment.
                    if (!isHomeFragment) {
                        // Select the "Home" menu item in the primary menu's bottom navigation bar.
                        getPrimaryMenu().getBottomNavigationBar().onItemSelected(MenuOption.MENU_HOME.getMenuItemId());
                    }

                    // Update organization data and refresh the UI, delayed when the "Home" item had to be selected first.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // Runs later on the main looper, 0 ms when already on Home and 600 ms
                        // after switching to it. Binding and menus are checked at that moment, not
                        // when posted.
                        if (binding != null) {
                            // Update the organization data in the binding.
                            binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
                            // Applies the new organization at once, not on the next frame, before
                            // the reload event is posted.
                            binding.executePendingBindings();
                        }

                        // Send an event to reload the "Home" fragment.
                        AppBusProvider.getInstance().postObject(new ReloadHomeFragment());

                        // Start synchronization for the primary and secondary menus.
                        if (getPrimaryMenu() != null) {
                            // Both menus sync again so they reflect the new organization.
                            getPrimaryMenu().startSync();
                        }
                        if (getSecondaryMenu() != null) {
                            getSecondaryMenu().startSync();
                        }
                    }, isHomeFragment ? 0 : 600);
                }


                // A logged-in user opens their profile. Anyone else goes to fan sign-in.
                @Override
                public void onUserClickListener() {
                    // Handle the user click event.

                    // Check if the user is logged in.
                    if (GlobalUser.getInstance().isLogged(false)) {
                        // If logged in, open the user information screen.
                        InfoUserScreen.openScreen(GlobalUser.getInstance().getAWSUser(), new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.USER_PROFILE).build());
                    } else {
                        // If not logged in, open the sign-in screen with the "Fan" sign-in type.
                        openSignInScreen(SignInScreen.SignInType.FAN);
                    }
                }
            }), params);
        }

        // Return the result of the super method.
        return super.onCreateOptionsMenu(menuItem);
    }

    @Override
    public void onOrganizationUpdate(@Nullable Organization organization) {
        // Handle organization updates (if needed).
    }

    @Override
    public void onUserUpdate(@Nullable User user) {
        // Handle user updates (if needed).
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
        // Handle login status changes (if needed).
    }

    /**
     * Get the primary menu component of the screen.
     *
     * @return The primary menu.
     */
    public PrimaryMenu getPrimaryMenu() {
        // Null until onScreenReady has run.
        return primaryMenu;
    }

    /**
     * Get the secondary menu component of the screen.
     *
     * @return The secondary menu.
     */
    public SecondaryMenu getSecondaryMenu() {
        // Null until onScreenReady has run.
        return secondaryMenu;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Handle bundle data (if needed).
    }
}
