/*
 * Holds the name of the app's general SharedPreferences file and the string keys its stored values
 * are filed under. Most keys are protected, so only this package and subclasses reach them. The
 * store name and the APP_LOCALE and FAVORITES_SETTINGS keys are public, so other code can read
 * them directly.
 */
package com.pelnotro.label.logic.preferences.base;

public class AppBasePreferences {
    /**
     * This file name differs from the one BaseObs uses for its response cache, so values kept here
     * and cached responses never share keys.
     */
    public static final String PREFS_NAME_GENERAL = "com.pelnotro.jlbourg.prod.prefs";
    protected static final String USER = "USER";
    protected static final String FCM_TOKEN = "FCM_TOKEN";
    protected static final String KEYCLOAK_TOKEN = "KEYCLOAK_TOKEN";
    protected static final String ORGANIZATION = "ORGANIZATION";

    protected static final String RGPD_CONSENT = "RGPD_CONSENT";
    protected static final String ONBOARDING = "ONBOARDING";

    protected static final String AMAZON_ARN_ENDPOINT = "AMAZON_ARN_ENDPOINT";
    protected static final String REACH_5_TOKEN = "REACH_5_TOKEN";
    protected static final String EXTERNAL_SSO_TOKEN = "EXTERNAL_SSO_TOKEN";
    protected static final String SIGN_IN_PROVIDER_TYPE = "SIGN_IN_PROVIDER_TYPE";

    protected static final String LAST_FONT_USED = "LAST_FONT_USED";
    protected static final String OFFLINE_MODE_DATA = "OFFLINE_MODE_DATA";
    protected static final String USER_NEW_MESSAGES = "USER_NEW_MESSAGES";
    public static final String APP_LOCALE = "APP_LOCALE";
    protected static final String ORGANIZATION_BUSINESS_MODE = "ORGANIZATION_BUSINESS_MODE";

    protected static final String RAFFLE_WIN_PRIZE = "RAFFLE_WIN_PRIZE";

    protected static final String DEVICE_PREFERENCES = "DEVICE_PREFERENCES";
    protected static final String NOTIFICATIONS_PREFERENCES = "NOTIFICATIONS_PREFERENCES";
    public static final String FAVORITES_SETTINGS = "FAVORITES_SETTINGS";
    protected static final String TEM_COM_CARDS_DATA = "TEM_COM_CARDS_DATA";
    protected static final String ADVERTISING_INTRO_DATA = "ADVERTISING_INTRO_DATA";
}
