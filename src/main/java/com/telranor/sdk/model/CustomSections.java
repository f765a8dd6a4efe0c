/*
 * Holds a title and a body, each as a plain string with a parallel list of translations, mapped by
 * key from JSON or Firestore with unknown keys skipped.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class CustomSections {

    @SerializedName("title")
    public String title;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("body")
    public String body;

    /**
     * Stored apart from body; the class neither merges the two nor falls back between them, so
     * either can be null on its own.
     */
    @SerializedName("body_translations")
    public List<StringTranslation> body_translations;

    public CustomSections() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StringTranslation> getTitleTranslations() {
        return title_translations;
    }

    public void setTitleTranslations(List<StringTranslation> title_translations) {
        this.title_translations = title_translations;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<StringTranslation> getBodyTranslations() {
        return body_translations;
    }

    public void setBodyTranslations(List<StringTranslation> body_translations) {
        this.body_translations = body_translations;
    }
}
