/*
 * Groups an organization's link strings for store, terms, legal, about and privacy with a nested
 * OrganizationUrlsSocial object for social links.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class OrganizationUrls {

    @SerializedName("store")
    public String store;

    @SerializedName("social")
    public OrganizationUrlsSocial social;

    /**
     * terms, legal, about and privacy have no accessors and are read or set through the public
     * fields.
     */
    @SerializedName("terms")
    public String terms;

    @SerializedName("legal")
    public String legal;

    @SerializedName("about")
    public String about;

    @SerializedName("privacy")
    public String privacy;

    public OrganizationUrls() {
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * Null when the social key is absent.
     */
    public OrganizationUrlsSocial getSocial() {
        return social;
    }

    public void setSocial(OrganizationUrlsSocial social) {
        this.social = social;
    }
}
