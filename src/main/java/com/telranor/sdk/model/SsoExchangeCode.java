/*
 * Carries an SSO authorization code, an org id and a PKCE code, sent as a JSON body under the keys
 * given by @SerializedName. pkce_code is private, but Gson still reads and writes it through
 * reflection.
 */
package com.telranor.sdk.model;

import com.google.gson.annotations.SerializedName;

public class SsoExchangeCode {
    @SerializedName("code")
    public String code;

    @SerializedName("org_id")
    public String org_id;

    @SerializedName("pkce_code")
    private String pkce_code;

    public SsoExchangeCode() {
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String orgId) {
        this.org_id = orgId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Null until setPkceCode is called; nothing here creates a PKCE code.
     */
    public String getPkceCode() {
        return pkce_code;
    }

    public void setPkceCode(String pkceCode) {
        this.pkce_code = pkceCode;
    }
}
