/*
 * Holds a broadcast image and link, each with a list of translations, mapped by key. Here the
 * image translations use StringTranslation, unlike the ImageTranslation lists in CustomLinksEvent
 * and FoodDrinkProduct.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class EventBroadcast {

    @SerializedName("image")
    public String image;

    @SerializedName("image_translations")
    public List<StringTranslation> image_translations;

    /**
     * Plain link string; link_translations holds the per-language values, and neither is chosen
     * over the other here.
     */
    @SerializedName("link")
    public String link;

    @SerializedName("link_translations")
    public List<StringTranslation> link_translations;

    public EventBroadcast() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<StringTranslation> getImageTranslations() {
        return image_translations;
    }

    public void setImageTranslations(List<StringTranslation> image_translations) {
        this.image_translations = image_translations;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<StringTranslation> getLinkTranslations() {
        return link_translations;
    }

    public void setLinkTranslations(List<StringTranslation> link_translations) {
        this.link_translations = link_translations;
    }
}
