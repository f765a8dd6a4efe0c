/*
 * Holds an organisation's branding: a logo, primary and secondary colour strings, and an ad_intro
 * entry with its link plus a start and end date stored as Long values. Every getter returns its
 * field as stored, so each value may be null when its key is absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class OrganizationBranding {

    /**
     * Colours are kept as strings and are not parsed into colour values here.
     */
    @SerializedName("logo")
    public String logo;

    @SerializedName("primary_color")
    public String primary_color;

    @SerializedName("secondary_color")
    public String secondary_color;

    /**
     * ad_intro and its link are plain strings; this class does not check them.
     */
    @SerializedName("ad_intro")
    public String ad_intro;

    @SerializedName("ad_intro_link")
    public String ad_intro_link;

    /**
     * The window is only stored: nothing here compares the dates with the current time or with
     * each other, and a missing bound stays null.
     */
    @SerializedName("ad_intro_start_date")
    public Long ad_intro_start_date;

    @SerializedName("ad_intro_end_date")
    public Long ad_intro_end_date;

    public OrganizationBranding() {
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrimaryColor() {
        return primary_color;
    }

    public void setPrimaryColor(String primary_color) {
        this.primary_color = primary_color;
    }

    public String getSecondaryColor() {
        return secondary_color;
    }

    public void setSecondaryColor(String secondary_color) {
        this.secondary_color = secondary_color;
    }

    public String getAdIntro() {
        return ad_intro;
    }

    public void setAdIntro(String ad_intro) {
        this.ad_intro = ad_intro;
    }

    public String getAdIntroLink() {
        return ad_intro_link;
    }

    public void setAdIntroLink(String ad_intro_link) {
        this.ad_intro_link = ad_intro_link;
    }

    public Long getAdIntroStartDate() {
        return ad_intro_start_date;
    }

    public void setAdIntroStartDate(Long ad_intro_start_date) {
        this.ad_intro_start_date = ad_intro_start_date;
    }

    public Long getAdIntroEndDate() {
        return ad_intro_end_date;
    }

    public void setAdIntroEndDate(Long ad_intro_end_date) {
        this.ad_intro_end_date = ad_intro_end_date;
    }
}
