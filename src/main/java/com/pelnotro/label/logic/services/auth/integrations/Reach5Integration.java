/*
 * Builds the Reach5 authorize and logout URLs from the organization's Reach5 config and copies
 * cached Reach5 tokens onto a user. The config is loaded lazily when a URL is first built, or
 * again on init. Tokens are read from AppPreferences and cleared there.
 */
package com.pelnotro.label.logic.services.auth.integrations;

import android.net.Uri;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.config.internal.LoginProviderType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.telranor.sdk.model.Reach5Config;
import com.telranor.sdk.model.Reach5Response;
import com.telranor.sdk.model.User;

/**
 * Reach5 identity provider: its sign-in / sign-out pages and the tokens kept in the preferences.
 */
public class Reach5Integration {
    /**
     * Cached until init runs again. It is null when there are no integrations or no Reach5 config.
     */
    private Reach5Config config;

    public static Reach5Integration getInstance() {
        return Loader.INSTANCE;
    }

    private Reach5Integration() {
    }

    public void init() {
        config = GlobalOrganization.getInstance().getIntegrations() != null ? GlobalOrganization.getInstance().getIntegrations().getReach5Config() : null;
    }

    private String base(String path, String redirect) {
        if (config == null) init();
        if (config == null || config.getDomain() == null) return "";
        return Uri.parse("https://" + config.getDomain() + path).buildUpon()
                .appendQueryParameter("client_id", config.getClientId())
                .appendQueryParameter("redirect_uri", AppApplication.getContext().getPackageName() + "://" + redirect)
                .build().toString();
    }

    public String getSignInUrl() {
        // Adds an authorization-code request with the openid, email and profile scopes to the
        // authorize URL.
        return Uri.parse(base("/oauth/authorize", "reach5")).buildUpon().appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid email profile").build().toString();
    }

    public String getSignOutUrl() {
        return base("/identity/v1/logout", "reach5-signout");
    }

    /**
     * Copies the cached access and id tokens onto the user. A null user or an empty cache leaves
     * it untouched.
     */
    public User addExtraDataToUser(User user) {
        Reach5Response tokens = AppPreferences.getInstance().getReach5RefreshTokenFromCache();
        if (user != null && tokens != null) {
            user.setAccessToken(tokens.getAccessToken());
            user.setIdToken(tokens.getIdToken());
        }
        return user;
    }

    /**
     * Adds the tokens to a Reach5 user; any other user is returned unchanged.
     */
    public User addExtraDataUpdate(User user) {
        return user != null && LoginProviderType.REACH5.getType().equals(user.getProvider()) ? addExtraDataToUser(user) : user;
    }

    public void deleteRefreshTokenFromLocalCache() {
        AppPreferences.getInstance().setReach5RefreshTokenToCache(null);
    }

    private static class Loader {
        /**
         * The holder class defers creating the instance until the first getInstance call, and
         * class initialization makes that thread-safe.
         */
        static final Reach5Integration INSTANCE = new Reach5Integration();
    }
}
