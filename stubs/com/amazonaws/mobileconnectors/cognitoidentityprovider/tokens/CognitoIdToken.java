// Stand-in for the Cognito user-pool client's CognitoIdToken (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoIdToken {
    private final String token;

    public CognitoIdToken(String token) {
        this.token = token;
    }

    public String getJWTToken() {
        return token;
    }
}
