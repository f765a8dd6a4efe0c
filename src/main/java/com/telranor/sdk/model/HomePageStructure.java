/*
 * Describes a home page layout: an id, an org_id, an optional sponsor and the list of
 * HomePageStructureBlock entries that make up the page, kept in the order received. Gson reads it
 * by the annotated keys, and Firestore maps documents onto it through the no-argument constructor.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class HomePageStructure {

    @SerializedName("id")
    public String id;

    @SerializedName("org_id")
    public String org_id;

    @SerializedName("sponsor")
    public PartnerSimple sponsor;

    @SerializedName("blocks")
    public List<HomePageStructureBlock> blocks;

    public HomePageStructure() {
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

    public PartnerSimple getSponsor() {
        return sponsor;
    }

    public void setSponsor(PartnerSimple sponsor) {
        this.sponsor = sponsor;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object; null if
     * the source had no blocks key.
     */
    public List<HomePageStructureBlock> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<HomePageStructureBlock> blocks) {
        this.blocks = blocks;
    }
}
