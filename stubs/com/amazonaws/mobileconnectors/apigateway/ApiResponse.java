// Stand-in for the AWS API Gateway client runtime's ApiResponse (no registry serves it).
package com.amazonaws.mobileconnectors.apigateway;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ApiResponse {
    private final int statusCode;
    private final byte[] content;

    public ApiResponse(int statusCode, byte[] content) {
        this.statusCode = statusCode;
        this.content = content;
    }

    public int getStatusCode() { return statusCode; }

    public InputStream getContent() { return new ByteArrayInputStream(content); }
}
