/*
 * Holds the name and URL of an event link, each with translation lists, plus a display_name flag;
 * Gson and Firestore fill it by key and skip unknown keys.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class CustomLinksEventDetails {

    @SerializedName("name")
    public String name;

    @SerializedName("name_translations")
    public List<StringTranslation> name_translations;

    /**
     * Despite its name this is a Boolean flag, not text; the getter turns null into false.
     */
    @SerializedName("display_name")
    public Boolean display_name;

    @SerializedName("url")
    public String url;

    @SerializedName("url_translations")
    public List<StringTranslation> url_translations;

    public CustomLinksEventDetails() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StringTranslation> getNameTranslations() {
        return name_translations;
    }

    public void setNameTranslations(List<StringTranslation> name_translations) {
        this.name_translations = name_translations;
    }

    /**
     * Gives false when display_name was absent or null, so a document without the key reads as
     * false; the field itself keeps null.
     */
    public Boolean getDisplayName() {
        return display_name != null ? display_name : false;
    }

    public void setDisplayName(Boolean display_name) {
        this.display_name = display_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<StringTranslation> getUrlTranslations() {
        return url_translations;
    }

    public void setUrlTranslations(List<StringTranslation> url_translations) {
        this.url_translations = url_translations;
    }
}
