// Stand-in for the Cognito user-pool client's ForgotPasswordContinuation (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/**
 * Abstract here, unlike the concrete AWS class.
 */
public abstract class ForgotPasswordContinuation {
    protected String password;
    protected String verificationCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public abstract void continueTask();
}
