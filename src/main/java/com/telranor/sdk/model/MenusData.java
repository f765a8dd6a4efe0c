/*
 * Carries the same menus and menus_settings pair that Organization holds, plus its own id and an
 * org_id string. Each accessor reads or writes one public field, and Gson uses the annotated keys.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class MenusData {
    @SerializedName("id")
    public String id;

    @SerializedName("org_id")
    public String org_id;

    /**
     * Stays null when the source has no menus key, so callers must check before use.
     */
    @SerializedName("menus")
    public OrganizationMenus menus;

    @SerializedName("menus_settings")
    public OrganizationMenusSettings menus_settings;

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

    public OrganizationMenus getMenus() {
        return menus;
    }

    public void setMenus(OrganizationMenus menus) {
        this.menus = menus;
    }

    public OrganizationMenusSettings getMenusSettings() {
        return menus_settings;
    }

    public void setMenusSettings(OrganizationMenusSettings menus_settings) {
        this.menus_settings = menus_settings;
    }
}
