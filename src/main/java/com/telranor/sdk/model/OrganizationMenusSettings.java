/*
 * Holds one settings object for each of the three menus, keyed like the lists in the menus model.
 * All three start as null: the explicit "= null" on two of them gives the same value as Java's
 * default for the third.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class OrganizationMenusSettings {
    @SerializedName("side")
    public OrganizationMenuSettings side = null;

    @SerializedName("bottom")
    public OrganizationMenuSettings bottom = null;

    @SerializedName("stadium_services")
    public OrganizationMenuSettings stadium_services;

    public OrganizationMenusSettings() {
    }

    /**
     * Returns null unless the data or setSide supplied a value.
     */
    public OrganizationMenuSettings getSide() {
        return this.side;
    }

    public void setSide(OrganizationMenuSettings side) {
        this.side = side;
    }

    public OrganizationMenuSettings getBottom() {
        return this.bottom;
    }

    public void setBottom(OrganizationMenuSettings bottom) {
        this.bottom = bottom;
    }

    public OrganizationMenuSettings getStadiumServices() {
        return this.stadium_services;
    }

    public void setStadiumServices(OrganizationMenuSettings stadium_services) {
        this.stadium_services = stadium_services;
    }
}
