/*
 * Short partner record, used for example as the sponsor in FSHomePageStructure. It holds ids,
 * details, three image variants, two loosely typed sections, last-update info, and banner and
 * event-sponsor flags. Most getters return fields as stored; only the two flag getters replace
 * null with false.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class FSPartnerSimple {

    @SerializedName("id")
    public String id;

    @SerializedName(value = "org_id")
    public String org_id;

    @SerializedName("details")
    public FSPartnerDetails details;

    @SerializedName(value = "thumb_square")
    public FSPartnerSimpleThumbSquare thumb_square;

    @SerializedName(value = "thumb_banner")
    public FSPartnerSimpleThumbBanner thumb_banner;

    @SerializedName(value = "large_banner")
    public FSPartnerSimpleLargeBanner large_banner;

    /**
     * Typed as Object, like custom_sections, so the stored structure comes back as generic values
     * (with Gson: maps, lists, strings, numbers or booleans). Callers must check the runtime type
     * before use.
     */
    @SerializedName("header_images")
    public Object header_images;

    @SerializedName(value = "custom_sections")
    public Object custom_sections;

    @SerializedName(value = "updated_by")
    public String updated_by;

    /**
     * A primitive long, so an absent key leaves 0, and 0 cannot be told apart from a missing
     * update time.
     */
    @SerializedName(value = "updated_time")
    public long updated_time;

    @SerializedName(value = "banner")
    public Boolean banner;

    /**
     * Turns a missing banner flag into false, so this getter never returns null, though the field
     * itself can still be null.
     */
    public Boolean getBanner() {
        return banner != null ? banner : false;
    }

    /**
     * Storing null is allowed and keeps getBanner returning false.
     */
    public void setBanner(Boolean banner) {
        this.banner = banner;
    }

    public Object getCustomSections() {
        return custom_sections;
    }

    public void setCustomSections(Object custom_sections) {
        this.custom_sections = custom_sections;
    }

    public FSPartnerDetails getDetails() {
        return details;
    }

    public void setDetails(FSPartnerDetails details) {
        this.details = details;
    }

    public Object getHeaderImages() {
        return header_images;
    }

    public void setHeaderImages(Object header_images) {
        this.header_images = header_images;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null when the key is absent. getIsEventSponsor reports that as false, but direct reads of
     * the field still see null.
     */
    @SerializedName(value = "is_event_sponsor")
    public Boolean is_event_sponsor;

    public Boolean getIsEventSponsor() {
        return is_event_sponsor != null ? is_event_sponsor : false;
    }

    public void setIsEventSponsor(Boolean is_event_sponsor) {
        this.is_event_sponsor = is_event_sponsor;
    }

    public FSPartnerSimpleLargeBanner getLargeBanner() {
        return large_banner;
    }

    public void setLargeBanner(FSPartnerSimpleLargeBanner large_banner) {
        this.large_banner = large_banner;
    }

    public String getOrgId() {
        return org_id;
    }

    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    public FSPartnerSimpleThumbBanner getThumbBanner() {
        return thumb_banner;
    }

    public void setThumbBanner(FSPartnerSimpleThumbBanner thumb_banner) {
        this.thumb_banner = thumb_banner;
    }

    public FSPartnerSimpleThumbSquare getThumbSquare() {
        return thumb_square;
    }

    public void setThumbSquare(FSPartnerSimpleThumbSquare thumb_square) {
        this.thumb_square = thumb_square;
    }

    public String getUpdatedBy() {
        return updated_by;
    }

    public void setUpdatedBy(String updated_by) {
        this.updated_by = updated_by;
    }

    public long getUpdatedTime() {
        return updated_time;
    }

    public void setUpdatedTime(long updated_time) {
        this.updated_time = updated_time;
    }

}
