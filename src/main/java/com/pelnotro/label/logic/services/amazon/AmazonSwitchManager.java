/*
 * Chooses between the SSO service and the legacy service and forwards each call to that service.
 * Every method reads GlobalOrganization's SSO flag at call time, so the route follows the flag's
 * current value rather than the value seen at initialization. The authenticated getters return
 * whatever the chosen service has built; for the SSO service that is null until its initialization
 * reaches initClients. The one exception is the unauthenticated API client, which is built once in
 * the constructor and returned the same way in both modes.
 */
package com.pelnotro.label.logic.services.amazon;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.SignOutOptions;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.telranor.sdk.BFanApiClient;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.BFanTicketsApiClient;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.utils.browser.CustomTabs;

import java.util.Date;

public class AmazonSwitchManager {

    /**
     * Lazily created singleton, published through volatile and double-checked locking in
     * getInstance.
     */
    private static volatile AmazonSwitchManager instance = null;

    /**
     * Built once and never replaced; it does not depend on the SSO flag or on sign-in.
     */
    private final BFanApiClient nonAuthBFanApiClient;

    public static AmazonSwitchManager getInstance() {
        if (instance == null) {
            synchronized (AmazonSwitchManager.class) {
                if (instance == null) {
                    instance = new AmazonSwitchManager();
                }
            }
        }

        return instance;
    }

    private AmazonSwitchManager() {
        // A separate configuration from the SSO service's, with the same 30000 ms timeouts but
        // curl logging left at the library default.
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(30 * 1000);
        clientConfiguration.setSocketTimeout(30 * 1000);

        // An identity-pool provider given no login tokens, so requests are signed for an identity
        // that has not signed in.
        CognitoCredentialsProvider credentialsProvider = new CognitoCredentialsProvider(
                AmazonBaseService.IDENTITY_POOL_ID, AppConfig.REGION, clientConfiguration);


        ApiClientFactory factory = new ApiClientFactory();
        factory.region(AppConfig.REGION.getName());
        factory.endpoint("https://prod.api.company.example/stage/1");
        factory.clientConfiguration(clientConfiguration);
        factory.credentialsProvider(credentialsProvider);
        // Same endpoint as the SSO service's authenticated API client; only the credentials
        // provider differs.
        nonAuthBFanApiClient = factory.build(BFanApiClient.class);
    }

    /**
     * Adapts the chosen service's IOnFinishInitialize to InitializationListener, passing success
     * or the error straight through and doing nothing when callback is null.
     */
    public void initAmazonService(InitializationListener callback) {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            // getInstance() is the same object as this, since the constructor is private and only
            // getInstance creates it.
            getInstance().getAmazonOAuthService().initialize(new AmazonBaseService.IOnFinishInitialize() {
                @Override
                public void onSuccess() {
                    if(callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    if(callback != null) {
                        callback.onFailed(error);
                    }
                }
            });
        } else {
            getInstance().getAmazonLegacyService().initialize(new AmazonBaseService.IOnFinishInitialize() {
                @Override
                public void onSuccess() {
                    if(callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    if(callback != null) {
                        callback.onFailed(error);
                    }
                }
            });
        }
    }

    /**
     * In SSO mode the mobile client itself is the provider; in legacy mode the service supplies
     * its own.
     */
    public AWSCredentialsProvider getAuthCredentialsProvider() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().getAwsMobileClient();
        } else {
            return getInstance().getAmazonLegacyService().getAuthCredentialsProvider();
        }

    }

    /**
     * The two modes judge expiry independently; the SSO check uses a token-invalid state or the
     * token's exp claim.
     */
    public boolean isSessionExpired() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().isSessionExpired();
        } else {
            return getInstance().getAmazonLegacyService().isSessionExpired();
        }
    }

    public boolean isSessionNotAuthorized(User authUser) {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().isSessionNotAuthorized(authUser);
        } else {
            return getInstance().getAmazonLegacyService().isSessionNotAuthorized(authUser);
        }
    }

    /**
     * In SSO mode this only copies the mobile client's current state into the cache; errors from
     * either path go to the caller.
     */
    public void sessionRefresh(User authUser) throws Throwable {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            getInstance().getAmazonOAuthService().sessionRefresh(authUser);
        } else {
            getInstance().getAmazonLegacyService().sessionRefresh(authUser);
        }
    }

    public AmazonSNSClient getAmazonSNSClient() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().getAmazonSNSClient();
        } else {
            return getInstance().getAmazonLegacyService().getAmazonSNSClient();
        }
    }

    public AmazonS3Client getAmazonS3Client() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().getAmazonS3Client();
        } else {
            return getInstance().getAmazonLegacyService().getAmazonS3Client();
        }
    }

    public BFanApiClient getAuthBFanApiClient() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().getAuthBFanApiClient();
        } else {
            return getInstance().getAmazonLegacyService().getAuthBFanApiClient();
        }
    }

    public BFanTicketsApiClient getAuthBFanTicketsApiClient() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().getAuthBFanTicketsApiClient();
        } else {
            return getInstance().getAmazonLegacyService().getAuthBFanTicketsApiClient();
        }
    }

    public BFanApiClient getNonAuthBFanApiClient() {
        return nonAuthBFanApiClient;
    }

    /**
     * SSO mode asks the mobile client directly, and legacy mode asks its own credentials provider.
     */
    public String getIdentityId() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().getAwsMobileClient().getIdentityId();
        } else {
            return getInstance().getAmazonLegacyService().getAuthCredentialsProvider().getIdentityId();
        }
    }

    /**
     * The date comes from the active service, so changing the flag changes which service's value
     * is reported.
     */
    public Date getS3ExpirationTimeUrl() {
        if(GlobalOrganization.getInstance().isModeSSO()) {
            return getInstance().getAmazonOAuthService().getS3ExpirationTimeUrl();
        } else {
            return getInstance().getAmazonLegacyService().getS3ExpirationTimeUrl();
        }
    }

    /**
     * Returns the service's own singleton on each call; nothing is cached here.
     */
    public AmazonLegacyService getAmazonLegacyService() {
        return AmazonLegacyService.getInstance();
    }

    public AmazonOAuthService getAmazonOAuthService() {
        return AmazonOAuthService.getInstance();
    }

    public void onSignOut(AmazonBaseService.IOnFinishSignOut callback) {
        if(GlobalOrganization.getInstance().isModeSSO()) {

            // Asks for the tokens to be invalidated and names the browser package that CustomTabs
            // reports for any sign-out page.
            SignOutOptions signOutOptions = SignOutOptions.builder()
                    .invalidateTokens(true)
                    .browserPackage(CustomTabs.getInstance().getBrowserPackage())
                    .build();
            // The Void result carries nothing; success, or the exception on error, goes to the
            // callback, which may be null.
            getInstance().getAmazonOAuthService().getAwsMobileClient().signOut(signOutOptions, new Callback<Void>() {
                @Override
                public void onResult(Void result) {
                    if(callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(Exception e) {
                    if(callback != null) {
                        callback.onFailed(e);
                    }
                }
            });
        } else {
            // Legacy sign-out reports through its own listener type, which is adapted here to
            // IOnFinishSignOut.
            getInstance().getAmazonLegacyService().signOut(new AmazonLegacyService.AmazonLegacySignOutListener() {
                @Override
                public void onSuccess() {
                    if(callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    if(callback != null) {
                        callback.onFailed(error);
                    }
                }
            });
        }
    }

    /**
     * Callback for initAmazonService, given success or the error from the chosen service's
     * initialization.
     */
    public interface InitializationListener {
        void onSuccess();

        void onFailed(Throwable error);
    }
}
