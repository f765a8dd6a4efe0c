package com.pelnotro.label.gui.screens.intro.sliders;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telranor.sdk.model.OnboardingScreen;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.databinding.IntroNotificationsFragmentBinding;
import com.pelnotro.label.databinding.NotificationsClubContentBinding;
import com.pelnotro.label.databinding.NotificationsEventContentBinding;
import com.pelnotro.label.databinding.NotificationsGameContentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.controls.notifs.NotificationsControl;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.card.MaterialCardView;

/**
 * This is fragment representing the 'Notifications' onboarding screen.
 */
public class IntroNotificationsFragment extends IntroBaseFragment<IntroNotificationsFragmentBinding> {

    /**
     * Static method to create a new instance of this fragment with the provided onboarding information.
     *
     * @param screen The OnboardingScreen object containing information about this screen.
     * @return A new instance of the IntroNotificationsFragment.
     */
    public static IntroNotificationsFragment newInstance(OnboardingScreen screen) {
        // Create a new fragment instance.
        IntroNotificationsFragment fragment = new IntroNotificationsFragment();

        // Create a bundle and put the provided onboarding screen information into it.
        Bundle bundle = new Bundle();
        // The screen is stored as a JSON string in the fragment arguments, which the framework
        // restores when it recreates the fragment. The key must match wherever the screen is read
        // back.
        bundle.putString("EXTRA_ONBOARDING_SCREEN", AppGson.getInstance().objectToJson(screen));

        // Set the bundle as the fragment's arguments.
        fragment.setArguments(bundle);

        // Return the created fragment.
        return fragment;
    }

    /**
     * The attachToRoot flag is passed through unchanged, so the caller decides whether the layout
     * joins the container.
     */
    @Override
    public IntroNotificationsFragmentBinding getContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Inflate and return the layout for the notifications screen.
        return IntroNotificationsFragmentBinding.inflate(inflater, container, attachToRoot);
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

    @Override
    public void onInitActionBar() {
        // Customize the ActionBar for this screen if necessary.
    }

    @Override
    public void onInitComponents() {
        // Initialize components specific to this screen here.
    }

    /**
     * Runs once after inflation and sets only the static background, title and description. The
     * switch and filter cards depend on the device setting, so they are built in onResume instead.
     */
    @Override
    public void onFragmentReady(@NonNull IntroNotificationsFragmentBinding binding) {
        // Customize this screen after layout inflation.

        // Configure the background image of the intro screen.
        addScreenBackground(binding.itemBackground, getScreen());

        // Set the title for this screen.
        addScreenTitle(binding.itemTitle, getScreen(), getString(R.string.intro_notifications_title));

        // Set the description text for this screen.
        addScreenDescription(binding.itemDescription, getScreen(), getString(R.string.intro_notifications_info));
    }

    @Override
    public void onResume() {
        // Everything below is rebuilt on each resume because the user may have changed the setting
        // in system settings. The notification switch is hidden only when the filter list is
        // enabled and notifications are already on. In every other case it stays visible,
        // including whenever the filter list is hidden. Any toggle, on or off, only opens the
        // system settings. The switch never changes the permission itself, and its real state is
        // read again on the next resume.
        super.onResume();

        // Refresh the notifications control on every resume since the setting can be changed in the system settings.
        addNotificationsControl(getBinding());

        // Add filters controls.
        addFiltersControl(getBinding());
    }

    /**
     * Method to add the notifications control to the UI and handle its behavior.
     *
     * @param binding The IntroNotificationsFragmentBinding instance for accessing the UI elements.
     */
    private void addNotificationsControl(@NonNull IntroNotificationsFragmentBinding binding) {
        // Check if notifications are enabled on the device.
        boolean notificationsEnabled = NotificationManagerCompat.from(AppApplication.getContext()).areNotificationsEnabled();

        // Customize the appearance of the notification switch (e.g., colors, style).
        addOnSwitchCompatStyle(binding.itemNotifications);

        // Set the switch to display the current notification setting (checked or unchecked).
        binding.itemNotifications.setChecked(notificationsEnabled, false);

        // Set up a listener for when the switch is toggled by the user.
        binding.itemNotifications.setOnCheckedChangeListener((buttonView, isChecked) -> addOpenSystemNotifications());

        // Set the visibility of the notification switch based on organization settings and device setting.
        binding.itemNotifications.setVisibility(GlobalOrganization.getInstance()
                .isNotificationsFilterEnabled() && notificationsEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Method to add filter controls for match, game, and club notifications to the UI.
     *
     * @param binding The IntroNotificationsFragmentBinding instance for accessing the UI elements.
     */
    private void addFiltersControl(@NonNull IntroNotificationsFragmentBinding binding) {
        // Add the match notifications control.
        addMatchNotifications(binding);

        // Add the game notifications control.
        addGameNotifications(binding);

        // Add the club notifications control.
        addClubNotifications(binding);

        // Set the visibility of the scrollable filter list based on organization settings.
        binding.itemScroll.setVisibility(GlobalOrganization.getInstance().isNotificationsFilterEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Method to add match notifications control to the UI and handle its behavior.
     *
     * @param binding The IntroNotificationsFragmentBinding instance for accessing the UI elements.
     */
    private void addMatchNotifications(@NonNull IntroNotificationsFragmentBinding binding) {
        // Check if match-related notifications are enabled for the organization.
        if (NotificationsControl.getInstance().isTypeAvailable(NotificationsConfig.Types.EVENT)) {
            // Retrieve view binding for match-related notifications.
            NotificationsEventContentBinding itemBinding = NotificationsControl.getInstance().getNotificationsMatchContent(false,
                    isDarkMode() ? Color.WHITE : ColorUtils.getColor(R.color.neutral_700));

            // Check if notifications are enabled for the device.
            boolean notificationsEnabled = NotificationManagerCompat.from(AppApplication.getContext()).areNotificationsEnabled();

            // Set the switch to display the system setting for notification enablement.
            itemBinding.match.setChecked(notificationsEnabled, true);
            // The master switch follows the device setting. While notifications are blocked it
            // cannot be toggled, so filters cannot be edited when no notification could arrive.
            itemBinding.match.setEnabled(notificationsEnabled);

            // Enable or disable sub-switches based on the notification enablement status.
            itemBinding.matchStarts.setEnabled(notificationsEnabled);
            // Each sub-switch is enabled only when device notifications are on. Together with the
            // 0.5 alpha on the root, this makes the whole group read as unavailable.
            itemBinding.matchEnds.setEnabled(notificationsEnabled);
            itemBinding.matchScore.setEnabled(notificationsEnabled);
            itemBinding.matchMvp.setEnabled(notificationsEnabled);

            // Adjust the opacity of the entire group based on enablement.
            itemBinding.getRoot().setAlpha(notificationsEnabled ? 1f : 0.5F);

            // Enable or disable the entire group based on enablement.
            itemBinding.getRoot().setEnabled(notificationsEnabled);

            // Remove any existing views and add the new root view.
            binding.itemMatch.removeAllViews();
            // The container is cleared first because this runs on every resume. Without clearing,
            // each return to the screen would stack another copy of the match card.
            binding.itemMatch.addView(itemBinding.getRoot());

            // Customize the background style of the view.
            addBackgroundStyle(binding.itemMatch);

            // Set the visibility of the view.
            binding.itemMatch.setVisibility(View.VISIBLE);
        } else {
            // If match-related notifications are not enabled, hide the view.
            binding.itemMatch.setVisibility(View.GONE);
        }
    }

    /**
     * Method to add game notifications control to the UI and handle its behavior.
     *
     * @param binding The IntroNotificationsFragmentBinding instance for accessing the UI elements.
     */
    private void addGameNotifications(@NonNull IntroNotificationsFragmentBinding binding) {
        // Check if game-related notifications are enabled for the organization.
        if (NotificationsControl.getInstance().isTypeAvailable(NotificationsConfig.Types.GAME)) {
            // Retrieve view binding for game-related notifications.
            NotificationsGameContentBinding itemBinding = NotificationsControl.getInstance().getNotificationsGameContent(false,
                    isDarkMode() ? Color.WHITE : ColorUtils.getColor(R.color.neutral_700));

            // Check if notifications are enabled for the device.
            boolean notificationsEnabled = NotificationManagerCompat.from(AppApplication.getContext()).areNotificationsEnabled();

            // Set the switch to display the system setting for notification enablement.
            itemBinding.game.setChecked(notificationsEnabled, true);
            // Same rule as the match card: the master switch is disabled while device
            // notifications are off.
            itemBinding.game.setEnabled(notificationsEnabled);

            // Enable or disable sub-switches based on the notification enablement status.
            itemBinding.gameNew.setEnabled(notificationsEnabled);
            // Both game sub-switches follow the device setting, and the group root is dimmed to
            // 0.5 alpha when it is off.
            itemBinding.gameRaffle.setEnabled(notificationsEnabled);

            // Adjust the opacity of the entire group based on enablement.
            itemBinding.getRoot().setAlpha(notificationsEnabled ? 1f : 0.5F);

            // Enable or disable the entire group based on enablement.
            itemBinding.getRoot().setEnabled(notificationsEnabled);

            // Remove any existing views and add the new root view.
            binding.itemGame.removeAllViews();
            // Cleared before adding so that repeated resumes replace the game card instead of
            // appending to it.
            binding.itemGame.addView(itemBinding.getRoot());

            // Customize the background style of the view.
            addBackgroundStyle(binding.itemGame);

            // Set the visibility of the view.
            binding.itemGame.setVisibility(View.VISIBLE);
        } else {
            // If game-related notifications are not enabled, hide the view.
            binding.itemGame.setVisibility(View.GONE);
        }
    }

    /**
     * Method to add club notifications control to the UI and handle its behavior.
     *
     * @param binding The IntroNotificationsFragmentBinding instance for accessing the UI elements.
     */
    private void addClubNotifications(@NonNull IntroNotificationsFragmentBinding binding) {
        // Check if club-related notifications are enabled for the organization.
        if (NotificationsControl.getInstance().isTypeAvailable(NotificationsConfig.Types.CLUB)) {
            // Retrieve view binding for club-related notifications.
            NotificationsClubContentBinding itemBinding = NotificationsControl.getInstance().getNotificationsClubContent(false,
                    isDarkMode() ? Color.WHITE : ColorUtils.getColor(R.color.neutral_700));

            // Check if notifications are enabled for the device.
            boolean notificationsEnabled = NotificationManagerCompat.from(AppApplication.getContext()).areNotificationsEnabled();

            // Set the switch to display the system setting for notification enablement.
            itemBinding.club.setChecked(notificationsEnabled, true);
            // The club card follows the same device-setting rule as the match and game cards, with
            // a single sub-switch.
            itemBinding.club.setEnabled(notificationsEnabled);

            // Enable or disable sub-switches based on the notification enablement status.
            itemBinding.clubNews.setEnabled(notificationsEnabled);

            // Adjust the opacity of the entire group based on enablement.
            itemBinding.getRoot().setAlpha(notificationsEnabled ? 1f : 0.5F);

            // Enable or disable the entire group based on enablement.
            itemBinding.getRoot().setEnabled(notificationsEnabled);

            // Remove any existing views and add the new root view.
            binding.itemClub.removeAllViews();
            // Cleared before adding so that repeated resumes replace the club card instead of
            // appending to it.
            binding.itemClub.addView(itemBinding.getRoot());

            // Customize the background style of the view.
            addBackgroundStyle(binding.itemClub);

            // Set the visibility of the view.
            binding.itemClub.setVisibility(View.VISIBLE);
        } else {
            // If club-related notifications are not enabled, hide the view.
            binding.itemClub.setVisibility(View.GONE);
        }
    }

    /**
     * Method to customize the background style of a MaterialCardView.
     *
     * @param cardView The MaterialCardView to customize.
     */
    private void addBackgroundStyle(@NonNull MaterialCardView cardView) {
        // Create a GradientDrawable for the card's background.
        GradientDrawable gradientDrawable = new GradientDrawable();

        // Set the shape of the background to a rectangle.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        // Set the corner radius to 24dp.
        gradientDrawable.setCornerRadius(ConvertUtils.dp2px(24));

        // Set the background color based on dark mode settings.
        gradientDrawable.setColor(isDarkMode() ? ColorUtils.setAlphaComponent(Color.WHITE, 20) : Color.WHITE);

        // Set the border width to 1dp.
        gradientDrawable.setStroke(ConvertUtils.dp2px(1), ColorUtils.setAlphaComponent(!isDarkMode() ? Color.BLACK : Color.WHITE, 20));

        // Set the created background drawable to the card.
        cardView.setBackground(gradientDrawable);
    }

    /**
     * Method to customize the appearance of a SwitchCompat.
     *
     * @param switchItem The SwitchCompat to be customized.
     */
    public void addOnSwitchCompatStyle(@NonNull SwitchCompat switchItem) {
        // Define states and corresponding colors.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // Off state
                new int[]{android.R.attr.state_checked}, // On state
        };

        // The thumb stays white in both states. Entries pair by index with the states array: index
        // 0 is unchecked, index 1 is checked.
        int[] thumbColors = new int[]{
                Color.WHITE,
                Color.WHITE
        };

        // Track colours follow the same order as the states array: the fixed colour is for
        // unchecked, the organization's secondary colour for checked. Swapping the entries swaps
        // the states.
        int[] trackColors = new int[]{
                Color.parseColor("#D7D9DD"),
                GlobalBRBinding.getSecondaryColor()
        };

        // Use DrawableCompat to style the thumb and track based on the states.
        DrawableCompat.setTintList(DrawableCompat.wrap(switchItem.getThumbDrawable()), new ColorStateList(states, thumbColors));
        // Each ColorStateList picks its colour by checked state, so the tint follows the switch
        // whenever it toggles.
        DrawableCompat.setTintList(DrawableCompat.wrap(switchItem.getTrackDrawable()), new ColorStateList(states, trackColors));

        // Set the text color based on dark mode settings.
        switchItem.setTextColor(!isDarkMode() ? ColorUtils.getColor(R.color.neutral_700) : Color.WHITE);
    }

    /**
     * Method to open system-level notification settings for the app.
     */
    private void addOpenSystemNotifications() {
        // The activity is started from the application context, not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required. Any failure, for example no activity able to handle
        // the intent, is only logged. The switch then stays as the user left it until the next
        // resume.
        try {
            // Create an intent for opening notification settings.
            Intent intent = new Intent();

            // Above N_MR1 means API 26 and later, where the package is passed through
            // Settings.EXTRA_APP_PACKAGE. API 25 and below take the action with the plain string
            // extras instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                // If Android version is greater than Android N_MR1 (API 25), use this approach.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The package name comes from the application context, so this always opens
                // settings for this app.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppApplication.getContext().getPackageName());
            } else {
                // For older Android versions, use this approach.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // On older versions the package name and uid go in plain string extras. The key
                // names must stay exactly as written.
                intent.putExtra("app_package", AppApplication.getContext().getPackageName());
                // The uid is taken from the application info of the running app.
                intent.putExtra("app_uid", AppApplication.getContext().getApplicationInfo().uid);
            }

            // Set the flags to start a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Start the intent to open the notification settings.
            AppApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            // Handle any exceptions that may occur.
            AppExceptionManager.getInstance().logException(e);
        }
    }
}
