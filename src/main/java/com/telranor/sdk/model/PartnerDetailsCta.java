/*
 * Describes a partner call-to-action as a title and an action string, each with its own
 * StringTranslation list, embedded in PartnerDetails under the cta key.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class PartnerDetailsCta {

    @SerializedName("title")
    public String title;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    /**
     * action is an opaque string here; this class neither validates nor runs it.
     */
    @SerializedName("action")
    public String action;

    /**
     * title_translations and action_translations are independent lists; nothing ties their entries
     * or lengths together.
     */
    @SerializedName("action_translations")
    public List<StringTranslation> action_translations;

    public PartnerDetailsCta() {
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the stored list reference, null when the key is absent.
     */
    public List<StringTranslation> getActionTranslations() {
        return action_translations;
    }

    public void setActionTranslations(List<StringTranslation> action_translations) {
        this.action_translations = action_translations;
    }
}
