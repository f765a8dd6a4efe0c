/*
 * Carries a title and a description, each with its translations, plus a list of OfflineModeLink
 * entries. All getters return stored values directly, so missing keys surface as null and lists
 * are shared with this object rather than copied.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class OfflineMode {

    @SerializedName("title")
    public String title;

    /**
     * A list of StringTranslation entries whose order and duplicates are kept as received.
     */
    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("description")
    public String description;

    @SerializedName("description_translations")
    public List<StringTranslation> description_translations;

    /**
     * Each link has its own title and url translations, so localisation of links is held per link
     * rather than here.
     */
    @SerializedName("links")
    public List<OfflineModeLink> links;

    public OfflineMode() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<StringTranslation> getDescriptionTranslations() {
        return description_translations;
    }

    public void setDescriptionTranslations(List<StringTranslation> description_translations) {
        this.description_translations = description_translations;
    }

    public List<OfflineModeLink> getLinks() {
        return links;
    }

    public void setLinks(List<OfflineModeLink> links) {
        this.links = links;
    }
}
