/*
 * Home page layout for one organization: an id, the org id, an optional sponsor partner and the
 * ordered list of blocks described by FSHomePageStructureBlock, each a public field with a getter
 * and setter.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * When Firestore maps a snapshot onto this class, it ignores document fields that have no matching
 * member.
 */
@IgnoreExtraProperties
public class FSHomePageStructure {

    @SerializedName("id")
    public String id;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("org_id")
    public String org_id;
    public String getOrgId() {
        return org_id;
    }
    public void setOrgId(String org_id) {
        this.org_id = org_id;
    }

    @SerializedName("sponsor")
    public FSPartnerSimple sponsor;
    public FSPartnerSimple getSponsor() {
        return sponsor;
    }
    public void setSponsor(FSPartnerSimple sponsor) {
        this.sponsor = sponsor;
    }

    @SerializedName("blocks")
    public List<FSHomePageStructureBlock> blocks;
    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public List<FSHomePageStructureBlock> getBlocks() {
        return blocks;
    }
    public void setBlocks(List<FSHomePageStructureBlock> blocks) {
        this.blocks = blocks;
    }

}
