// Stand-in for AWS mobile-client's SignInState (see LocalAuth).
package com.amazonaws.mobile.client.results;

public enum SignInState {
    DONE, NEW_PASSWORD_REQUIRED, UNKNOWN
}
