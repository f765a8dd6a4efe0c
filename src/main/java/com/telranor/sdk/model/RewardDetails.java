/*
 * Nested details of a reward, reached through Reward.details: type strings, a title with
 * per-language variants, a cost, two Long time values and a homepage flag.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class RewardDetails {

    /**
     * code_type has a field but no getter or setter here, so it is read and written only through
     * the public field.
     */
    @SerializedName("code_type")
    public String code_type;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("title_translations")
    public List<StringTranslation> title_translations;

    /**
     * Boxed Integer: a missing cost stays null and getCost returns that null, so unboxing it into
     * an int throws.
     */
    @SerializedName("cost")
    public Integer cost;

    @SerializedName("expires")
    public Long expires;

    @SerializedName("perishable_time")
    public Long perishable_time;

    @SerializedName("homepage_display")
    public Boolean homepage_display;

    public RewardDetails() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Long getExpires() {
        return expires;
    }

    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public Long getPerishableTime() {
        return perishable_time;
    }

    public void setPerishableTime(Long perishable_time) {
        this.perishable_time = perishable_time;
    }

    /**
     * This is the only getter in this class that fills a default. A null or missing
     * homepage_display reads as false, so stored true, false and absent give true, false and
     * false. Only the public field still tells absent apart from false.
     */
    public Boolean getHomepageDisplay() {
        return homepage_display != null ? homepage_display : false;
    }

    public void setHomepageDisplay(Boolean homepage_display) {
        this.homepage_display = homepage_display;
    }
}
