/*
 * Starts the AWS Mobile Client sign-in and builds the authenticated service clients from it.
 * initialize starts the mobile client with a configuration from the base service. Once a state
 * other than SIGNED_OUT is reported, initClients creates the two API Gateway clients, the S3
 * client and the SNS client, all sharing one credentials provider and one ClientConfiguration. A
 * listener registered in the constructor keeps userStateDetails in step with the mobile client.
 * isSessionNotAuthorized reads that cached state, while isSessionExpired queries the client
 * directly. The client getters return null until initClients has run.
 */
package com.pelnotro.label.logic.services.amazon;

import android.text.TextUtils;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.UserStateListener;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.telranor.sdk.BFanApiClient;
import com.telranor.sdk.model.User;
import com.telranor.tickets.sdk.BFanTicketsApiClient;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.utils.decode.AppEncode;
import com.blankj.utilcode.util.LogUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonOAuthService extends AmazonBaseService {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance hands other
     * threads a fully constructed object.
     */
    public static volatile AmazonOAuthService instance = null;
    private AmazonSNSClient amazonSNSClient;
    private AmazonS3Client amazonS3Client;
    /**
     * Shared by every client built in initClients, so the timeouts set once in the constructor
     * apply to all of them.
     */
    private final ClientConfiguration clientConfiguration;
    private BFanApiClient authBFanApiClient;
    private BFanTicketsApiClient authBFanTicketsApiClient;
    /**
     * Last state reported by the listener or by sessionRefresh; null until one of them runs.
     */
    private UserStateDetails userStateDetails;
    private UserStateListener userStateListener;

    public static AmazonOAuthService getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AmazonOAuthService.class) {
                if (instance == null) {
                    instance = new AmazonOAuthService();
                }
            }
        }

        return instance;
    }

    private AmazonOAuthService() {
        // Blocks a second instance from being built through reflection after the singleton exists.
        if (instance != null) {
            throw new java.lang.AssertionError();
        }
        clientConfiguration = new ClientConfiguration();
        // 30 * 1000 = 30000 ms, so a connect or a read waits at most 30 seconds before the call
        // fails.
        clientConfiguration.setConnectionTimeout(30 * 1000);
        clientConfiguration.setSocketTimeout(30 * 1000);
        clientConfiguration.setCurlLogging(false);

        // Registered once here rather than in initialize, so repeated initialize calls do not add
        // more listeners and the cached state stays current.
        userStateListener = new UserStateListener() {
            @Override
            public void onUserStateChanged(UserStateDetails userStateDetails) {
                AmazonOAuthService.this.setUserStateDetails(userStateDetails);

                // Only the two token-invalid sign-out states release the wait; any other state,
                // including a plain SIGNED_OUT, only updates the cache.
                if (userStateDetails != null && userStateDetails.getUserState() != null && (userStateDetails.getUserState().equals(UserState.SIGNED_OUT_FEDERATED_TOKENS_INVALID) || userStateDetails.getUserState().equals(UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID))) {
                    // unlock thread for reload credentials
                    AWSMobileClient.getInstance().releaseSignInWait();
                }
            }
        };

        AWSMobileClient.getInstance().addUserStateListener(userStateListener);

    }

    @Override
    public void initialize(IOnFinishInitialize callback) {
        onInitService(callback);
    }

    private void onInitService(IOnFinishInitialize callback) {
        // Each call builds a fresh configuration from the base service's JSON, so a retry uses the
        // same settings.
        AWSConfiguration awsConfig = new AWSConfiguration(getAWSConfiguration());

        AWSMobileClient.getInstance().initialize(AppApplication.getInstance().getApplicationContext(), awsConfig, new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails userStateDetails) {
                // When the client reports SIGNED_OUT, credentials are requested and the whole
                // initialization runs again with the same callback; the callback is not called on
                // this pass.
                if(userStateDetails != null && userStateDetails.getUserState() != null && userStateDetails.getUserState().equals(UserState.SIGNED_OUT)) {
                    AWSMobileClient.getInstance().getCredentials();
                    initialize(callback);
                } else {
                    // Any other state, including a null one, builds the clients before success is
                    // reported.
                    initClients(AWSMobileClient.getInstance());
                    if(callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Clients are built even on failure, so the getters return objects after a failed
                // start; the caller still receives onFailed.
                initClients(AWSMobileClient.getInstance());
                if(callback != null) {
                    callback.onFailed(e);
                }
            }
        });
    }

    /**
     * Replaces all four clients on each call, and every one signs its requests through the given
     * provider, which callers here always pass as the mobile client itself.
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

        // S3 takes its region in the constructor while SNS gets it through setRegion just after;
        // both use AppConfig.REGION.
        amazonS3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(AppConfig.REGION), clientConfiguration);

        amazonSNSClient = new AmazonSNSClient(credentialsProvider, clientConfiguration);
        amazonSNSClient.setRegion(Region.getRegion(AppConfig.REGION));
    }

    @Override
    public void sessionRefresh(User authUser) throws RuntimeException {
        if (authUser == null) {
            setUserStateDetails(AWSMobileClient.getInstance().currentUserState());
        } else {
            setUserStateDetails(AWSMobileClient.getInstance().currentUserState());
        }
    }

    boolean isSessionExpired() {
        // Reads the live state rather than the cached field, so the result does not depend on the
        // listener having fired.
        UserStateDetails userStateDetails = AWSMobileClient.getInstance().currentUserState();

        boolean isExpired = false;

        if (userStateDetails != null) {

            // A user-pool token-invalid state counts as expired at once; in any other state the
            // token's exp claim decides.
            if (userStateDetails.getUserState() != null && userStateDetails.getUserState().equals(UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID)) {
                isExpired = true;
            } else {
                if (userStateDetails.getDetails() != null && userStateDetails.getDetails().containsKey("token")) {
                    // A missing token, an empty decoded payload, or a payload that fails to parse
                    // or lacks exp leaves the result false.
                    String body = AppEncode.JWTBodyDecoded(userStateDetails.getDetails().get("token"));
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject data = new JSONObject(body);

                            // exp is in seconds and Date needs milliseconds: exp 1000 becomes
                            // 1000000 ms, and the token counts as expired only once that instant
                            // is strictly before now.
                            long timestamp = data.getLong("exp") * 1000;

                            Date currentDate = new Date();
                            Date expiredDate = new Date(timestamp);

                            if (expiredDate.before(currentDate)) {
                                isExpired = true;
                            }

                        } catch (JSONException ex) {
                            LogUtils.e(ex);
                        }


                    }
                }
            }
        }

        return isExpired;
    }

    /**
     * A null authUser gives false and an empty identity id gives true; otherwise the id must match
     * the client's identity id and the cached state, when known, must be SIGNED_IN.
     */
    boolean isSessionNotAuthorized(User authUser) {

        boolean isNotAuthorized = false;

        if (authUser != null) {
            UserStateDetails userStateDetails = getUserStateDetails();

            if(!TextUtils.isEmpty(authUser.getIdentityId())) {
                // String.valueOf turns a null identity id into the text "null", so the comparison
                // below does not throw.
                String identityId = String.valueOf(AWSMobileClient.getInstance().getIdentityId());

                if (!authUser.getIdentityId().equals(String.valueOf(identityId))) {
                    isNotAuthorized = true;
                }
                else if (userStateDetails != null && userStateDetails.getUserState() != null && !userStateDetails.getUserState().equals(UserState.SIGNED_IN)) {
                    isNotAuthorized = true;
                }
            } else {
                isNotAuthorized = true;
            }
        }

        return isNotAuthorized;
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

    @Override
    public AWSMobileClient getAwsMobileClient() {
        // Always the library singleton, which also acts as the credentials provider for the
        // clients built here.
        return AWSMobileClient.getInstance();
    }

    public UserStateDetails getUserStateDetails() {
        return userStateDetails;
    }

    /**
     * Private, so only the listener and sessionRefresh write the cached state.
     */
    private void setUserStateDetails(UserStateDetails userStateDetails) {
        this.userStateDetails = userStateDetails;
    }

}
