// Stand-in for the Cognito user-pool client's AuthenticationContinuation (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public abstract class AuthenticationContinuation {
    protected AuthenticationDetails details;

    public void setAuthenticationDetails(AuthenticationDetails details) {
        this.details = details;
    }

    public abstract void continueTask();
}
