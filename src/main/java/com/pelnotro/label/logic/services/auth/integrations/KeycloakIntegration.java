/*
 * Builds the Keycloak OpenID Connect sign-in and sign-out URLs from the organization's Keycloak
 * config and copies cached SSO tokens onto a user. The config is read lazily on first URL build,
 * or again on an explicit init call. Tokens come from AppPreferences and are removed from there.
 */
package com.pelnotro.label.logic.services.auth.integrations;

import android.net.Uri;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.config.internal.LoginProviderType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.telranor.sdk.model.KeycloakConfig;
import com.telranor.sdk.model.SsoTokensResponse;
import com.telranor.sdk.model.User;

/**
 * Keycloak identity provider: its sign-in / sign-out pages and the tokens kept in the preferences.
 */
public class KeycloakIntegration {
    /**
     * Cached until init runs again. It is null when the organization has no integrations or no
     * Keycloak config.
     */
    private KeycloakConfig config;

    public static KeycloakIntegration getInstance() {
        return Loader.INSTANCE;
    }

    private KeycloakIntegration() {
    }

    public void init() {
        config = GlobalOrganization.getInstance().getIntegrations() != null ? GlobalOrganization.getInstance().getIntegrations().getKeycloakConfig() : null;
    }

    /**
     * Produces "{baseUrl}/realms/{realm}/protocol/openid-connect{path}" with client_id and a
     * redirect_uri of the form "{package}://{redirect}". It returns "" when there is no config or
     * no base URL.
     */
    private String base(String path, String redirect) {
        if (config == null) init();
        if (config == null || config.getBaseUrl() == null) return "";
        return Uri.parse(config.getBaseUrl() + "/realms/" + config.getRealm() + "/protocol/openid-connect" + path).buildUpon()
                .appendQueryParameter("client_id", config.getClientId())
                .appendQueryParameter("redirect_uri", AppApplication.getContext().getPackageName() + "://" + redirect)
                .build().toString();
    }

    public String getSignInUrl() {
        // Adds an authorization-code request with the openid, email and profile scopes to the
        // /auth URL.
        return Uri.parse(base("/auth", "keycloak")).buildUpon().appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid email profile").build().toString();
    }

    public String getSignOutUrl() {
        return base("/logout", "keycloak-signout");
    }

    /**
     * Overwrites the user's access and id tokens with the cached ones. Without cached tokens the
     * user is returned unchanged.
     */
    public User addExtraDataToUser(User user) {
        SsoTokensResponse tokens = AppPreferences.getInstance().getExternalSSOToken();
        if (user != null && tokens != null) {
            user.setAccessToken(tokens.getAccessToken());
            user.setIdToken(tokens.getIdToken());
        }
        return user;
    }

    /**
     * Adds the tokens to a Keycloak user; any other user is returned unchanged.
     */
    public User addExtraDataUpdate(User user) {
        return user != null && LoginProviderType.KEYCLOAK.getType().equals(user.getProvider()) ? addExtraDataToUser(user) : user;
    }

    public void deleteExternalSSOTokenFromLocalCache() {
        AppPreferences.getInstance().setExternalSSOToken(null);
    }

    private static class Loader {
        /**
         * The holder class creates the instance on first getInstance call, thread-safely through
         * class initialization.
         */
        static final KeycloakIntegration INSTANCE = new KeycloakIntegration();
    }
}
