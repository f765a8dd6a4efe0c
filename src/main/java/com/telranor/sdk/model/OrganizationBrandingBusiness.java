/*
 * Holds logo, primary colour and secondary colour strings under the same keys as
 * OrganizationBranding, without the ad_intro fields; the two classes share no base type, so a
 * change to one is not reflected in the other.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class OrganizationBrandingBusiness {

    /**
     * Stored as received; null when the key is missing.
     */
    @SerializedName("logo")
    public String logo;

    @SerializedName("primary_color")
    public String primary_color;

    @SerializedName("secondary_color")
    public String secondary_color;

    public OrganizationBrandingBusiness() {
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
}
