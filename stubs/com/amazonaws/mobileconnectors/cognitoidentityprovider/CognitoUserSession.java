// Stand-in for the Cognito user-pool client's CognitoUserSession (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

/**
 * Only the id and access tokens are held, where the SDK's session also carries a refresh token.
 */
public class CognitoUserSession {
    private final CognitoIdToken idToken;
    private final CognitoAccessToken accessToken;

    public CognitoUserSession(CognitoIdToken idToken, CognitoAccessToken accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public CognitoIdToken getIdToken() {
        return idToken;
    }

    public CognitoAccessToken getAccessToken() {
        return accessToken;
    }
}
