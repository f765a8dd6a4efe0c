/*
 * Pairs a lang_code with a list of strings for that language, the list-valued counterpart of
 * StringTranslation. The list is null when lang_value is missing, and empty when the JSON array is
 * empty.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class StringArrayTranslation {

    @SerializedName("lang_code")
    public String lang_code;

    @SerializedName("lang_value")
    public List<String> lang_value;

    public StringArrayTranslation() {
    }

    public String getLangCode() {
        return lang_code;
    }

    public void setLangCode(String lang_code) {
        this.lang_code = lang_code;
    }

    public List<String> getLangValue() {
        return lang_value;
    }

    public void setLangValue(List<String> lang_value) {
        this.lang_value = lang_value;
    }
}
