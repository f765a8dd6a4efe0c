/*
 * Describes one partner: its id, an org_id, a nested PartnerDetails block, header image strings,
 * custom sections and three strings named thumb_square, thumb_banner and large_banner. PartnerList
 * carries a list of these, and PartnerSimple has the same fields except header_images and
 * custom_sections.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Partner {

    @SerializedName("id")
    public String id;

    /**
     * org_id links to an organization id; no lookup or check against it happens in this class.
     */
    @SerializedName("org_id")
    public String org_id;

    @SerializedName("details")
    public PartnerDetails details;

    /**
     * Both lists are stored and returned by reference and stay null, not empty, when their keys
     * are absent.
     */
    @SerializedName("header_images")
    public List<String> header_images;

    @SerializedName("custom_sections")
    public List<CustomSections> custom_sections;

    @SerializedName("thumb_square")
    public String thumb_square;

    @SerializedName("thumb_banner")
    public String thumb_banner;

    @SerializedName("large_banner")
    public String large_banner;

    public Partner() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    /**
     * Null when details is absent, so name, category and contact data must be reached through a
     * null check.
     */
    public PartnerDetails getDetails() {
        return details;
    }

    public void setDetails(PartnerDetails details) {
        this.details = details;
    }

    public List<String> getHeaderImages() {
        return header_images;
    }

    public void setHeaderImages(List<String> header_images) {
        this.header_images = header_images;
    }

    public List<CustomSections> getCustomSections() {
        return custom_sections;
    }

    public void setCustomSections(List<CustomSections> custom_sections) {
        this.custom_sections = custom_sections;
    }

    public String getThumbSquare() {
        return thumb_square;
    }

    public void setThumbSquare(String thumb_square) {
        this.thumb_square = thumb_square;
    }

    public String getThumbBanner() {
        return thumb_banner;
    }

    public void setThumbBanner(String thumb_banner) {
        this.thumb_banner = thumb_banner;
    }

    public String getLargeBanner() {
        return large_banner;
    }

    public void setLargeBanner(String large_banner) {
        this.large_banner = large_banner;
    }
}
