/*
 * Holds what the SSO and user-pool sign-in services share: the initialize and sign-out callback
 * contracts, the abstract session and client hooks, and the awsconfiguration JSON built from the
 * current organization. Subclasses pass getAWSConfiguration to AWSMobileClient.initialize. The SSO
 * settings are read from GlobalOrganization each time the configuration is built.
 */
package com.pelnotro.label.logic.services.amazon;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.telranor.sdk.model.BFanSSOConfig;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.global.GlobalOrganization;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Common part of the two sign-in back ends: SSO (AmazonOAuthService) and the Cognito user pool (AmazonLegacyService).
 */
public abstract class AmazonBaseService {
    /**
     * Identity pool id written into the CredentialsProvider section of the configuration. It is
     * package-private so the subclasses in this package can reach it.
     */
    static final String IDENTITY_POOL_ID = "YOUR_IDENTITY_POOL_ID";

    public interface IOnFinishInitialize {
        void onSuccess();

        void onFailed(Throwable error);
    }

    public interface IOnFinishSignOut {
        void onSuccess();

        void onFailed(Throwable error);
    }

    public abstract void initialize(IOnFinishInitialize callback);

    /**
     * Implementations may block the caller and report failure by throwing.
     */
    public abstract void sessionRefresh(User authUser) throws RuntimeException;

    public abstract AWSMobileClient getAwsMobileClient();

    /**
     * The awsconfiguration document: the identity pool and the organization's user pool and hosted UI client.
     */
    protected JSONObject getAWSConfiguration() {
        // The SSO settings are null when the organization has no integrations or no SSO config.
        BFanSSOConfig sso = GlobalOrganization.getInstance().getIntegrations() != null
                ? GlobalOrganization.getInstance().getIntegrations().getBfanSsoConfig() : null;
        String region = AppConfig.REGION.getName();
        try {
            JSONObject userPool = new JSONObject().put("Region", region);
            JSONObject oauth = new JSONObject().put("Scopes", new JSONArray().put("openid").put("email").put("profile"));
            // Without SSO settings, the user pool carries only the region and OAuth carries only
            // the scopes.
            if (sso != null) {
                userPool.put("PoolId", sso.getUserpoolId()).put("AppClientId", sso.getClientId()).put("AppClientSecret", sso.getClientSecret());
                oauth.put("AppClientId", sso.getClientId()).put("AppClientSecret", sso.getClientSecret()).put("SignOutRedirectURI", sso.getSignoutRedirect());
            }
            return new JSONObject()
                    .put("IdentityManager", new JSONObject().put("Default", new JSONObject()))
                    .put("CredentialsProvider", new JSONObject().put("CognitoIdentity", new JSONObject().put("Default",
                            new JSONObject().put("PoolId", IDENTITY_POOL_ID).put("Region", region))))
                    .put("CognitoUserPool", new JSONObject().put("Default", userPool))
                    .put("Auth", new JSONObject().put("Default", new JSONObject().put("OAuth", oauth)));
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException. It is rethrown unchecked so
            // callers need no handling.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pre-signed S3 links stay valid for one hour.
     */
    public Date getS3ExpirationTimeUrl() {
        // 60 * 60 * 1000 = 3,600,000 ms, counted from the moment of the call. The product fits in
        // an int.
        return new Date(System.currentTimeMillis() + 60 * 60 * 1000);
    }
}
