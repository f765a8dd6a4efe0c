/*
 * Keeps one process-wide Organization, seeded from AppPreferences, and answers feature,
 * business-mode, sign-in provider, URL and menu queries from it, using defaults when parts are
 * missing. A Firestore realtime listener started by registerListener passes non-null updates to
 * setAWSOrganization. That method stores the value, persists it and publishes it through LiveData
 * and an OnOrganizationUpdate bus event. The getters read the plain field, so they see a new value
 * as soon as setAWSOrganization has run.
 */
package com.pelnotro.label.global;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.ListenerRegistration;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.config.internal.BusinessType;
import com.pelnotro.label.config.internal.LoginProviderType;
import com.pelnotro.label.logic.models.OnOrganizationUpdate;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSOrganizationListener;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.OrganizationIntegrations;
import com.telranor.sdk.model.OrganizationMenuItem;
import com.telranor.sdk.model.OrganizationMenuSettings;
import com.telranor.sdk.model.OrganizationSettings;
import com.telranor.sdk.model.OrganizationUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the organization: its flags, branding hub, business mode and Firestore updates.
 */
public class GlobalOrganization {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile GlobalOrganization instance;

    public static GlobalOrganization getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (GlobalOrganization.class) {
                if (instance == null) instance = new GlobalOrganization();
            }
        }
        return instance;
    }

    private GlobalOrganization() {
        // Throws if an instance already exists, so construction succeeds only once.
        if (instance != null) throw new AssertionError();
        // Field initialisers run before this body, so liveOrganization already holds the
        // organization read from AppPreferences, and the field starts with that same value.
        organization = liveOrganization.getValue();
    }

    public final MutableLiveData<Organization> liveOrganization = new MutableLiveData<>(AppPreferences.getInstance().getOrganization());
    private Organization organization;
    private ListenerRegistration liveOrganizationListener;

    public void registerListener() {
        // Removes any previous registration first, so calling this twice still leaves a single
        // Firestore listener.
        unRegisterListener();
        liveOrganizationListener = FSOrganizationListener.getInstance().getRealtimeListener(new FSCallback<Organization>() {
            @Override
            public void onChanged(Organization response) {
                // Null updates are ignored, so the last known organization stays in place.
                if (response != null) setAWSOrganization(response);
            }
        });
    }

    public void unRegisterListener() {
        // Does nothing when no listener is held; clearing the field stops a later call from
        // removing the same registration again.
        if (liveOrganizationListener != null) liveOrganizationListener.remove();
        liveOrganizationListener = null;
    }

    public Organization getAWSOrganization() {
        return organization;
    }

    public void setAWSOrganization(Organization organization) {
        this.organization = organization;
        AppPreferences.getInstance().setOrganization(organization);
        // LiveData.setValue may only be called on the main thread, so other threads use postValue,
        // which delivers later. LiveData observers may therefore see the change after
        // getAWSOrganization already returns it.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) liveOrganization.setValue(organization);
        else liveOrganization.postValue(organization);
        // BaseScreen's bus listener reacts to this event by calling onOrganizationUpdate and
        // re-applying the organization to its binding.
        AppBusProvider.getInstance().postObject(new OnOrganizationUpdate(organization));
    }

    public String getOrganizationId() {
        // Falls back to AppConfig.ORGANIZATION_ID when no organization is loaded or its id is
        // empty.
        return organization != null && !TextUtils.isEmpty(organization.getId()) ? organization.getId() : AppConfig.ORGANIZATION_ID;
    }

    // BUSINESS ***********************

    public String getOrganizationType() {
        OrganizationSettings settings = getSettings();
        // Missing settings or an empty type count as FANS, so isOnlyFan is true by default.
        return settings != null && !TextUtils.isEmpty(settings.type) ? settings.type : BusinessType.FANS.getType();
    }

    public boolean isOnlyBusiness() {
        return BusinessType.BUSINESS.getType().equals(getOrganizationType());
    }

    public boolean isOnlyFan() {
        return BusinessType.FANS.getType().equals(getOrganizationType());
    }

    public boolean isBusinessModeEnabled() {
        // FANS_AND_BUSINESS defers to the user's local choice. For example, with that type and the
        // preference off, this returns false and getBusinessType gives FANS. Every other type
        // ignores the preference.
        return isOnlyBusiness() || (BusinessType.FANS_AND_BUSINESS.getType().equals(getOrganizationType())
                && AppPreferences.getInstance().isLocalBusinessModEnabled());
    }

    public void setLocalBusinessModEnabled(boolean enabled) {
        // The stored preference only takes effect when the organization type is FANS_AND_BUSINESS.
        AppPreferences.getInstance().setLocalBusinessModEnabled(enabled);
    }

    /**
     * The business type sent to the API: BUSINESS while business mode is on, FANS otherwise.
     */
    public String getBusinessType() {
        return isBusinessModeEnabled() ? BusinessType.BUSINESS.getType() : BusinessType.FANS.getType();
    }

    // SIGN IN ***********************

    public boolean isModeSSO() {
        OrganizationIntegrations in = getIntegrations();
        // The match ignores case, so "SSO" also counts; null integrations or a null mode give
        // false.
        return in != null && "sso".equalsIgnoreCase(in.getSsoMode());
    }

    public String getSsoProvider() {
        OrganizationIntegrations in = getIntegrations();
        return in != null ? in.getSsoProvider() : null;
    }

    public String getProviderName() {
        return getSsoProvider();
    }

    public boolean isReach5Provider() {
        OrganizationIntegrations in = getIntegrations();
        // True when the provider string matches REACH5 in any case, or when the reach5 flag is
        // explicitly true; a null flag counts as false.
        return LoginProviderType.REACH5.getType().equalsIgnoreCase(getSsoProvider())
                || (in != null && Boolean.TRUE.equals(in.getReach5()));
    }

    public boolean isKeycloakProvider() {
        OrganizationIntegrations in = getIntegrations();
        return LoginProviderType.KEYCLOAK.getType().equalsIgnoreCase(getSsoProvider())
                || (in != null && Boolean.TRUE.equals(in.getKeycloak()));
    }

    public boolean isBfanProvider() {
        // True whenever neither the Reach5 nor the Keycloak check matches, including when no
        // integrations are loaded. BaseScreen.openSignInScreen uses this to choose the in-app
        // sign-in screen.
        return !isReach5Provider() && !isKeycloakProvider();
    }

    public boolean isGoogleSignInEnable() {
        return isFeature("google_sign_in");
    }

    public boolean isFaceBookSignInEnable() {
        return isFeature("facebook_sign_in");
    }

    public boolean isLoginWallEnabled() {
        return isFeature("login_wall");
    }

    // FEATURES ***********************

    private boolean isFeature(String key) {
        OrganizationSettings settings = getSettings();
        // Only an explicit Boolean.TRUE enables a feature. A missing key, a null or false value,
        // or missing settings all give false.
        return settings != null && settings.features != null && Boolean.TRUE.equals(settings.features.get(key));
    }

    private boolean isIntegration(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public boolean isNewsEnable() { return isFeature("news"); }

    public boolean isPartnersEnable() { return isFeature("partners"); }

    public boolean isVideosEnable() { return isFeature("videos"); }

    public boolean isPhotoEnable() { return isFeature("photos"); }

    public boolean isRewardsEnable() { return isFeature("rewards"); }

    public boolean isComCardsEnable() { return isFeature("com_cards"); }

    public boolean isStoreEnable() { return isFeature("store"); }

    public boolean isGamesEnable() { return isFeature("games"); }

    public boolean isSnackBarEnable() { return isFeature("snack_bar"); }

    public boolean isTicketsEnable() { return isFeature("tickets"); }

    public boolean isCashLessEnable() { return isFeature("cashless"); }

    public boolean isRankingEnable() { return isFeature("ranking"); }

    public boolean isDynamicMapEnable() { return isFeature("dynamic_map"); }

    public boolean isSubscribeIdEnable() { return isFeature("subscriber_cards"); }

    public boolean isMatchDayPartnerEnable() { return isFeature("match_day_partner"); }

    public boolean isMatchDayPartnerBusinessEnable() { return isFeature("match_day_partner_business"); }

    public boolean isEventCenterEnabled() { return isFeature("event_center"); }

    public boolean isLanguagesEnable() { return isFeature("languages"); }

    public boolean isFavoritesEnable() { return isFeature("favorites"); }

    public boolean isNotificationsFilterEnabled() { return isFeature("notifications_filter"); }

    public boolean isLocationEnabled() { return isFeature("location"); }

    public boolean isPictureEnabled() { return isFeature("picture"); }

    public boolean isOfflineMode() { return isFeature("offline_mode"); }

    public boolean isNoLongerSupportByClub() {
        // True only when the status flag is explicitly false; a missing status or a null flag
        // gives false.
        return organization != null && organization.getStatus() != null && Boolean.FALSE.equals(organization.getStatus().getEnabled());
    }

    public boolean isVoGoEnable() {
        // Each integration check needs loaded integrations and an explicitly true flag.
        return getIntegrations() != null && isIntegration(getIntegrations().getVogo());
    }

    public boolean isDiGiFoodEnable() {
        return getIntegrations() != null && isIntegration(getIntegrations().getDigifood());
    }

    public boolean isTicketingAvailable() {
        return getIntegrations() != null && isIntegration(getIntegrations().getTicketing());
    }

    public boolean isTicketingWorksWithSso() {
        return getIntegrations() != null && isIntegration(getIntegrations().getTicketingWorksWithSso());
    }

    // DATA ***********************

    public OrganizationUrls getUrls() {
        // Returns an empty OrganizationUrls instead of null, so the URL getters below can read
        // fields directly; their values then come from that class's defaults.
        return organization != null && organization.getUrls() != null ? organization.getUrls() : new OrganizationUrls();
    }

    public OrganizationIntegrations getIntegrations() {
        return organization != null ? organization.getIntegrations() : null;
    }

    public OrganizationSettings getSettings() {
        return organization != null ? organization.getSettings() : null;
    }

    public List<OrganizationMenuItem> getBottomMenuItems() {
        // An empty list is returned when no organization or menus are loaded; otherwise the list
        // comes straight from the menus object.
        return organization != null && organization.getMenus() != null ? organization.getMenus().getBottom() : new ArrayList<>();
    }

    public List<OrganizationMenuItem> getSideMenuItems() {
        return organization != null && organization.getMenus() != null ? organization.getMenus().getSide() : new ArrayList<>();
    }

    public List<OrganizationMenuItem> getStadiumMenuItems() {
        return organization != null && organization.getMenus() != null ? organization.getMenus().getStadiumServices() : new ArrayList<>();
    }

    public OrganizationMenuSettings getStadiumMenuSettings() {
        // Unlike the menu lists, this returns null when nothing is loaded.
        return organization != null && organization.getMenusSettings() != null ? organization.getMenusSettings().getStadiumServices() : null;
    }

    public String getTermsAndConditionsURL() {
        return getUrls().terms;
    }

    public String getLegalMentionsURL() {
        return getUrls().legal;
    }

    public String getAboutTeamURL() {
        return getUrls().about;
    }

    public String getPrivacyPolicyTeamURL() {
        return getUrls().privacy;
    }

    public String getSupportEmail() {
        // Null when no settings are loaded.
        return getSettings() != null ? getSettings().support_email : null;
    }

    // ACTIONS ***********************

    public void onGoVogo(androidx.appcompat.app.AppCompatActivity activity) {
        // Opens the Vogo URL in a custom tab only when the integration flag is on and its config
        // has a non-empty URL; otherwise nothing happens.
        if (isVoGoEnable() && getIntegrations().getVogoConfig() != null && !TextUtils.isEmpty(getIntegrations().getVogoConfig().getUrl())) {
            CustomTabs.getInstance().openCustomTab(getIntegrations().getVogoConfig().getUrl());
        }
    }
}
