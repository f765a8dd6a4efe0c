/*
 * Call-to-action data: a url string plus a label with per-language label_translations, each entry
 * a StringTranslation.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class SegmentCta {

    @SerializedName("url")
    public String url;

    @SerializedName("label")
    public String label;

    /**
     * Kept next to label rather than replacing it; this class does not choose between them for any
     * language.
     */
    @SerializedName("label_translations")
    public List<StringTranslation> label_translations;

    public SegmentCta() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<StringTranslation> getLabelTranslations() {
        return label_translations;
    }

    public void setLabelTranslations(List<StringTranslation> label_translations) {
        this.label_translations = label_translations;
    }
}
