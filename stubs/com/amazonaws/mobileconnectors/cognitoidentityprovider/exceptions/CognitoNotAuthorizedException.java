// Stand-in for the Cognito user-pool client's CognitoNotAuthorizedException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions;

import com.amazonaws.AmazonClientException;

public class CognitoNotAuthorizedException extends AmazonClientException {
    public CognitoNotAuthorizedException(String message) {
        super(message);
    }
}
