// Stand-in for AWS mobile-client's SignUpResult (see LocalAuth).
package com.amazonaws.mobile.client.results;

/**
 * Unlike the AWS class, carries no code-delivery details.
 */
public class SignUpResult {
    private final boolean confirmationState;
    private final String userSub;

    public SignUpResult(boolean confirmationState, String userSub) {
        this.confirmationState = confirmationState;
        this.userSub = userSub;
    }

    public boolean getConfirmationState() {
        return confirmationState;
    }

    public String getUserSub() {
        return userSub;
    }
}
