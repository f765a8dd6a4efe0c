/*
 * Holds a background image as a default url plus per-language alternatives in url_translations,
 * each an ImageTranslation pairing a language code with a value.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class HomePageStructureBlockImage {

    @SerializedName("url")
    public String url;

    /**
     * A list rather than a map, so order and duplicate language codes are kept as received.
     */
    @SerializedName("url_translations")
    public List<ImageTranslation> url_translations;

    public HomePageStructureBlockImage() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ImageTranslation> getUrlTranslations() {
        return url_translations;
    }

    public void setUrlTranslations(List<ImageTranslation> url_translations) {
        this.url_translations = url_translations;
    }
}
