// Stand-in for the Cognito user-pool service error UsernameExistsException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UsernameExistsException extends AmazonServiceException {
    public UsernameExistsException(String message) {
        super(message);
        setErrorCode("UsernameExistsException");
        setServiceName("AmazonCognitoIdentityProvider");
        setStatusCode(400);
    }
}
