// Stand-in for the Cognito user-pool client's MultiFactorAuthenticationContinuation (never raised by the local store).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
}
