// Stand-in for the Cognito user-pool client's CognitoUserPool, on the local user store (LocalAuth); handlers are
// called on the calling thread. Sign-up confirms the account at once.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.mobile.client.LocalAuth;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

import java.util.Map;

public class CognitoUserPool {
    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret) {
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(userId);
    }

    public void signUpInBackground(String userId, String password, CognitoUserAttributes attributes, Map<String, String> validationData, SignUpHandler handler) {
        LocalAuth.Account a;
        try {
            a = LocalAuth.signUp(userId, password, attributes == null ? null : attributes.getAttributes());
        } catch (Exception e) {
            handler.onFailure(e);
            return;
        }
        handler.onSuccess(new CognitoUser(userId), new SignUpResult(true, a.sub()));
    }
}
