/*
 * Signs a user in with email and password and reports each step through the callbacks in
 * SignInBaseControl. Two back ends are used: in SSO mode the AWSMobileClient sign-in, otherwise
 * the Cognito user pool session flow, which also copies the session tokens and signs in through
 * AmazonLegacyService. Both paths end in onSignInRequest with a User built from the email, or in
 * onSignInFailure.
 */
package com.pelnotro.label.gui.screens.signin.control;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.LoginProviderType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.services.amazon.AmazonLegacyService;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;

import java.util.Locale;

/**
 * Sign in with email and password: the hosted user pool through AWSMobileClient in SSO mode,
 * the Cognito user pool otherwise.
 */
public class SignInEmailControl extends SignInBaseControl {

    public SignInEmailControl(OnSignInCallback onSignInCallback) {
        super(onSignInCallback);
    }

    /**
     * Calls onSignInStart before any network work, so the screen sees the start before any result.
     */
    public void onSignInAction(AppCompatActivity activity, String email, String password) {
        onSignInStart();
        final String username = GlobalOrganization.getInstance().getIntegrations() != null
                && Boolean.TRUE.equals(GlobalOrganization.getInstance().getIntegrations().getForceLoginLowercase())
                ? email.trim().toLowerCase(Locale.ROOT) : email.trim();
        // This User carries only the provider, the email and, on the legacy path, the tokens into
        // onSignInRequest.
        final User user = new User();
        user.setProvider(LoginProviderType.EMAIL.getType());
        user.setEmail(username);

        if (GlobalOrganization.getInstance().isModeSSO()) {
            // Passing null as the attributes argument sends the username and password alone.
            AmazonSwitchManager.getInstance().getAmazonOAuthService().getAwsMobileClient().signIn(username, password, null, new Callback<SignInResult>() {
                @Override
                public void onResult(SignInResult result) {
                    // Only the DONE state counts as signed in; any other state, such as a pending
                    // challenge, is reported as a failure.
                    if (result != null && result.getSignInState() == SignInState.DONE) {
                        onSignInRequest(user);
                    } else {
                        // The unfinished state is put in the message; a null result shows as
                        // "null".
                        onSignInFailure(new Exception("Email: sign in not completed (" + (result != null ? result.getSignInState() : null) + ")"));
                    }
                }

                @Override
                public void onError(Exception e) {
                    onSignInFailure(e);
                }
            });
        } else {
            // The user pool first calls getAuthenticationDetails for the credentials, then
            // onSuccess with the session, or one of the challenge or failure callbacks.
            AmazonSwitchManager.getInstance().getAmazonLegacyService().getCognitoUserPool().getUser(username).getSessionInBackground(new AuthenticationHandler() {
                @Override
                public void onSuccess(CognitoUserSession session, CognitoDevice device) {
                    // The JWT access and ID tokens of the session are kept on the User before the
                    // legacy sign-in, so they reach onSignInRequest.
                    user.setAccessToken(session.getAccessToken().getJWTToken());
                    user.setIdToken(session.getIdToken().getJWTToken());
                    AmazonLegacyService.getInstance().signIn(user, new AmazonLegacyService.AmazonLegacySignInListener() {
                        @Override
                        public void onSuccess() {
                            onSignInRequest(user);
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            onSignInFailure(error);
                        }
                    });
                }

                @Override
                public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId) {
                    // Supplies the same username and password and resumes the flow; null means no
                    // extra validation data.
                    continuation.setAuthenticationDetails(new AuthenticationDetails(username, password, null));
                    continuation.continueTask();
                }

                @Override
                public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                    // A multi-factor step ends the attempt as a failure, and the continuation is
                    // not answered.
                    onSignInFailure(new Exception("Email: multi-factor authentication is not supported"));
                }

                @Override
                public void authenticationChallenge(ChallengeContinuation continuation) {
                    // Any other challenge also ends as a failure, with the challenge name in the
                    // message.
                    onSignInFailure(new Exception("Email: challenge " + continuation.getChallengeName() + " is not supported"));
                }

                @Override
                public void onFailure(Exception exception) {
                    onSignInFailure(exception);
                }
            });
        }
    }
}
