// Stand-in for the Cognito user-pool service error CodeMismatchException (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class CodeMismatchException extends AmazonServiceException {
    public CodeMismatchException(String message) {
        super(message);
        setErrorCode("CodeMismatchException");
        setServiceName("AmazonCognitoIdentityProvider");
        setStatusCode(400);
    }
}
