// Stand-in for the Cognito user-pool service error UserNotFoundException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UserNotFoundException extends AmazonServiceException {
    public UserNotFoundException(String message) {
        super(message);
        setErrorCode("UserNotFoundException");
        setServiceName("AmazonCognitoIdentityProvider");
        setStatusCode(400);
    }
}
