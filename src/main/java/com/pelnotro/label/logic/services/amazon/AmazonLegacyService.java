/*
 * Manages sign-in through AWSMobileClient for organizations without SSO and keeps the API,
 * ticketing, S3 and SNS clients in step with the current identity. initialize starts the mobile
 * client and builds the clients. signIn performs a federated login and rebuilds the clients after
 * it succeeds. sessionRefresh turns that asynchronous signIn into a blocking call. The expiry and
 * authorization checks compare the stored user with the mobile client's current state. The built
 * clients are held in fields and replaced on every rebuild, so callers should fetch them through
 * the getters each time.
 */
package com.pelnotro.label.logic.services.amazon;

import android.text.TextUtils;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.telranor.sdk.BFanApiClient;
import com.telranor.sdk.model.BFanSSOConfig;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.BFanTicketsApiClient;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.utils.decode.AppEncode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

/**
 * Non-SSO sign-in: the organization's Cognito user pool for e-mail accounts, and an identity-pool login with the
 * provider token of the user (user pool, Google, Facebook, Reach5, Keycloak) for the credentials.
 */
public class AmazonLegacyService extends AmazonBaseService {

    public interface AmazonLegacySignInListener {
        void onSuccess();

        void onFailed(Throwable error);
    }

    public interface AmazonLegacySignOutListener {
        void onSuccess();

        void onFailed(Throwable error);
    }

    /**
     * Public and volatile, so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    public static volatile AmazonLegacyService instance = null;
    private final ClientConfiguration clientConfiguration;
    private CognitoUserPool cognitoUserPool;
    private BFanApiClient authBFanApiClient;
    private BFanTicketsApiClient authBFanTicketsApiClient;
    private AmazonS3Client amazonS3Client;
    private AmazonSNSClient amazonSNSClient;

    public static AmazonLegacyService getInstance() {
        if (instance == null) {
            synchronized (AmazonLegacyService.class) {
                if (instance == null) {
                    instance = new AmazonLegacyService();
                }
            }
        }
        return instance;
    }

    /**
     * Fails when an instance already exists, so a second construction is rejected rather than
     * replacing the shared one.
     */
    private AmazonLegacyService() {
        if (instance != null) {
            throw new AssertionError();
        }
        clientConfiguration = new ClientConfiguration();
        // These 30-second connect and read timeouts apply to every client built in initClients.
        clientConfiguration.setConnectionTimeout(30 * 1000);
        clientConfiguration.setSocketTimeout(30 * 1000);
    }

    /**
     * A signed-out client gets guest credentials first, so the clients always have an identity.
     */
    @Override
    public void initialize(IOnFinishInitialize callback) {
        getAwsMobileClient().initialize(AppApplication.getInstance().getApplicationContext(), new AWSConfiguration(getAWSConfiguration()), new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails result) {
                // The result may be null. A signed-out user first gets guest credentials so that
                // the clients built next have an identity.
                if (result != null && UserState.SIGNED_OUT.equals(result.getUserState())) {
                    getAwsMobileClient().getCredentials();
                }
                initClients(getAuthCredentialsProvider());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                // Clients are built on the error path too, so the getters do not return null after
                // a failed initialize.
                initClients(getAuthCredentialsProvider());
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
        });
    }

    /**
     * All four clients share one credentials provider and clientConfiguration. Each call replaces
     * the fields, and references taken earlier keep the old clients.
     */
    private void initClients(AWSCredentialsProvider credentialsProvider) {
        authBFanApiClient = new ApiClientFactory()
                .region(AppConfig.REGION.getName())
                .clientConfiguration(clientConfiguration)
                .endpoint("https://prod.api.company.example/stage/1")
                .credentialsProvider(credentialsProvider)
                .build(BFanApiClient.class);

        authBFanTicketsApiClient = new ApiClientFactory()
                .region(AppConfig.REGION.getName())
                .clientConfiguration(clientConfiguration)
                .endpoint("https://prod.ticketing.api.company.example/stage/1")
                .credentialsProvider(credentialsProvider)
                .build(BFanTicketsApiClient.class);

        amazonS3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(AppConfig.REGION), clientConfiguration);
        // The SNS client is given only credentials and configuration here, so its region is set
        // separately on the next line.
        amazonSNSClient = new AmazonSNSClient(credentialsProvider, clientConfiguration);
        amazonSNSClient.setRegion(Region.getRegion(AppConfig.REGION));
    }

    /**
     * Logs the user in again with its stored token when the identity is no longer signed in.
     */
    @Override
    public void sessionRefresh(User authUser) throws RuntimeException {
        // Does nothing for a null user or when the client already reports SIGNED_IN.
        if (authUser != null && !UserState.SIGNED_IN.equals(getAwsMobileClient().currentUserState().getUserState())) {
            // A one-slot array lets the anonymous listener hand back the failure, since captured
            // locals must be effectively final.
            final RuntimeException[] failure = new RuntimeException[1];
            final CountDownLatch done = new CountDownLatch(1);
            signIn(authUser, new AmazonLegacySignInListener() {
                @Override
                public void onSuccess() {
                    done.countDown();
                }

                @Override
                public void onFailed(Throwable error) {
                    failure[0] = new RuntimeException(error);
                    done.countDown();
                }
            });
            try {
                // Blocks without a timeout until signIn calls either listener method.
                done.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before wrapping the interruption, so callers further
                // up can still see it.
                Thread.currentThread().interrupt();
                throw new RuntimeException(e);
            }
            if (failure[0] != null) {
                // Rethrows the failure recorded by onFailed on the calling thread.
                throw failure[0];
            }
        }
    }

    /**
     * True when the "token" JWT's exp lies in the past.
     */
    boolean isSessionExpired() {
        // Returns false when there are no details, no token, an empty decoded body, no exp claim,
        // or malformed JSON.
        UserStateDetails details = getAwsMobileClient().currentUserState();
        if (details.getDetails() == null || TextUtils.isEmpty(details.getDetails().get("token"))) {
            return false;
        }
        String body = AppEncode.JWTBodyDecoded(details.getDetails().get("token"));
        try {
            // exp is in seconds, so it is scaled to milliseconds. For example, exp = 1,700,000,000
            // becomes 1,700,000,000,000 ms and is compared with currentTimeMillis.
            return !TextUtils.isEmpty(body) && new JSONObject(body).has("exp") && new JSONObject(body).getLong("exp") * 1000 < System.currentTimeMillis();
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * A user counts as not authorized when its identity is not the signed-in identity.
     */
    boolean isSessionNotAuthorized(User authUser) {
        if (authUser == null) {
            return false;
        }
        // String.valueOf turns a null client identity into "null", so any non-empty user id that
        // differs from it counts as not authorized.
        return TextUtils.isEmpty(authUser.getIdentityId())
                || !authUser.getIdentityId().equals(String.valueOf(getAwsMobileClient().getIdentityId()))
                || !UserState.SIGNED_IN.equals(getAwsMobileClient().currentUserState().getUserState());
    }

    /**
     * Identity-pool login for the user's provider: with its token (user pool id token, then access token), else the
     * provider's user identifier (Google, Facebook), else the authorization code (Reach5, Keycloak).
     */
    public void signIn(User user, AmazonLegacySignInListener listener) {
        // Picks the first non-empty value in this order: id token, access token, identifier, auth
        // code. A user with only an access token and an identifier signs in with the access token.
        String token = user == null ? null : !TextUtils.isEmpty(user.getIdToken()) ? user.getIdToken()
                : !TextUtils.isEmpty(user.getAccessToken()) ? user.getAccessToken()
                : !TextUtils.isEmpty(user.getIdentifier()) ? user.getIdentifier() : user.getAuthCode();
        // A null user also ends here, so user is non-null by the time federatedSignIn runs.
        if (TextUtils.isEmpty(token)) {
            listener.onFailed(new NotAuthorizedException("Missing provider login"));
            return;
        }
        // The user's provider string is used as the login key for the token.
        getAwsMobileClient().federatedSignIn(user.getProvider(), token, new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails result) {
                // Clients are rebuilt so that they use the credentials of the new identity before
                // success is reported.
                initClients(getAuthCredentialsProvider());
                listener.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * Reports success right after signOut returns, and a null listener is allowed.
     */
    public void signOut(AmazonLegacySignOutListener listener) {
        getAwsMobileClient().signOut();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public CognitoUserPool getCognitoUserPool() {
        // The pool is built once and cached. It does not follow later changes to the
        // organization's SSO settings, and without SSO it is built with null ids.
        if (cognitoUserPool == null) {
            BFanSSOConfig sso = GlobalOrganization.getInstance().getIntegrations() != null
                    ? GlobalOrganization.getInstance().getIntegrations().getBfanSsoConfig() : null;
            cognitoUserPool = new CognitoUserPool(AppApplication.getInstance().getApplicationContext(),
                    sso != null ? sso.getUserpoolId() : null, sso != null ? sso.getClientId() : null, sso != null ? sso.getClientSecret() : null);
        }
        return cognitoUserPool;
    }

    /**
     * The identity-pool credentials, whose identity id is the signed-in (or guest) identity.
     */
    public AWSMobileClient getAuthCredentialsProvider() {
        // Returns the same AWSMobileClient singleton as getAwsMobileClient.
        return AWSMobileClient.getInstance();
    }

    @Override
    public AWSMobileClient getAwsMobileClient() {
        return AWSMobileClient.getInstance();
    }

    public BFanApiClient getAuthBFanApiClient() {
        return authBFanApiClient;
    }

    public BFanTicketsApiClient getAuthBFanTicketsApiClient() {
        return authBFanTicketsApiClient;
    }

    public AmazonS3Client getAmazonS3Client() {
        return amazonS3Client;
    }

    public AmazonSNSClient getAmazonSNSClient() {
        return amazonSNSClient;
    }
}
