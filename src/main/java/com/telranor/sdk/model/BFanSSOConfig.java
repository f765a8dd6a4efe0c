/*
 * Holds the settings of one single sign-on provider as six strings: a client id and secret, a
 * provider name, a user pool ARN and id, and a sign-out redirect. Gson reads and writes the public
 * fields under the snake_case keys on their annotations. The camelCase getters and setters read
 * and write those same fields with no checks.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Firestore mapping skips document properties that match no member here instead of warning about
 * them.
 */
@IgnoreExtraProperties
public class BFanSSOConfig {
    @SerializedName("client_id")
    public String client_id;

    @SerializedName("client_secret")
    public String client_secret;

    @SerializedName("provider_name")
    public String provider_name;

    @SerializedName("userpool_arn")
    public String userpool_arn;

    @SerializedName("userpool_id")
    public String userpool_id;

    @SerializedName("signout_redirect")
    public String signout_redirect;

    public String getClientId() {
        return client_id;
    }

    public void setClientId(String clientId) {
        this.client_id = clientId;
    }

    public String getClientSecret() {
        return client_secret;
    }

    public void setClientSecret(String clientSecret) {
        this.client_secret = clientSecret;
    }

    public String getProviderName() {
        return provider_name;
    }

    public void setProviderName(String providerName) {
        this.provider_name = providerName;
    }

    public String getUserpoolArn() {
        return userpool_arn;
    }

    public void setUserpoolArn(String userpoolArn) {
        this.userpool_arn = userpoolArn;
    }

    public String getUserpoolId() {
        return userpool_id;
    }

    public void setUserpoolId(String userpoolId) {
        this.userpool_id = userpoolId;
    }

    public String getSignoutRedirect() {
        return signout_redirect;
    }

    public void setSignoutRedirect(String signoutRedirect) {
        this.signout_redirect = signoutRedirect;
    }
}
