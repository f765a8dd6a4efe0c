// Stand-in for the Cognito user-pool service's SignUpResult (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.services.cognitoidentityprovider.model;

public class SignUpResult {
    private final Boolean userConfirmed;
    private final String userSub;

    public SignUpResult(Boolean userConfirmed, String userSub) {
        this.userConfirmed = userConfirmed;
        this.userSub = userSub;
    }

    public Boolean getUserConfirmed() {
        return userConfirmed;
    }

    public String getUserSub() {
        return userSub;
    }
}
