/*
 * Runs sign-in through Google, Facebook or a configured external identity provider, and reports
 * each outcome through the inherited callbacks: onSignInStart, then onSignInRequest with a filled
 * User, onSignInFailure or onSignInCancel. Each entry point first checks
 * GlobalOrganization.isModeSSO(). In SSO mode it opens the AWS Mobile Client hosted UI in a
 * custom-tab browser, and getUpdatedUser builds the User from the returned token's claims using
 * the small getUser* helpers. Otherwise it uses the native Google or Facebook SDK, or an auth
 * code, and calls AmazonLegacyService.signIn before reporting success. The hosting screen must
 * forward its activity results to onActivityResult so that the Facebook callback manager and the
 * hosted-UI cancel case are handled.
 */
package com.pelnotro.label.gui.screens.signin.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.HostedUIOptions;
import com.amazonaws.mobile.client.SignInUIOptions;
import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.LoginProviderType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.services.amazon.AmazonLegacyService;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;
import com.pelnotro.label.logic.services.auth.facebook.FacebookService;
import com.pelnotro.label.logic.services.auth.google.GoogleService;
import com.pelnotro.label.logic.services.auth.integrations.KeycloakIntegration;
import com.pelnotro.label.logic.services.auth.integrations.Reach5Integration;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.gson.AppGson;
import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own: each flow builds a fresh User, captures it in its anonymous
 * callbacks, and passes it to onSignInRequest only once every remote step has succeeded.
 */
public class SignInProviderControl extends SignInBaseControl {

    /**
     * Constructor
     *
     * @param onSignInCallback Sign In Callback
     */
    public SignInProviderControl(OnSignInCallback onSignInCallback) {
        // The callback goes to the superclass constructor; every onSignIn* call in this class is
        // inherited from SignInBaseControl.
        super(onSignInCallback);
    }

    /**
     * Get google account
     *
     * @param ctx AppCompatActivity
     *            */
    public void startGoogleFlow(final AppCompatActivity ctx) {

        // The mode flag picks the path: the hosted UI with the Google identity provider, or the
        // native Google Sign-In API with an account picker.
        if (GlobalOrganization.getInstance().isModeSSO()) {

            // BFAN + GOOGLE
            final User user = new User();
            // The provider is the SSO type and Google is recorded only as the external provider;
            // getUpdatedUser later adds token claims but leaves these two fields alone.
            user.setProvider(LoginProviderType.BFAN_SSO.getType());
            user.setExternalProvider(LoginProviderType.GOOGLE.getType());

            // The hosted UI needs a browser package for custom tabs. Without one the flow ends as
            // a cancel, not a failure, and onSignInStart is never called.
            String browserPackage = CustomTabs.getInstance().getBrowserPackage();
            if (TextUtils.isEmpty(browserPackage)) {

                // Callback
                onSignInCancel();

                // Display cancel dialog
                AppDialogs.getInstance().installBrowser().show();
                return;

            }

            // The same five OAuth scopes are used on every hosted-UI path; naming the identity
            // provider sends the hosted UI straight to that federated login.
            HostedUIOptions hostedUIOptions = HostedUIOptions.builder()
                    .scopes("openid", "email", "aws.cognito.signin.user.admin", "phone", "profile")
                    .identityProvider("Google")
                    .build();

            // canCancel is not set here, unlike in startGeneralFlow.
            SignInUIOptions signInUIOptions = SignInUIOptions.builder()
                    .hostedUIOptions(hostedUIOptions)
                    .logo(R.mipmap.ic_launcher)
                    .browserPackage(browserPackage)
                    .build();

            // Start is reported before showSignIn, so the listener is already in the started state
            // while the browser is in front.
            onSignInStart();

            AmazonSwitchManager.getInstance().getAmazonOAuthService().getAwsMobileClient().showSignIn(
                    ctx,
                    signInUIOptions,
                    new Callback<UserStateDetails>() {
                        @Override
                        public void onResult(final UserStateDetails result) {
                            // Only SIGNED_IN counts as success; any other returned state becomes a
                            // failure with a fixed message.
                            if (result.getUserState().equals(UserState.SIGNED_IN)) {

                                // getUpdatedUser fills the captured user in place from the decoded
                                // token claims.
                                onSignInRequest(getUpdatedUser(user, result));

                            } else {
                                onSignInFailure(new Exception("Google: Login failed"));
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            onSignInFailure(e);
                        }
                    }
            );

        } else {

            // LEGACY MODE
            // No play service on the phone
            // Show popup to invite user to install or update the play service then
            if (!GoogleService.getInstance().isGooglePlayServicesAvailable()) {

                // Callback
                onSignInCancel();

                // Display cancel dialog
                AppDialogs.getInstance()
                        .installGooglePlayServices(AppApplication.getContext().getString(R.string.google_play_login)).show();
                // Returning here skips building the sign-in intent, because getSignInIntent relies
                // on Play Services being present.
                return;
            }

            // Intent to start google account selection
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleService.getInstance().getGoogleApiClient());
            ((BaseScreen) ctx).getBaseResult().launch(signInIntent, result -> {

                // A result other than RESULT_OK, or one with no data (for example the user backing
                // out of the picker), is reported as a cancel; start is reported only after a
                // valid result comes back.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                    onSignInStart();

                    // Success needs a non-null result, isSuccess() and a non-null account;
                    // anything else falls through to the failure below.
                    GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(result.getData());
                    if (googleSignInResult != null && googleSignInResult.isSuccess() && googleSignInResult.getSignInAccount() != null) {

                        GoogleSignInAccount acct = googleSignInResult.getSignInAccount();
                        final User user = new User();
                        user.setProvider(LoginProviderType.GOOGLE.getType());
                        user.setIdentifier(acct.getId());
                        user.setDisplayName(acct.getDisplayName());
                        user.setFirstname(acct.getGivenName());
                        user.setLastname(acct.getFamilyName());
                        user.setEmail(acct.getEmail());
                        // A missing photo Uri is stored as an empty string rather than null.
                        user.setPhotoURL(acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "");

                        // onSignInRequest fires only from the legacy service's onSuccess, so the
                        // listener never receives a Google user whose legacy sign-in failed.
                        AmazonSwitchManager.getInstance().getAmazonLegacyService().signIn(user, new AmazonLegacyService.AmazonLegacySignInListener() {
                            @Override
                            public void onSuccess() {
                                onSignInRequest(user);
                            }

                            @Override
                            public void onFailed(Throwable error) {
                                onSignInFailure(error);
                            }
                        });

                    } else {

                        // The status message is appended when a result exists; when the result is
                        // null the message ends with the bare prefix.
                        onSignInFailure(new Exception("Google Legacy Sign in error: " + (googleSignInResult != null ? googleSignInResult.getStatus().getStatusMessage() : "")));
                    }

                } else {

                    // Callback
                    onSignInCancel();
                }

            });

        }
    }

    /**
     * Get facebook account
     *
     * @param ctx AppCompatActivity
     *            */
    public void startFacebookFlow(final AppCompatActivity ctx) {

        // Same split as startGoogleFlow: the hosted UI with the Facebook identity provider, or the
        // native Facebook LoginManager.
        if (GlobalOrganization.getInstance().isModeSSO()) {

            // BFAN + FACEBOOK
            final User user = new User();
            // The SSO provider type is used, with Facebook as the external provider; token claims
            // are merged in after sign-in.
            user.setProvider(LoginProviderType.BFAN_SSO.getType());
            user.setExternalProvider(LoginProviderType.FACEBOOK.getType());

            // A missing browser package ends the flow as a cancel before any start callback, as on
            // the Google path.
            String browserPackage = CustomTabs.getInstance().getBrowserPackage();
            if (TextUtils.isEmpty(browserPackage)) {

                // Callback
                onSignInCancel();

                // Display cancel dialog
                AppDialogs.getInstance().installBrowser().show();
                return;

            }

            // The scopes match the other hosted-UI paths; only the identity provider name differs.
            HostedUIOptions hostedUIOptions = HostedUIOptions.builder()
                    .scopes("openid", "email", "aws.cognito.signin.user.admin", "phone", "profile")
                    .identityProvider("Facebook")
                    .build();

            SignInUIOptions signInUIOptions = SignInUIOptions.builder()
                    .hostedUIOptions(hostedUIOptions)
                    .logo(R.mipmap.ic_launcher)
                    .browserPackage(browserPackage)
                    .build();

            // Start is reported before the browser opens; the success branch below reports it
            // again before the user is handed over.
            onSignInStart();

            AmazonSwitchManager.getInstance().getAmazonOAuthService().getAwsMobileClient().showSignIn(
                    ctx,
                    signInUIOptions,
                    new Callback<UserStateDetails>() {
                        @Override
                        public void onResult(final UserStateDetails result) {
                            // Only SIGNED_IN leads to onSignInRequest; every other state, or an
                            // error, is reported as a failure.
                            if (result.getUserState().equals(UserState.SIGNED_IN)) {

                                onSignInStart();

                                onSignInRequest(getUpdatedUser(user, result));

                            } else {
                                onSignInFailure(new Exception("Google: Login failed"));
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            onSignInFailure(e);
                        }
                    }
            );

        } else {

            // LEGACY MODE
            final User user = new User();
            // The provider is set here and set again to the same value inside the Graph response
            // handler.
            user.setProvider(LoginProviderType.FACEBOOK.getType());

            // The login activity is launched before the callback is registered. The result comes
            // back only through onActivityResult → the callback manager, after this method has
            // returned, so the registration is in place by then.
            LoginManager.getInstance()
                    .logInWithReadPermissions(
                            ctx,
                            Arrays.asList("public_profile", "email")
                    );

            LoginManager.getInstance().registerCallback(
                    FacebookService.getInstance().getCallbackFBManager(),
                    new FacebookCallback<LoginResult>() {

                        @Override
                        public void onSuccess(final LoginResult loginResult) {

                            // Callback
                            onSignInStart();

                            // The Handler is bound to the main looper, so everything posted to it
                            // (JSON parsing, the legacy sign-in and all callbacks) runs on the
                            // main thread.
                            final Handler handler = new Handler(Looper.getMainLooper());
                            // executeAndWait blocks on a network call, so it runs on a new
                            // single-thread executor rather than on the calling thread.
                            Executors.newSingleThreadExecutor().execute(() -> {

                                // Get user basic info
                                // Build the request
                                GraphRequest request = GraphRequest.newMeRequest(
                                        loginResult.getAccessToken(),
                                        null
                                );

                                Bundle parameters = new Bundle();
                                // Asks for these fields only; picture.width(500) requests a
                                // 500-pixel-wide picture, whose URL comes back nested under
                                // picture.data.url.
                                parameters.putString("fields", "id, email, first_name, last_name, picture.width(500)");
                                request.setParameters(parameters);

                                // Blocks this worker thread until the Graph response, success or
                                // error, is available.
                                final GraphResponse response = request.executeAndWait();

                                // Results go back to the main thread before any user field is
                                // touched or any callback runs.
                                handler.post(() -> {

                                    // Parse data
                                    JSONObject object;
                                    // A null JSON body falls back to an empty object, so the has()
                                    // checks on object find nothing instead of throwing.
                                    if (response.getJSONObject() != null) {
                                        object = response.getJSONObject();
                                    } else {
                                        object = new JSONObject();
                                    }

                                    // A Graph error is reported using its own exception when
                                    // present, otherwise a generic one, and no user is built.
                                    if (response.getError() != null) {
                                        onSignInFailure(response.getError().getException() != null ? response.getError().getException() : new Exception("Facebook: Login failed"));
                                    } else {
                                        try {
                                            user.setProvider(LoginProviderType.FACEBOOK.getType());

                                            // The identifier comes from the access token's user
                                            // id, not from the Graph "id" field that is also
                                            // requested.
                                            user.setIdentifier(loginResult.getAccessToken().getUserId());

                                            // Get user information
                                            if (object.has("first_name"))
                                                user.setFirstname(object.getString("first_name"));
                                            if (response.getJSONObject().has("last_name"))
                                                user.setLastname(object.getString("last_name"));
                                            // The display name is set only when both names exist;
                                            // for example "Ana" and "Silva" give "Ana Silva".
                                            if (response.getJSONObject().has("first_name") && response.getJSONObject().has("last_name"))
                                                user.setDisplayName(object.getString("first_name") + " " + object.getString("last_name"));
                                            if (response.getJSONObject().has("email"))
                                                user.setEmail(object.getString("email"));
                                            // The photo URL is set only when the whole picture →
                                            // data → url chain exists; a picture value that is not
                                            // an object throws, and the catch below reports it.
                                            if (
                                                    response.getJSONObject().has("picture")
                                                            &&
                                                            object.getJSONObject("picture").has("data")
                                                            &&
                                                            object.getJSONObject("picture").getJSONObject("data").has("url")
                                            )
                                                user.setPhotoURL(object.getJSONObject("picture").getJSONObject("data").getString("url"));

                                            // The legacy sign-in decides success, and
                                            // onSignInRequest runs only from its onSuccess.
                                            AmazonSwitchManager.getInstance().getAmazonLegacyService().signIn(user, new AmazonLegacyService.AmazonLegacySignInListener() {
                                                @Override
                                                public void onSuccess() {
                                                    onSignInRequest(user);
                                                }

                                                @Override
                                                public void onFailed(Throwable error) {
                                                    onSignInFailure(error);
                                                }
                                            });

                                        } catch (Exception e) {
                                            // Any JSON or parsing error while building the user
                                            // becomes a sign-in failure rather than escaping to
                                            // the main looper.
                                            onSignInFailure(e);
                                        }
                                    }
                                });

                            });

                        }

                        // The user closed the Facebook dialog; this is reported as a cancel, not a
                        // failure, and no start callback is sent.
                        @Override
                        public void onCancel() {

                            // Callback
                            onSignInCancel();

                        }

                        @Override
                        public void onError(FacebookException exception) {
                            // On an authorization error any current Facebook token is logged out
                            // before the failure is reported, so the next attempt does not reuse
                            // that token.
                            if (exception instanceof FacebookAuthorizationException) {
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                }
                                onSignInFailure(new Throwable("Facebook Authorization issue!"));
                            } else {
                                onSignInFailure(exception);
                            }
                        }

                    }
            );
        }

    }

    /**
     * User login using external service
     *
     * @param authCode external service code
     * @param ctx      AppCompatActivity
     *                 */
    public void startExternalFlow(final String authCode, final AppCompatActivity ctx) {

        // SSO mode takes priority over the provider flags; after that the first provider flag
        // checked wins, and any other setup falls back to the hosted UI with the configured
        // provider. startGeneralFlow ignores authCode.
        if (GlobalOrganization.getInstance().isModeSSO()) {

            // In SSO mode the auth code is ignored and the configured hosted-UI provider is used.
            startGeneralFlow(ctx);

        } else if (GlobalOrganization.getInstance().isReach5Provider()) {

            // REACH5
            startReach5Flow(authCode, ctx);

        } else if (GlobalOrganization.getInstance().isKeycloakProvider()) {

            // KEYCLOAK
            startKeycloakFlow(authCode, ctx);

        } else {

            startGeneralFlow(ctx);

        }
    }

    /**
     * start Reach5 flow
     *
     * @param authCode code returned by Reach5 after authentication
     * @param ctx      AppCompatActivity
     *                 */
    private void startReach5Flow(final String authCode, final AppCompatActivity ctx) {

        // When called from startExternalFlow, this branch is reached only after isModeSSO() has
        // already returned false there.
        if (GlobalOrganization.getInstance().isModeSSO()) {

            startGeneralFlow(ctx);

        } else {

            // init() runs before the sign-in; the same singleton later adds extra data to the user
            // in onSuccess.
            Reach5Integration.getInstance().init();

            // Build User object
            final User user = new User();
            user.setProvider(LoginProviderType.REACH5.getType());
            // Only the provider type and the auth code are set before the sign-in. This path calls
            // AmazonLegacyService.getInstance() directly, while the Google and Facebook legacy
            // paths get the service from AmazonSwitchManager.
            user.setAuthCode(authCode);

            // Callback for start sign in
            onSignInStart();

            // Sign in
            AmazonLegacyService.getInstance().signIn(user, new AmazonLegacyService.AmazonLegacySignInListener() {
                @Override
                public void onSuccess() {

                    // Add extra data for reach5 user
                    User userReturned = Reach5Integration.getInstance().addExtraDataToUser(user);

                    // Callback
                    onSignInRequest(userReturned);
                }

                @Override
                public void onFailed(Throwable error) {
                    // A legacy sign-in failure is passed on unchanged, and addExtraDataToUser is
                    // never called.
                    onSignInFailure(error);
                }
            });
        }

    }

    /**
     * start keycloak flow
     *
     * @param authCode code returned by keycloak after authentication
     * @param ctx      AppCompatActivity
     *                 */
    private void startKeycloakFlow(final String authCode, final AppCompatActivity ctx) {

        // Mirrors startReach5Flow: when called from startExternalFlow this branch is reached only
        // after the SSO check there has already failed.
        if (GlobalOrganization.getInstance().isModeSSO()) {

            startGeneralFlow(ctx);

        } else {

            // Initialised before the sign-in, and used again in onSuccess to enrich the returned
            // user.
            KeycloakIntegration.getInstance().init();

            // Build User object
            final User user = new User();
            user.setProvider(LoginProviderType.KEYCLOAK.getType());
            // The user carries only the provider type and the code returned after authentication.
            user.setAuthCode(authCode);

            // Callback for start sign in
            onSignInStart();

            // Sign in
            AmazonLegacyService.getInstance().signIn(user, new AmazonLegacyService.AmazonLegacySignInListener() {
                @Override
                public void onSuccess() {

                    // Add extra data for keycloak user
                    User userReturned = KeycloakIntegration.getInstance().addExtraDataToUser(user);

                    // Callback
                    onSignInRequest(userReturned);
                }

                @Override
                public void onFailed(Throwable error) {
                    // A failure skips addExtraDataToUser and is passed on unchanged.
                    onSignInFailure(error);
                }
            });
        }
    }

    /**
     * start general flow
     *
     * @param ctx AppCompatActivity
     *            */
    private void startGeneralFlow(final AppCompatActivity ctx) {

        // GENERAL + MODE SSO
        final User user = new User();
        // The external provider and the hosted-UI identity provider both come from the
        // organization config rather than being fixed strings.
        user.setProvider(LoginProviderType.BFAN_SSO.getType());
        user.setExternalProvider(GlobalOrganization.getInstance().getSsoProvider());

        String browserPackage = CustomTabs.getInstance().getBrowserPackage();
        // Unlike the Google and Facebook paths, a missing browser only shows the dialog here;
        // neither onSignInCancel nor onSignInStart is called.
        if (TextUtils.isEmpty(browserPackage)) {

            // Display cancel dialog
            AppDialogs.getInstance().installBrowser().show();

            return;

        }

        // getProviderName() chooses which federated login the hosted UI opens.
        HostedUIOptions hostedUIOptions = HostedUIOptions.builder()
                .scopes("openid", "email", "aws.cognito.signin.user.admin", "phone", "profile")
                .identityProvider(GlobalOrganization.getInstance().getProviderName())
                .build();

        // canCancel(false) is set only on this path.
        SignInUIOptions signInUIOptions = SignInUIOptions.builder()
                .hostedUIOptions(hostedUIOptions)
                .logo(R.mipmap.ic_launcher)
                .browserPackage(browserPackage)
                .canCancel(false)
                .build();

        // Reported before the browser opens, so the start state covers the whole hosted-UI
        // session.
        onSignInStart();

        AmazonSwitchManager.getInstance().getAmazonOAuthService().getAwsMobileClient().showSignIn(
                ctx,
                signInUIOptions,
                new Callback<UserStateDetails>() {
                    @Override
                    public void onResult(final UserStateDetails result) {
                        // As on the other hosted-UI paths, only SIGNED_IN produces a user; any
                        // other state becomes a generic failure.
                        if (result.getUserState().equals(UserState.SIGNED_IN)) {

                            onSignInRequest(getUpdatedUser(user, result));

                        } else {
                            onSignInFailure(new Exception("Login failed"));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        onSignInFailure(e);
                    }
                }
        );
    }

    /**
     * Update User data
     *
     * @param user   User
     * @param result UserStateDetails
     * @return User
     */
    private User getUpdatedUser(User user, UserStateDetails result) {
        // Check Aws if user is signed in
        // Build user object
        if (result != null && result.getUserState().equals(UserState.SIGNED_IN)) {
            // The "token" entry of the details map holds the JWT whose claims are decoded below.
            Map<String, String> details = result.getDetails();

            // The token is passed through AppEncode.JWTBodyDecoded, and the resulting string is
            // parsed as the JSON claims object.
            String token = AppEncode.JWTBodyDecoded(details.get("token"));
            // Any exception, from parsing or from a helper, is swallowed. The user is still
            // returned with whatever was set before the throw.
            try {
                JSONObject dataObject = new JSONObject(token);

                // The setters run in this order and stop at the first throw; for example, if
                // getUserStreet throws, the fields from access token through cognito sub stay set,
                // while street, city, zip, country and address1 do not.
                user.setAccessToken(getUserAccessToken(dataObject));
                user.setIdToken(getUserIdToken(dataObject));
                user.setIdentifier(getUserIdentifier(dataObject));
                user.setFirstname(getUserFirstName(dataObject));
                user.setLastname(getUserLastName(dataObject));
                user.setEmail(getUserEmail(dataObject));
                user.setGender(getUserGender(dataObject));
                user.setPhotoURL(getUserPicture(dataObject));
                user.setPhone(getUserPhone(dataObject));
                user.setBirthdate(getUserBirthday(dataObject));
                user.setCognitoUsername(getUserCognitoUsername(dataObject));
                user.setCognitoSub(getUserCognitoSub(dataObject));
                user.setStreet(getUserStreet(dataObject));
                user.setCity(getUserCity(dataObject));
                user.setZip(getUserZipCode(dataObject));
                user.setCountry(getUserCountry(dataObject));
                user.setAddress1(getUserAddress1(dataObject));

            } catch (Exception ignored) {
            }
        }
        // Returns the same instance that was passed in, modified in place, or untouched when
        // result is null or not signed in.
        return user;
    }

    /**
     * Get access token from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserAccessToken(JSONObject dataObject) throws JSONException {
        // Returns null when the claim is absent, so setAccessToken clears any earlier value.
        return dataObject.has("custom:access_token") ? dataObject.getString("custom:access_token") : null;
    }

    /**
     * Get id token from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserIdToken(JSONObject dataObject) throws JSONException {
        // Same pattern: the value of the custom id-token claim, or null when it is absent.
        return dataObject.has("custom:id_token") ? dataObject.getString("custom:id_token") : null;
    }

    /**
     * Get identifier from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserIdentifier(JSONObject dataObject) throws JSONException {
        // Takes userId from the first entry of the identities array; for example
        // [{"userId":"123"}] gives "123". An empty array, or a first entry without userId, gives
        // null.
        if (dataObject.has("identities")) {
            JSONArray jsonArrayIdentifier = dataObject.getJSONArray("identities");
            if (jsonArrayIdentifier.length() > 0 && jsonArrayIdentifier.getJSONObject(0).has("userId"))
                return dataObject.getJSONArray("identities").getJSONObject(0).getString("userId");
        }
        return null;
    }

    /**
     * Get first name from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserFirstName(JSONObject dataObject) throws JSONException {
        // The given_name claim, or null when it is absent.
        return dataObject.has("given_name") ? dataObject.getString("given_name") : null;
    }

    /**
     * Get lastname from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserLastName(JSONObject dataObject) throws JSONException {
        // The family_name claim, or null when it is absent.
        return dataObject.has("family_name") ? dataObject.getString("family_name") : null;
    }

    /**
     * Get email from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserEmail(JSONObject dataObject) throws JSONException {
        // The email claim, or null when it is absent.
        return dataObject.has("email") ? dataObject.getString("email") : null;
    }

    /**
     * Get gender from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserGender(JSONObject dataObject) throws JSONException {
        // Lowercased with the device's default locale; for example "Male" gives "male".
        return dataObject.has("gender") ? dataObject.getString("gender").toLowerCase(Locale.getDefault()) : null;
    }

    /**
     * Get picture from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserPicture(JSONObject dataObject) throws JSONException {
        // The picture claim is used as given and is expected to be a URL string.
        return dataObject.has("picture") ? dataObject.getString("picture") : null;
    }

    /**
     * Get phone from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserPhone(JSONObject dataObject) throws JSONException {
        // The standard phone_number claim is read first as a fallback.
        String phone = dataObject.has("phone_number") ? dataObject.getString("phone_number") : null;
        // The custom phone claim wins when present; for example, with both claims present the
        // custom value is returned.
        return dataObject.has("custom:phone_number") ? dataObject.getString("custom:phone_number") : phone;
    }

    /**
     * Get birthday from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserBirthday(JSONObject dataObject) throws JSONException {
        // The birthdate claim as given, or null when it is absent.
        return dataObject.has("birthdate") ? dataObject.getString("birthdate") : null;
    }

    /**
     * Get cognito username from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserCognitoUsername(JSONObject dataObject) throws JSONException {
        // The cognito:username claim, or null when it is absent.
        return dataObject.has("cognito:username") ? dataObject.getString("cognito:username") : null;
    }

    /**
     * Get cognito sub from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserCognitoSub(JSONObject dataObject) throws JSONException {
        // The sub claim, or null when it is absent.
        return dataObject.has("sub") ? dataObject.getString("sub") : null;
    }

    /**
     * Get street from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserStreet(JSONObject dataObject) throws JSONException {
        // The address claim is itself JSON text, and its "formatted" member is more JSON text, so
        // two nested parses are needed; an address that is not JSON text throws, and
        // getUpdatedUser catches it.
        if (dataObject.has("address")) {
            JSONObject addressObject = new JSONObject(dataObject.getString("address"));
            // isJSONValid guards the inner parse. A formatted value that is not valid JSON gives
            // null, while valid JSON without street_address gives "".
            if (addressObject.has("formatted") && AppGson.getInstance().isJSONValid(addressObject.getString("formatted"))) {
                String addressFormatted = addressObject.getString("formatted");
                JSONObject formattedObject = new JSONObject(addressFormatted);
                return formattedObject.has("street_address") ? formattedObject.getString("street_address").replace("\n", "").replace("\r", "") : "";
            }
        }
        return null;
    }

    /**
     * Get city from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserCity(JSONObject dataObject) throws JSONException {
        // Same nested address parsing as getUserStreet, but reading locality; carriage returns and
        // newlines are removed.
        if (dataObject.has("address")) {
            JSONObject addressObject = new JSONObject(dataObject.getString("address"));
            if (addressObject.has("formatted") && AppGson.getInstance().isJSONValid(addressObject.getString("formatted"))) {
                String addressFormatted = addressObject.getString("formatted");
                JSONObject formattedObject = new JSONObject(addressFormatted);
                return formattedObject.has("locality") ? formattedObject.getString("locality").replace("\n", "").replace("\r", "") : "";
            }
        }
        return null;
    }

    /**
     * Get zip code from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserZipCode(JSONObject dataObject) throws JSONException {
        // Same nested parsing, reading postal_code; null means no usable address, "" means the
        // field is missing.
        if (dataObject.has("address")) {
            JSONObject addressObject = new JSONObject(dataObject.getString("address"));
            if (addressObject.has("formatted") && AppGson.getInstance().isJSONValid(addressObject.getString("formatted"))) {
                String addressFormatted = addressObject.getString("formatted");
                JSONObject formattedObject = new JSONObject(addressFormatted);
                return formattedObject.has("postal_code") ? formattedObject.getString("postal_code").replace("\n", "").replace("\r", "") : "";
            }
        }
        return null;
    }

    /**
     * Get country from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserCountry(JSONObject dataObject) throws JSONException {
        // Same nested parsing, reading country, with the same null-versus-empty rule.
        if (dataObject.has("address")) {
            JSONObject addressObject = new JSONObject(dataObject.getString("address"));
            if (addressObject.has("formatted") && AppGson.getInstance().isJSONValid(addressObject.getString("formatted"))) {
                String addressFormatted = addressObject.getString("formatted");
                JSONObject formattedObject = new JSONObject(addressFormatted);
                return formattedObject.has("country") ? formattedObject.getString("country").replace("\n", "").replace("\r", "") : "";
            }
        }
        return null;
    }

    /**
     * Get address1 from response
     *
     * @param dataObject JSONObject with user data
     * @return String
     * @throws JSONException error
     *                       */
    private String getUserAddress1(JSONObject dataObject) throws JSONException {
        // Starts as "", so this helper returns "" rather than null when there is no usable
        // address.
        String address = "";
        if (dataObject.has("address")) {
            JSONObject addressObject = new JSONObject(dataObject.getString("address"));
            if (addressObject.has("formatted") && AppGson.getInstance().isJSONValid(addressObject.getString("formatted"))) {
                String addressFormatted = addressObject.getString("formatted");
                JSONObject formattedObject = new JSONObject(addressFormatted);
                // Each part has its line breaks removed and is "" when missing, so empty parts are
                // skipped below.
                String street = formattedObject.has("street_address") ? formattedObject.getString("street_address").replace("\n", "").replace("\r", "") : "";
                String locality = formattedObject.has("locality") ? formattedObject.getString("locality").replace("\n", "").replace("\r", "") : "";
                String code = formattedObject.has("postal_code") ? formattedObject.getString("postal_code").replace("\n", "").replace("\r", "") : "";
                String country = formattedObject.has("country") ? formattedObject.getString("country").replace("\n", "").replace("\r", "") : "";
                // Joins the non-empty parts with ", "; for example street "1 Main St", empty
                // locality, code "75001" and country "FR" build "1 Main St, 75001, FR, ".
                if (!TextUtils.isEmpty(street))
                    address = address + street + ", ";
                if (!TextUtils.isEmpty(locality))
                    address = address + locality + ", ";
                if (!TextUtils.isEmpty(code))
                    address = address + code + ", ";
                if (!TextUtils.isEmpty(country))
                    address = address + country + ", ";

                // Removes the final separator, so the example above becomes "1 Main St, 75001,
                // FR"; when every part is empty the result stays "".
                if (address.endsWith(", "))
                    address = address.substring(0, address.length() - 2);
            }
        }
        return address;
    }

    /**
     * Handle the result of an activity
     *
     * @param requestCode Code for the result
     * @param resultCode  Result or not
     * @param data        Data returned by the activity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 49281: request code of the hosted UI sign in screen
        if (GlobalOrganization.getInstance().isModeSSO() && requestCode == 49281 && resultCode == Activity.RESULT_CANCELED) {

            // Cancel
            onSignInCancel();

        } else if (!GlobalOrganization.getInstance().isModeSSO()) {

            // Outside SSO mode every result goes to the Facebook callback manager, which is how
            // the callback registered in startFacebookFlow gets called; in SSO mode only the
            // hosted-UI cancel above is handled.
            FacebookService.getInstance().getCallbackFBManager().onActivityResult(requestCode, resultCode, data);

        }
    }
}
