/*
 * Carries an organization's consent reference as a version, a URL and a list of translated URL
 * entries, read from JSON by Gson through the @SerializedName keys or from Firestore, which skips
 * stored keys with no matching property because of @IgnoreExtraProperties.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class OrganizationConsents {

    @SerializedName("version")
    public String version;

    @SerializedName("url")
    public String url;

    @SerializedName("url_translations")
    public List<StringTranslation> url_translations;

    public OrganizationConsents() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Hands back the stored list itself rather than a copy, so edits made by the caller change
     * this object.
     */
    public List<StringTranslation> getUrlTranslations() {
        return url_translations;
    }

    public void setUrlTranslations(List<StringTranslation> url_translations) {
        this.url_translations = url_translations;
    }
}
