// Stand-in for the Cognito user-pool service error NotAuthorizedException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class NotAuthorizedException extends AmazonServiceException {
    public NotAuthorizedException(String message) {
        super(message);
        setErrorCode("NotAuthorizedException");
        setServiceName("AmazonCognitoIdentityProvider");
        setStatusCode(400);
    }
}
