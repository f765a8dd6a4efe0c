// Stand-in for the AWS API Gateway client runtime's ApiClientFactory (aws-android-sdk-apigateway-core; no registry
// serves it). build(Class) returns a proxy that sends the HTTP request each @Operation/@Parameter describes, with a
// Gson JSON body, and maps the answer (Gson, to the method's return type) or the error (ApiClientException, or
// AmazonClientException around an I/O failure). Requests are not signed.
// System property "apigateway.endpoints" = "<endpoint>=<replacement>,..." maps the endpoints the code names,
// e.g. to the local back-end server (see stubs/.../backend/LocalBackendServer).
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApiClientFactory {
    public static final String ENDPOINTS_PROPERTY = "apigateway.endpoints";
    private static final Gson GSON = new Gson();
    private String endpoint;
    private ClientConfiguration configuration;

    /**
     * The region is ignored; the SDK uses it, with the credentials provider, to sign each request,
     * which this stub never does.
     */
    public ApiClientFactory region(String region) { return this; }

    public ApiClientFactory endpoint(String endpoint) { this.endpoint = endpoint; return this; }

    public ApiClientFactory clientConfiguration(ClientConfiguration configuration) { this.configuration = configuration; return this; }

    public ApiClientFactory credentialsProvider(AWSCredentialsProvider provider) { return this; }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> apiClass) {
        String base = endpoint;
        if (base == null) {
            Service service = apiClass.getAnnotation(Service.class);
            base = service == null ? "" : service.endpoint();
        }
        final String root = base;
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : apiClass.getName();
            }
            if (args != null && args.length == 1 && args[0] instanceof ApiRequest) return execute(root, (ApiRequest) args[0]);
            return invoke(root, method, args);
        });
    }

    static String mapEndpoint(String endpoint) {
        String map = System.getProperty(ENDPOINTS_PROPERTY, "");
        for (String entry : map.split(",")) {
            int eq = entry.indexOf('=');
            if (eq > 0 && entry.substring(0, eq).trim().equals(endpoint)) return entry.substring(eq + 1).trim();
        }
        return endpoint;
    }

    private Object invoke(String root, Method method, Object[] args) throws Exception {
        Operation op = method.getAnnotation(Operation.class);
        if (op == null) throw new UnsupportedOperationException(method.getName());
        ApiRequest request = new ApiRequest().withHttpMethod(op.method());
        String path = op.path();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            Parameter p = null;
            for (Annotation a : annotations[i]) if (a instanceof Parameter) p = (Parameter) a;
            if (p == null) {
                if (args[i] != null) request.withBody(GSON.toJson(args[i]));
            } else if (args[i] != null) {
                String value = String.valueOf(args[i]);
                if ("path".equals(p.location())) path = path.replace("{" + p.name() + "}", encode(value));
                else if ("header".equals(p.location())) request.withHeader(p.name(), value);
                else request.withParameter(p.name(), value);
            }
        }
        request.withPath(path);
        ApiResponse response = execute(root, request);
        String text = new String(readAll(response.getContent()), StandardCharsets.UTF_8);
        if (response.getStatusCode() / 100 != 2) {
            ApiClientException e = new ApiClientException(text);
            e.setStatusCode(response.getStatusCode());
            e.setServiceName(method.getDeclaringClass().getSimpleName());
            throw e;
        }
        if (method.getReturnType() == void.class || method.getReturnType() == ApiResponse.class) {
            return method.getReturnType() == void.class ? null : response;
        }
        return text.isEmpty() ? null : GSON.fromJson(text, method.getGenericReturnType());
    }

    private ApiResponse execute(String root, ApiRequest request) {
        StringBuilder url = new StringBuilder(mapEndpoint(root)).append(request.path);
        char sep = request.path.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> q : request.parameters.entrySet()) {
            url.append(sep).append(encode(q.getKey())).append('=').append(encode(q.getValue()));
            sep = '&';
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            if (configuration != null) {
                c.setConnectTimeout(configuration.getConnectionTimeout());
                c.setReadTimeout(configuration.getSocketTimeout());
            }
            c.setRequestMethod(request.method);
            c.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> h : request.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (request.body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] content = in == null ? new byte[0] : readAll(in);
            c.disconnect();
            return new ApiResponse(status, content);
        } catch (IOException e) {
            throw new AmazonClientException("Unable to execute HTTP request: " + e.getMessage(), e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
