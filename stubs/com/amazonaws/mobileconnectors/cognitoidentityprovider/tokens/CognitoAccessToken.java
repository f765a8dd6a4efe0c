// Stand-in for the Cognito user-pool client's CognitoAccessToken (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoAccessToken {
    private final String token;

    public CognitoAccessToken(String token) {
        this.token = token;
    }

    public String getJWTToken() {
        return token;
    }
}
