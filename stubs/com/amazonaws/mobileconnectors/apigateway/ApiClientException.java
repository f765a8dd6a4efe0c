// Stand-in for the AWS API Gateway client runtime's ApiClientException (no registry serves it).
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonServiceException;

/** An error answer of the API; the message is the answer body. */
public class ApiClientException extends AmazonServiceException {

    public ApiClientException(String message) {
        super(message);
    }
}
