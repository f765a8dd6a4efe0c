/*
 * Models an audience segment with its id, owning org id, name, label, category, description,
 * locale, count, image and call-to-action. The text fields come with optional per-language
 * translation lists. Gson maps the JSON keys to the fields and no default is applied, so every
 * getter can return null.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@IgnoreExtraProperties
public class Segment {

    /**
     * Free-form locale string; nothing here checks its format.
     */
    @SerializedName("associated_locale")
    public String associated_locale;

    @SerializedName("category")
    public String category;

    /**
     * Each translatable text has a plain string and a separate translation list. The two are not
     * kept in sync, so either can be set while the other is null.
     */
    @SerializedName("category_translations")
    public List<StringTranslation> category_translations;

    /**
     * Boxed Integer, null when absent. It is never computed here, only stored.
     */
    @SerializedName("count")
    public Integer count;

    @SerializedName("description")
    public String description;

    @SerializedName("description_translations")
    public List<StringTranslation> description_translations;

    @SerializedName("id")
    public String id;

    @SerializedName("label")
    public String label;

    @SerializedName("label_translations")
    public List<StringTranslation> label_translations;

    @SerializedName("name")
    public String name;

    @SerializedName("name_translations")
    public List<StringTranslation> name_translations;

    /**
     * Owning organization id, taken as given; nothing links it to other objects.
     */
    @SerializedName("org_id")
    public String org_id;

    /**
     * Its JSON key is camelCase, unlike the snake_case keys around it, so the incoming data must
     * use exactly "favoriteImage".
     */
    @SerializedName("favoriteImage")
    public SegmentImage favoriteImage;

    @SerializedName("cta")
    public SegmentCta cta;

    public Segment() {
    }

    public String getAssociatedLocale() {
        return associated_locale;
    }

    public void setAssociatedLocale(String associated_locale) {
        this.associated_locale = associated_locale;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<StringTranslation> getCategoryTranslations() {
        return category_translations;
    }

    public void setCategoryTranslations(List<StringTranslation> category_translations) {
        this.category_translations = category_translations;
    }

    /**
     * Returns null when the count is unset, so unboxing to int without a check throws
     * NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it alter the segment.
     */
    public List<StringTranslation> getNameTranslations() {
        return name_translations;
    }

    public void setNameTranslations(List<StringTranslation> name_translations) {
        this.name_translations = name_translations;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public SegmentImage getFavoriteImage() {
        return this.favoriteImage;
    }

    public void setFavoriteImage(SegmentImage favoriteImage) {
        this.favoriteImage = favoriteImage;
    }

    public SegmentCta getCta() {
        return this.cta;
    }

    public void setCta(SegmentCta cta) {
        this.cta = cta;
    }
}
