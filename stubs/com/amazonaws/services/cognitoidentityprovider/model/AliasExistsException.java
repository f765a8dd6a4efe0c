// Stand-in for the Cognito user-pool service error AliasExistsException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class AliasExistsException extends AmazonServiceException {
    public AliasExistsException(String message) {
        super(message);
        setErrorCode("AliasExistsException");
        setServiceName("AmazonCognitoIdentityProvider");
        setStatusCode(400);
    }
}
