// Stand-in for the Cognito user-pool client's CognitoUserAttributes (see com.amazonaws.mobile.client.LocalAuth).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.LinkedHashMap;
import java.util.Map;

public class CognitoUserAttributes {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public void addAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
