/*
 * Organization menu record: an id, the organization id, and the SDK's OrganizationMenus and
 * OrganizationMenusSettings objects, each a public field with a getter and setter, mapped by Gson
 * under snake_case keys.
 */
package com.pelnotro.label.logic.services.firebase.firestore.model;

import com.telranor.sdk.model.OrganizationMenus;
import com.telranor.sdk.model.OrganizationMenusSettings;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * When Firestore maps a snapshot onto this class, it ignores document fields that have no matching
 * member.
 */
@IgnoreExtraProperties
public class FSMenusData {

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

    @SerializedName("menus")
    public OrganizationMenus menus;
    public OrganizationMenus getMenus() {
        return menus;
    }
    public void setMenus(OrganizationMenus menus) {
        this.menus = menus;
    }

    /**
     * Settings are held apart from menus, so either one can be null while the other is set.
     */
    @SerializedName("menus_settings")
    public OrganizationMenusSettings menus_settings;
    public OrganizationMenusSettings getMenusSettings() {
        return menus_settings;
    }
    public void setMenusSettings(OrganizationMenusSettings menus_settings) {
        this.menus_settings = menus_settings;
    }

}
