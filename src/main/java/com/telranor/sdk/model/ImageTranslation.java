/*
 * Pairs a language code with a string value, as used by the image url translation lists; both
 * parts are plain strings that stay null when missing.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class ImageTranslation {

    /**
     * No format is enforced on the code; matching it to a language is left to callers.
     */
    @SerializedName("lang_code")
    public String lang_code;

    @SerializedName("lang_value")
    public String lang_value;

    public ImageTranslation() {
    }

    public String getLangCode() {
        return lang_code;
    }

    public void setLangCode(String lang_code) {
        this.lang_code = lang_code;
    }

    public String getLangValue() {
        return lang_value;
    }

    public void setLangValue(String lang_value) {
        this.lang_value = lang_value;
    }
}
