/*
 * One block of a home page layout. It holds the block's type and details, and who may see it: a
 * segment list, a logged-in flag and a business segmentation type. It also holds a start and end
 * value, a label with translations and title-display flags, and background and theme styling. The
 * class only carries values and checks none of them, so any consistency between fields is left to
 * the code that reads it. Gson uses the snake_case keys given in the SerializedName annotations.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.telranor.sdk.model.HomePageStructureBlockGradient;
import com.telranor.sdk.model.HomePageStructureBlockImage;
import com.telranor.sdk.model.StringTranslation;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * When Firestore maps a snapshot onto this class, it ignores document fields that have no matching
 * member.
 */
@IgnoreExtraProperties
public class FSHomePageStructureBlock {

    @SerializedName("type")
    public String type;
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    @SerializedName("details")
    public String details;
    public String getDetails() {
        return details;
    }
    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * An absent key leaves this null, which differs from an empty list; nothing here substitutes a
     * default.
     */
    @SerializedName("segments_visibility")
    public List<String> segments_visibility;
    public List<String> getSegmentsVisibility() {
        return segments_visibility;
    }
    public void setSegmentsVisibility(List<String> segments_visibility) {
        this.segments_visibility = segments_visibility;
    }

    /**
     * This and the other Boolean wrappers below keep three states: true, false, or null when the
     * key was missing. Unlike FSPartnerSimple, these getters do not turn null into false, so
     * unboxing a result without a check throws NullPointerException.
     */
    @SerializedName("logged_access")
    public Boolean logged_access;
    public Boolean getLoggedAccess() {
        return logged_access;
    }
    public void setLoggedAccess(Boolean logged_access) {
        this.logged_access = logged_access;
    }

    @SerializedName(value = "label")
    public String label;
    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Kept separately from label; this class does not choose between them or check that either one
     * is set.
     */
    @SerializedName(value = "label_translations")
    public List<StringTranslation> label_translations;
    public List<StringTranslation> getLabelTranslations() {
        return label_translations;
    }
    public void setLabelTranslations(List<StringTranslation> label_translations) {
        this.label_translations = label_translations;
    }

    @SerializedName(value = "display_block_title")
    public Boolean display_block_title;
    public Boolean getDisplayBlockTitle() {
        return display_block_title;
    }
    public void setDisplayBlockTitle(Boolean display_block_title) {
        this.display_block_title = display_block_title;
    }

    @SerializedName(value = "display_block_items_title")
    public Boolean display_block_items_title;
    public Boolean getDisplayBlockItemsTitle() {
        return display_block_items_title;
    }
    public void setDisplayBlockItemsTitle(Boolean display_block_items_title) {
        this.display_block_items_title = display_block_items_title;
    }

    @SerializedName("business_segmentation_type")
    public String business_segmentation_type;
    public String getBusinessSegmentationType() {
        return business_segmentation_type;
    }
    public void setBusinessSegmentationType(String business_segmentation_type) {
        this.business_segmentation_type = business_segmentation_type;
    }

    /**
     * This and date_end are nullable Long, unlike the primitive long fields in FSConsentData and
     * FSPartnerSimple, so a block with no start or end reads back as null rather than 0.
     */
    @SerializedName("date_start")
    public Long date_start;
    public Long getDateStart() {
        return date_start;
    }
    public void setDateStart(Long date_start) {
        this.date_start = date_start;
    }

    @SerializedName("date_end")
    public Long date_end;
    public Long getDateEnd() {
        return date_end;
    }
    public void setDateEnd(Long date_end) {
        this.date_end = date_end;
    }

    /**
     * Stored as a free string next to three separate background members. Any of them can be set or
     * null at the same time, and nothing ties the members to this value.
     */
    @SerializedName(value = "background_type")
    public String background_type;
    public String getBackgroundType() {
        return background_type;
    }
    public void setBackgroundType(String background_type) {
        this.background_type = background_type;
    }

    @SerializedName(value = "background_color")
    public String background_color;
    public String getBackgroundColor() {
        return background_color;
    }
    public void setBackgroundColor(String background_color) {
        this.background_color = background_color;
    }

    @SerializedName(value = "background_gradient")
    public HomePageStructureBlockGradient background_gradient;
    public HomePageStructureBlockGradient getBackgroundGradient() {
        return background_gradient;
    }
    public void setBackgroundGradient(HomePageStructureBlockGradient background_gradient) {
        this.background_gradient = background_gradient;
    }

    @SerializedName(value = "background_image")
    public HomePageStructureBlockImage background_image;
    public HomePageStructureBlockImage getBackgroundImage() {
        return background_image;
    }
    public void setBackgroundImage(HomePageStructureBlockImage background_image) {
        this.background_image = background_image;
    }

    @SerializedName(value = "theme")
    public String theme;
    public String getTheme() {
        return theme;
    }
    public void setTheme(String theme) {
        this.theme = theme;
    }

}
