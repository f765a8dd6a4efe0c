/*
 * Holds a location string and a nested Coordinates object; coordinates is null when its key is
 * absent, and its lat and lng can each be null on their own.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class EventLocation {

    @SerializedName("location")
    public String location;

    @SerializedName("coordinates")
    public Coordinates coordinates;

    public EventLocation() {
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }
}
