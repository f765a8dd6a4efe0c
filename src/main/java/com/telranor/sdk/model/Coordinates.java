/*
 * Holds a latitude and longitude pair, mapped by key from JSON through Gson or from a Firestore
 * document; keys with no matching field are skipped.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Coordinates {

    /**
     * Boxed Double, so a missing coordinate stays null, and unboxing it to a double throws
     * NullPointerException.
     */
    @SerializedName("lat")
    public Double lat;

    @SerializedName("lng")
    public Double lng;

    public Coordinates() {
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
