/*
 * Subscriber card with an id, a name and a banner, each paired with a list of per-language
 * variants. Nothing here selects a variant, so getName and getBanner return only the default
 * values.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class SubscriberCard {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * Name variants are StringTranslation entries, while the banner variants below use
     * ImageTranslation, so the two lists are read through different types.
     */
    @SerializedName("name_translations")
    public List<StringTranslation> name_translations;

    @SerializedName("banner")
    public String banner;

    @SerializedName("banner_translations")
    public List<ImageTranslation> banner_translations;

    public SubscriberCard() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * Returns the banner string as stored, or null if it was absent.
     */
    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<ImageTranslation> getBannerTranslations() {
        return banner_translations;
    }

    public void setBannerTranslations(List<ImageTranslation> banner_translations) {
        this.banner_translations = banner_translations;
    }
}
