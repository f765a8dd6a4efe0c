/*
 * A settings screen that builds rows for the user's preferences, notifications, foreground
 * location, a logo link and the app version. openScreen serializes the analytics parameters to
 * JSON as an intent extra and starts the screen. onScreenReady builds the toolbar and the row
 * sections once. onResume rebuilds the notification and location sections each time the screen
 * comes back, because both reflect system state the user may have changed in system settings
 * meanwhile. Tapping a row is routed by comparing its title with localized string resources, so
 * each row's title decides what it opens.
 */
package com.pelnotro.label.gui.screens.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FavoritesType;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.databinding.UserSettingsScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.notifs.NotificationsControl;
import com.pelnotro.label.gui.fragments.favorites.FavoritesFragment;
import com.pelnotro.label.gui.screens.consents.ConsentsScreen;
import com.pelnotro.label.gui.screens.general.GeneralScreen;
import com.pelnotro.label.gui.view.switchsilent.AppSwitchBox;
import com.pelnotro.label.gui.view.textview.AppCompoundIconTextView;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.UserSetting;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsUrl;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppLocale;
import com.pelnotro.label.utils.location.AppPreciseLocation;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.pelnotro.label.utils.share.AppShare;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserSettingsScreen extends BaseScreen<UserSettingsScreenBinding> {
    /**
     * Callable without an activity in hand: the intent is built from getIntentContext(), and the
     * parameters travel as a JSON string under the "EXTRA_ANALITYC_PARAMS" key rather than as a
     * Parcelable.
     */
    public static void openScreen(AwsAnalyticsParams analiticsParams) {
        Intent intent = new Intent(getIntentContext(), UserSettingsScreen.class);

        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(analiticsParams));

        ActivityUtils.startActivity(intent);
    }

    @Override
    protected UserSettingsScreenBinding getContent(LayoutInflater inflater) {
        return UserSettingsScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {

    }

    @Override
    public void onScreenReady(UserSettingsScreenBinding layout) {
        //TOP BAR
        addInitActionBar();
        addTopSection(layout.userSettingsTopSection);
        addBottomSection(layout.userSettingsBottomSection);
        addBFanLogoAction(layout.userSettingsBfanLogo);
        addVersion(layout.userSettingsVersion);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both sections look views up through the activity, so they are rebuilt only while an
        // activity is attached.
        if (getCompactActivity() != null) {
            addNotificationsSection();
            addForegroundLocationSection();
        }
    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Re-running the notifications section recomputes which type rows are visible and reloads
        // their filter texts after an organization change; the location section is not touched
        // here.
        if (getCompactActivity() != null) {
            addNotificationsSection();
        }
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    //TOP BAR
    private void addInitActionBar() {
        MaterialToolbar actionBar = findViewById(R.id.toolbar);
        setActionBar(actionBar, getString(R.string.user_settings));
    }

    //USER SETTINGS
    private void addTopSection(LinearLayoutCompat layout) {
        if (layout != null) {
            List<UserSetting> userSettingsList = new ArrayList<>();

            //FAVORITES
            if (GlobalOrganization.getInstance().isFavoritesEnable()) {
                UserSetting teams = new UserSetting(R.drawable.user_settings_favorites, getString(R.string.user_settings_favorites), "");
                userSettingsList.add(teams);
            }

            //LANGUAGE
            if (GlobalOrganization.getInstance().isLanguagesEnable()) {
                // The display language is capitalized with the app locale, not the device default,
                // so locale-specific case rules apply; for example a display name "español"
                // becomes "Español" in cap_str, shown as the row's info text.
                String str = AppLocale.getInstance().getLocale().getDisplayLanguage();
                String cap_str = str.substring(0, 1).toUpperCase(AppLocale.getInstance().getLocale()) + str.substring(1);

                UserSetting languages = new UserSetting(R.drawable.user_settings_languages, getString(R.string.user_settings_languages), cap_str);
                userSettingsList.add(languages);
            }

            // Clearing first keeps repeated calls from appending a second copy of every row.
            layout.removeAllViews();

            for (int pos = 0; pos < userSettingsList.size(); pos++) {
                UserSetting userSetting = userSettingsList.get(pos);

                View itemView = getUserSettingView(layout, userSetting);
                layout.addView(itemView);

                // Dividers go only between rows, so n rows give n - 1 dividers; with favorites and
                // languages both enabled the order is row, divider, row, and with one row there is
                // no divider.
                if (pos != userSettingsList.size() - 1) {
                    View horizontalDivider = getLayoutInflater().inflate(R.layout.general_horizontal_divider_content, null);
                    layout.addView(horizontalDivider);
                }
            }

            // When neither flag is set the list is empty and the whole container is hidden, so no
            // empty card shows.
            layout.setVisibility(userSettingsList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Unlike the top section, this always has at least five rows, so its visibility is never
     * changed here.
     */
    private void addBottomSection(LinearLayoutCompat layout) {
        if (layout != null) {
            List<UserSetting> userSettingsList = new ArrayList<>();

            UserSetting consents = new UserSetting(R.drawable.user_settings_consents, getString(R.string.user_settings_consents), "");
            userSettingsList.add(consents);

            UserSetting rate = new UserSetting(R.drawable.user_settings_rate, getString(R.string.user_settings_rate), "");
            userSettingsList.add(rate);

            UserSetting contact = new UserSetting(R.drawable.user_settings_support, getString(R.string.user_settings_support), "");
            userSettingsList.add(contact);

            UserSetting terms = new UserSetting(R.drawable.user_settings_terms, getString(R.string.user_settings_terms), "");
            userSettingsList.add(terms);

            // TextUtils.isEmpty treats null and "" alike, so the legal row appears only when a
            // non-empty URL exists, and that same URL is opened later when the row is tapped.
            if (!TextUtils.isEmpty(GlobalOrganization.getInstance().getLegalMentionsURL())) {
                UserSetting legal = new UserSetting(R.drawable.user_settings_legal_mentions, getString(R.string.user_settings_legal_mentions), "");
                userSettingsList.add(legal);
            }

            UserSetting about = new UserSetting(R.drawable.user_settings_about, getString(R.string.user_settings_about), "");
            userSettingsList.add(about);

            layout.removeAllViews();

            for (int pos = 0; pos < userSettingsList.size(); pos++) {
                UserSetting userSetting = userSettingsList.get(pos);

                View itemView = getUserSettingView(layout, userSetting);
                layout.addView(itemView);

                if (pos != userSettingsList.size() - 1) {
                    View horizontalDivider = getLayoutInflater().inflate(R.layout.general_horizontal_divider_content, null);
                    layout.addView(horizontalDivider);
                }
            }
        }
    }

    /**
     * The row is inflated with a null parent, so layout attributes on its XML root are not turned
     * into LayoutParams; if either argument is null the bare row is returned with no content and
     * no click listener.
     */
    private View getUserSettingView(LinearLayoutCompat layout, UserSetting userSetting) {
        View userSettingView = getLayoutInflater().inflate(R.layout.user_settings_item_row, null);

        if (layout != null && userSetting != null) {
            AppCompatImageView itemIcon = userSettingView.findViewById(R.id.item_icon);
            MaterialTextView itemTitle = userSettingView.findViewById(R.id.item_title);
            MaterialTextView itemInfo = userSettingView.findViewById(R.id.item_info);

            // Info is "" for every row except languages, so most rows show an empty info text.
            itemIcon.setImageResource(userSetting.getIcon());
            itemTitle.setText(userSetting.getTitle());
            itemInfo.setText(userSetting.getInfo());

            userSettingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener captures this row's UserSetting, so every row
                    // dispatches with its own data.
                    onUserSettingAction(userSetting);
                }
            });
        }

        return userSettingView;
    }

    /**
     * Routing compares titles with getString of each resource, so two settings sharing the same
     * text would always take the first matching branch, and a title that matches none does
     * nothing.
     */
    private void onUserSettingAction(UserSetting userSetting) {
        if (userSetting != null) {
            if (userSetting.getTitle().equals(getString(R.string.user_settings_favorites))) {
                // Favorites and languages open the same fragment inside GeneralScreen, differing
                // only by FavoritesType and toolbar title; both report the FAVORITES analytics
                // page.
                GeneralScreen.openScreen(FavoritesFragment.newInstance(FavoritesType.FAVORITES, new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.FAVORITES)
                                .build())
                        , getString(R.string.user_settings_favorites));
            } else if (userSetting.getTitle().equals(getString(R.string.user_settings_languages))) {
                GeneralScreen.openScreen(FavoritesFragment.newInstance(FavoritesType.LANGUAGES, new AwsAnalyticsParams.Builder()
                                .withPage(AwsAnalyticsPage.FAVORITES)
                                .build())
                        , getString(R.string.user_settings_languages));
            } else if (userSetting.getTitle().equals(getString(R.string.user_settings_consents))) {
                ConsentsScreen.openScreen(new AwsAnalyticsParams.Builder()
                        .withPage(AwsAnalyticsPage.CONSENTS)
                        .build());
            } else if (userSetting.getTitle().equals(getString(R.string.user_settings_rate))) {
                AppShare.rateApp(getCompactActivity());
            } else if (userSetting.getTitle().equals(getString(R.string.user_settings_support))) {
                AppShare.contactInfo(AppApplication.getCompactActivity());
            } else if (userSetting.getTitle().equals(getString(R.string.user_settings_terms))) {
                // The three web rows open organization-provided URLs in a custom tab, each tagged
                // with its own AwsAnalyticsUrl value.
                CustomTabs.getInstance().openCustomTab(GlobalOrganization.getInstance().getTermsAndConditionsURL(), new AwsAnalyticsParams.Builder()
                        .withUrl(AwsAnalyticsUrl.TERMS)
                        .build());
            } else if (userSetting.getTitle().equals(getString(R.string.user_settings_legal_mentions))) {
                CustomTabs.getInstance().openCustomTab(GlobalOrganization.getInstance().getLegalMentionsURL(), new AwsAnalyticsParams.Builder()
                        .withUrl(AwsAnalyticsUrl.LEGAL)
                        .build());
            } else if (userSetting.getTitle().equals(getString(R.string.user_settings_about))) {
                CustomTabs.getInstance().openCustomTab(GlobalOrganization.getInstance().getAboutTeamURL(), new AwsAnalyticsParams.Builder()
                        .withUrl(AwsAnalyticsUrl.ABOUT)
                        .build());
            }
        }
    }

    //NOTIFICATIONS
    private void addNotificationsSection() {
        // Read fresh on each call from the system, so it reflects a change made in system settings
        // since the last resume; it drives both the switch and the dimming of the type rows below.
        final boolean notificationsEnable = NotificationManagerCompat.from(AppApplication.getContext()).areNotificationsEnabled();

        AppSwitchBox notificationsSwitch = findViewById(R.id.notifications_switch);
        if (notificationsSwitch != null) {
            // The switch is set from the system value before the listener is attached; the
            // listener then ignores isChecked, so any toggle just opens system notification
            // settings and the real value is read back on the next onResume.
            notificationsSwitch.setChecked(notificationsEnable, false);
            notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        Intent intent = new Intent();

                        // From API 26 upward the standard package extra is used; below that the
                        // same action carries the "app_package" and "app_uid" extras instead.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppApplication.getContext().getPackageName());
                        } else {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", AppApplication.getContext().getPackageName());
                            intent.putExtra("app_uid", AppApplication.getContext().getApplicationInfo().uid);
                        }

                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppApplication.getContext().startActivity(intent);
                    } catch (Exception e) {
                        AppExceptionManager.getInstance().logException(e);
                    }
                }
            });
        }

        // These lookups are dereferenced without null checks, so the layout must contain all six
        // ids.
        LinearLayoutCompat clubNotifications = findViewById(R.id.notifications_club);
        LinearLayoutCompat eventNotifications = findViewById(R.id.notifications_event);
        LinearLayoutCompat gameNotifications = findViewById(R.id.notifications_games);

        MaterialTextView clubInfo = findViewById(R.id.notifications_club_info);
        MaterialTextView eventInfo = findViewById(R.id.notifications_event_info);
        MaterialTextView gameInfo = findViewById(R.id.notifications_games_info);

        // Each type row is shown only when that type is available, and when system notifications
        // are off it is drawn at half opacity and disabled, so it receives no clicks.
        clubNotifications.setVisibility(NotificationsControl.getInstance().isTypeAvailable(NotificationsConfig.Types.CLUB) ?
                View.VISIBLE : View.GONE);
        clubNotifications.setAlpha(notificationsEnable ? 1.0f : 0.5f);
        clubNotifications.setEnabled(notificationsEnable);
        // The click listener is attached only inside onInit, so the row does nothing until the
        // filter status has loaded; the info text becomes visible at the same moment, and a choice
        // made in the dialog is written straight back into it.
        NotificationsControl.getInstance().iniNotificationFilterStatus(NotificationsConfig.Types.CLUB, true, new NotificationsControl.OnInitCallback() {
            @Override
            public void onInit(String filter) {
                clubInfo.setText(filter);
                clubInfo.setVisibility(View.VISIBLE);

                clubNotifications.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationsControl.getInstance().openFilterDialog(NotificationsConfig.Types.CLUB, false, false,
                                clubInfo::setText);
                    }
                });
            }
        });

        // Same pattern as the club row, for the event type with its own views.
        eventNotifications.setVisibility(NotificationsControl.getInstance().isTypeAvailable(NotificationsConfig.Types.EVENT) ?
                View.VISIBLE : View.GONE);
        eventNotifications.setAlpha(notificationsEnable ? 1.0f : 0.5f);
        eventNotifications.setEnabled(notificationsEnable);
        NotificationsControl.getInstance().iniNotificationFilterStatus(NotificationsConfig.Types.EVENT, true, new NotificationsControl.OnInitCallback() {
            @Override
            public void onInit(String filter) {
                eventInfo.setText(filter);
                eventInfo.setVisibility(View.VISIBLE);

                eventNotifications.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationsControl.getInstance().openFilterDialog(NotificationsConfig.Types.EVENT, false, false,
                                eventInfo::setText);
                    }
                });
            }
        });

        // Same pattern again, for the game type.
        gameNotifications.setVisibility(NotificationsControl.getInstance().isTypeAvailable(NotificationsConfig.Types.GAME) ?
                View.VISIBLE : View.GONE);
        gameNotifications.setAlpha(notificationsEnable ? 1.0f : 0.5f);
        gameNotifications.setEnabled(notificationsEnable);
        NotificationsControl.getInstance().iniNotificationFilterStatus(NotificationsConfig.Types.GAME, true, new NotificationsControl.OnInitCallback() {
            @Override
            public void onInit(String filter) {
                gameInfo.setText(filter);
                gameInfo.setVisibility(View.VISIBLE);

                gameNotifications.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationsControl.getInstance().openFilterDialog(NotificationsConfig.Types.GAME, false, false,
                                gameInfo::setText);
                    }
                });
            }
        });
    }

    //FOREGROUND LOCATION
    private void addForegroundLocationSection() {
        // Unlike the notification rows, foregroundLocationInfo is used only inside the switch's
        // null check.
        AppSwitchBox foregroundLocationSwitch = findViewById(R.id.user_settings_location_switch);
        AppCompoundIconTextView foregroundLocationInfo = findViewById(R.id.user_settings_location_check_in);

        boolean locationEnable = AppPreciseLocation.isForegroundLocationEnabled();

        if (foregroundLocationSwitch != null) {
            // The switch starts from the current foreground location state, before its listener is
            // attached.
            foregroundLocationSwitch.setChecked(locationEnable, false);

            foregroundLocationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Every toggle asks for the "LOCATION" permission group; the result, not the
                    // switch position, decides what happens next.
                    AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                        @Override
                        public void onGranted() {
                            // If the user switched off while location is still enabled, the app
                            // details page is opened so it can be turned off there; switching on
                            // with permission granted needs nothing more.
                            if (isChecked == false && AppPreciseLocation.isForegroundLocationEnabled()) {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            // On denial the switch snaps back to the real state, so it never shows
                            // a value that was not granted.
                            foregroundLocationSwitch.setChecked(AppPreciseLocation.isForegroundLocationEnabled(), false);
                            AppPermissions.onDeniedSnackBar(deniedPermissions);
                        }

                        @Override
                        public void onFeatureMissing(String unSatisfiedFeature) {
                            // A missing hardware feature is handled the same way: reset the
                            // switch, then tell the user why.
                            foregroundLocationSwitch.setChecked(AppPreciseLocation.isForegroundLocationEnabled(), false);
                            AppPermissions.onMissingFeatureSnackBar(unSatisfiedFeature);
                        }
                    }, "LOCATION");
                }
            });

            // The indicator follows the switch state as set above, not later toggles; it is only
            // refreshed when this method runs again on the next resume.
            if (foregroundLocationSwitch.isChecked()) {
                foregroundLocationInfo.setVectorDrawableStart(R.drawable.baseline_done_24);
                // 16 dp is converted to pixels for the screen density, so the icon keeps the same
                // physical size in both states.
                foregroundLocationInfo.setIconSize(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16));
                // Checked uses the darker neutral_700 for icon and text; unchecked below uses the
                // lighter neutral_500 with a "do not disturb" icon.
                foregroundLocationInfo.setIconColor(ContextCompat.getColor(getApplicationContext(), R.color.neutral_700));
                foregroundLocationInfo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.neutral_700));
            } else {
                foregroundLocationInfo.setVectorDrawableStart(R.drawable.baseline_do_disturb_alt_24);
                foregroundLocationInfo.setIconSize(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16));
                foregroundLocationInfo.setIconColor(ContextCompat.getColor(getApplicationContext(), R.color.neutral_500));
                foregroundLocationInfo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.neutral_500));
            }
        }
    }

    //BFAN LOGO
    private void addBFanLogoAction(LinearLayoutCompat layout) {
        // The logo opens a fixed link from string resources, with no analytics parameters, unlike
        // the settings rows.
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = getString(R.string.bfan_sport_link);
                    CustomTabs.getInstance().openCustomTab(url);
                }
            });
        }
    }

    //VERSION
    private void addVersion(MaterialTextView textView) {
        if (textView != null) {
            try {
                // Flag 0 asks for basic package info only; versionName comes from the installed
                // package, not from a constant.
                PackageInfo pInfo = getBaseContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;

                // The version is inserted into the localized format string using the device
                // default locale.
                textView.setText(String.format(Locale.getDefault(), getString(R.string.user_settings_version), version));
            } catch (Exception e) {
                // A lookup failure is only logged, leaving the text view with whatever its layout
                // provided.
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }
}
