/*
 * Describes one block of a home page: its type and details strings, the segments that may see it,
 * a label with translations, title display switches, a date window, background styling and an
 * optional sponsor. Three Boolean flags are read through getters that turn a missing value into
 * false, while every other getter returns the stored value unchanged, nulls included. Background
 * styling is spread over background_type and three holders: a colour string, a gradient object and
 * an image object.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class HomePageStructureBlock {

    @SerializedName("type")
    public String type;

    @SerializedName("details")
    public String details;

    /**
     * Segment identifiers kept as strings; this class does not check them, and a null list and an
     * empty list stay distinct.
     */
    @SerializedName("segments_visibility")
    public List<String> segments_visibility;

    /**
     * Stored boxed so the source can omit it; getLoggedAccess maps null to false.
     */
    @SerializedName("logged_access")
    public Boolean logged_access;

    @SerializedName("label")
    public String label;

    @SerializedName("label_translations")
    public List<StringTranslation> label_translations;

    /**
     * Both title switches also default to false through their getters, so each reads as off unless
     * the source sends true.
     */
    @SerializedName("display_block_title")
    public Boolean display_block_title;

    @SerializedName("display_block_items_title")
    public Boolean display_block_items_title;

    @SerializedName("business_segmentation_type")
    public String business_segmentation_type;

    /**
     * Start and end of the block's window as Long values; each stays null when absent, and nothing
     * here checks that start comes before end.
     */
    @SerializedName("date_start")
    public Long date_start;

    @SerializedName("date_end")
    public Long date_end;

    @SerializedName("background_type")
    public String background_type;

    @SerializedName("background_color")
    public String background_color;

    /**
     * Gradient and image are nested objects deserialized with their own classes; either can be
     * null regardless of what background_type holds.
     */
    @SerializedName("background_gradient")
    public HomePageStructureBlockGradient background_gradient;

    @SerializedName("background_image")
    public HomePageStructureBlockImage background_image;

    @SerializedName("theme")
    public String theme;

    @SerializedName("sponsor")
    public PartnerSimple sponsor;

    public HomePageStructureBlock() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Returns the stored list itself, so edits through it change this block.
     */
    public List<String> getSegmentsVisibility() {
        return segments_visibility;
    }

    public void setSegmentsVisibility(List<String> segments_visibility) {
        this.segments_visibility = segments_visibility;
    }

    /**
     * Returns false when the key was absent, so callers never receive null; for example, JSON
     * without logged_access leaves the field null and this returns false, while an explicit true
     * passes through unchanged.
     */
    public Boolean getLoggedAccess() {
        return logged_access != null ? logged_access : false;
    }

    /**
     * Null is stored as given, so a later read through the getter still yields false.
     */
    public void setLoggedAccess(Boolean logged_access) {
        this.logged_access = logged_access;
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

    /**
     * Same null-to-false default as getLoggedAccess.
     */
    public Boolean getDisplayBlockTitle() {
        return display_block_title != null ? display_block_title : false;
    }

    public void setDisplayBlockTitle(Boolean display_block_title) {
        this.display_block_title = display_block_title;
    }

    /**
     * A null field reads as false here, exactly like the block title switch.
     */
    public Boolean getDisplayBlockItemsTitle() {
        return display_block_items_title != null ? display_block_items_title : false;
    }

    public void setDisplayBlockItemsTitle(Boolean display_block_items_title) {
        this.display_block_items_title = display_block_items_title;
    }

    public String getBusinessSegmentationType() {
        return business_segmentation_type;
    }

    public void setBusinessSegmentationType(String business_segmentation_type) {
        this.business_segmentation_type = business_segmentation_type;
    }

    public Long getDateStart() {
        return date_start;
    }

    public void setDateStart(Long date_start) {
        this.date_start = date_start;
    }

    public Long getDateEnd() {
        return date_end;
    }

    public void setDateEnd(Long date_end) {
        this.date_end = date_end;
    }

    public String getBackgroundType() {
        return background_type;
    }

    public void setBackgroundType(String background_type) {
        this.background_type = background_type;
    }

    public String getBackgroundColor() {
        return background_color;
    }

    public void setBackgroundColor(String background_color) {
        this.background_color = background_color;
    }

    public HomePageStructureBlockGradient getBackgroundGradient() {
        return background_gradient;
    }

    public void setBackgroundGradient(HomePageStructureBlockGradient background_gradient) {
        this.background_gradient = background_gradient;
    }

    public HomePageStructureBlockImage getBackgroundImage() {
        return background_image;
    }

    public void setBackgroundImage(HomePageStructureBlockImage background_image) {
        this.background_image = background_image;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public PartnerSimple getSponsor() {
        return sponsor;
    }

    public void setSponsor(PartnerSimple sponsor) {
        this.sponsor = sponsor;
    }
}
