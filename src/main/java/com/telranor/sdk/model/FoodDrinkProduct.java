/*
 * Describes one food or drink product: id, title, description, image, price, currency, URL,
 * category, sales locations and a highlighted flag, most with a parallel translation list. Each
 * translation list uses a type matched to its base value: ImageTranslation for the image,
 * NumberTranslation for the price, StringArrayTranslation for the list of sales locations and
 * StringTranslation for the rest. Getters return fields unchanged except getHighlighted, which
 * turns null into false, and nothing here selects a translation.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

@IgnoreExtraProperties
public class FoodDrinkProduct {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    @SerializedName("description")
    public String description;

    @SerializedName("description_translations")
    public List<StringTranslation> description_translations;

    /**
     * Plain image string; image_translations holds per-language images of type ImageTranslation.
     */
    @SerializedName("image")
    public String image;

    @SerializedName("image_translations")
    public List<ImageTranslation> image_translations;

    /**
     * BigDecimal keeps the decimal digits Gson reads: a JSON price of 2.50 becomes a BigDecimal
     * with scale 2, which is not equal to 2.5 under equals, though compareTo reports them equal.
     * Null when the key is absent.
     */
    @SerializedName("price")
    public BigDecimal price;

    /**
     * Stored separately from price; no translated price is derived from price here.
     */
    @SerializedName("price_translations")
    public List<NumberTranslation> price_translations;

    /**
     * A free string kept apart from price; nothing here links the two or validates the currency.
     */
    @SerializedName("price_currency")
    public String price_currency;

    @SerializedName("price_currency_translations")
    public List<StringTranslation> price_currency_translations;

    @SerializedName("url")
    public String url;

    @SerializedName("url_translations")
    public List<StringTranslation> url_translations;

    /**
     * Plain category string with its own translation list below; the class does no grouping by
     * category.
     */
    @SerializedName("category")
    public String category;

    @SerializedName("category_translations")
    public List<StringTranslation> category_translations;

    /**
     * A list of location strings; its translations use StringArrayTranslation rather than
     * StringTranslation, matching a base value that is itself a list.
     */
    @SerializedName("sales_locations")
    public List<String> sales_locations;

    @SerializedName("sales_locations_translations")
    public List<StringArrayTranslation> sales_locations_translations;

    /**
     * Boxed, so an absent key leaves null; the getter turns that into false.
     */
    @SerializedName("highlighted")
    public Boolean highlighted;

    public FoodDrinkProduct() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ImageTranslation> getImageTranslations() {
        return image_translations;
    }

    public void setImageTranslations(List<ImageTranslation> image_translations) {
        this.image_translations = image_translations;
    }

    /**
     * Returns the stored BigDecimal as is, or null, so code that formats it with the currency must
     * handle null.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public List<NumberTranslation> getPriceTranslations() {
        return price_translations;
    }

    public void setPriceTranslations(List<NumberTranslation> price_translations) {
        this.price_translations = price_translations;
    }

    public String getPriceCurrency() {
        return price_currency;
    }

    public void setPriceCurrency(String price_currency) {
        this.price_currency = price_currency;
    }

    public List<StringTranslation> getPriceCurrencyTranslations() {
        return price_currency_translations;
    }

    public void setPriceCurrencyTranslations(List<StringTranslation> price_currency_translations) {
        this.price_currency_translations = price_currency_translations;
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

    public List<String> getSalesLocations() {
        return sales_locations;
    }

    public void setSalesLocations(List<String> sales_locations) {
        this.sales_locations = sales_locations;
    }

    public List<StringArrayTranslation> getSalesLocationsTranslations() {
        return sales_locations_translations;
    }

    public void setSalesLocationsTranslations(List<StringArrayTranslation> sales_locations_translations) {
        this.sales_locations_translations = sales_locations_translations;
    }

    /**
     * For example, a product document without a highlighted key reads as false here while the
     * field stays null.
     */
    public Boolean getHighlighted() {
        return highlighted != null ? highlighted : false;
    }

    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
    }
}
