// Stand-in for the Cognito user-pool client's CognitoUser, on the local user store (LocalAuth); handlers are called
// on the calling thread.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobile.client.LocalAuth;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

public class CognitoUser {
    private final String userId;

    CognitoUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The handler is always asked for credentials here, where the SDK first hands back a cached,
     * still valid session without calling getAuthenticationDetails.
     */
    public void getSessionInBackground(final AuthenticationHandler handler) {
        handler.getAuthenticationDetails(new AuthenticationContinuation() {
            @Override
            public void continueTask() {
                LocalAuth.Account a;
                try {
                    a = LocalAuth.check(details.getUserId(), details.getPassword());
                } catch (Exception e) {
                    handler.onFailure(e);
                    return;
                }
                handler.onSuccess(new CognitoUserSession(new CognitoIdToken(LocalAuth.token(a, "id")), new CognitoAccessToken(LocalAuth.token(a, "access"))), null);
            }
        }, userId);
    }

    public void forgotPasswordInBackground(final ForgotPasswordHandler handler) {
        if (!LocalAuth.accounts().containsKey(userId)) {
            handler.onFailure(new com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException("User does not exist."));
            return;
        }
        handler.getResetCode(new ForgotPasswordContinuation() {
            @Override
            public void continueTask() {
                try {
                    LocalAuth.resetPassword(userId, verificationCode, password);
                } catch (Exception e) {
                    handler.onFailure(e);
                    return;
                }
                handler.onSuccess();
            }
        });
    }

    /**
     * This body is empty, unlike the SDK's signOut, which clears the tokens it cached for this
     * user.
     */
    public void signOut() {
    }
}
