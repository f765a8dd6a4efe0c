// Stand-in for AWS mobile-client's ForgotPasswordResult (see LocalAuth).
package com.amazonaws.mobile.client.results;

public class ForgotPasswordResult {
    private final String state;

    public ForgotPasswordResult(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
