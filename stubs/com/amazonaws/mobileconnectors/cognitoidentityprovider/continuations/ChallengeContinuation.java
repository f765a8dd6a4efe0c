// Stand-in for the Cognito user-pool client's ChallengeContinuation (never raised by the local store).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation {
    public String getChallengeName() {
        return null;
    }
}
