/*
 * Pairs a language code with a numeric value, the numeric counterpart of the string-valued
 * translation classes.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

@IgnoreExtraProperties
public class NumberTranslation {

    @SerializedName("lang_code")
    public String lang_code;

    /**
     * BigDecimal keeps the decimal digits exactly, so 0.1 stays 0.1 instead of becoming a nearby
     * binary double.
     */
    @SerializedName("lang_value")
    public BigDecimal lang_value;

    public NumberTranslation() {
    }

    public String getLangCode() {
        return lang_code;
    }

    public void setLangCode(String lang_code) {
        this.lang_code = lang_code;
    }

    public BigDecimal getLangValue() {
        return lang_value;
    }

    public void setLangValue(BigDecimal lang_value) {
        this.lang_value = lang_value;
    }
}
