// Stand-in for the Cognito user-pool service error InvalidPasswordException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class InvalidPasswordException extends AmazonServiceException {
    public InvalidPasswordException(String message) {
        super(message);
        setErrorCode("InvalidPasswordException");
        setServiceName("AmazonCognitoIdentityProvider");
        setStatusCode(400);
    }
}
