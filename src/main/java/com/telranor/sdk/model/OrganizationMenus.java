/*
 * Groups the organization's menu entries into three lists (side, bottom and stadium services).
 * Each list maps to its JSON key and is returned as stored. Any list can be null when its key is
 * absent.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@IgnoreExtraProperties
public class OrganizationMenus {
    @SerializedName("side")
    public List<OrganizationMenuItem> side;

    @SerializedName("bottom")
    public List<OrganizationMenuItem> bottom;

    @SerializedName("stadium_services")
    public List<OrganizationMenuItem> stadium_services;

    public OrganizationMenus() {}

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<OrganizationMenuItem> getSide() {
        return this.side;
    }

    public void setSide(List<OrganizationMenuItem> side) {
        this.side = side;
    }

    public List<OrganizationMenuItem> getBottom() {
        return this.bottom;
    }

    public void setBottom(List<OrganizationMenuItem> bottom) {
        this.bottom = bottom;
    }

    public List<OrganizationMenuItem> getStadiumServices() {
        return this.stadium_services;
    }

    public void setStadiumServices(List<OrganizationMenuItem> stadiumServices) {
        this.stadium_services = stadiumServices;
    }
}
