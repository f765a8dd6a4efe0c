// Stand-in for the AWS API Gateway client runtime's ApiRequest (no registry serves it).
package com.amazonaws.mobileconnectors.apigateway;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {
    String method = "GET";
    String path = "";
    byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> parameters = new LinkedHashMap<>();

    /**
     * Takes a String here; the AWS method takes HttpMethodName.
     */
    public ApiRequest withHttpMethod(String method) { this.method = method; return this; }

    public ApiRequest withPath(String path) { this.path = path; return this; }

    public ApiRequest withBody(String body) { this.body = body == null ? null : body.getBytes(java.nio.charset.StandardCharsets.UTF_8); return this; }

    public ApiRequest withHeader(String name, String value) { headers.put(name, value); return this; }

    public ApiRequest withParameter(String name, String value) { parameters.put(name, value); return this; }
}
