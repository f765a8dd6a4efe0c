/*
 * Describes one link: a title and a url, each with its own list of StringTranslation entries, so
 * both the text and the target can differ by language.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class OfflineModeLink {

    @SerializedName("title")
    public String title;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("url")
    public String url;

    /**
     * The url is not validated, and the translated urls sit in a list separate from url; either
     * may be null.
     */
    @SerializedName("url_translations")
    public List<StringTranslation> url_translations;

    public OfflineModeLink() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list; edits through it change this link.
     */
    public List<StringTranslation> getUrlTranslations() {
        return url_translations;
    }

    public void setUrlTranslations(List<StringTranslation> url_translations) {
        this.url_translations = url_translations;
    }
}
