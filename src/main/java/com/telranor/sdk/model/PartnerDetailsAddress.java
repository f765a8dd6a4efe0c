/*
 * Describes a partner location with a display name, a preformatted address string and a
 * Coordinates object, each of them nullable.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class PartnerDetailsAddress {

    @SerializedName("name")
    public String name;

    /**
     * formatted_address is kept as one string; no splitting into street or city parts happens
     * here.
     */
    @SerializedName("formatted_address")
    public String formatted_address;

    @SerializedName("coordinates")
    public Coordinates coordinates;

    public PartnerDetailsAddress() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormattedAddress() {
        return formatted_address;
    }

    public void setFormattedAddress(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    /**
     * Null when the coordinates key is absent, so callers must check it before use.
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }
}
