// Stand-in for the Cognito user-pool client's CognitoAuthenticationFailedException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions;

import com.amazonaws.AmazonClientException;

public class CognitoAuthenticationFailedException extends AmazonClientException {
    public CognitoAuthenticationFailedException(String message) {
        super(message);
    }
}
