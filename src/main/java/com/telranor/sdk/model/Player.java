/*
 * Describes one player with an id, first and last name, a nested PlayerPhotos object and a list of
 * segment strings under segments_accessibility.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Player {

    @SerializedName("id")
    public String id;

    /**
     * First and last name are kept apart; no full-name string is built here, so display code must
     * join them itself.
     */
    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("photos")
    public PlayerPhotos photos;

    /**
     * Holds segment names as plain strings; Post carries a list under the same key, and this class
     * does no filtering with it.
     */
    @SerializedName("segments_accessibility")
    public List<String> segments_accessibility;

    public Player() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public PlayerPhotos getPhotos() {
        return photos;
    }

    public void setPhotos(PlayerPhotos photos) {
        this.photos = photos;
    }

    public List<String> getSegmentsAccessibility() {
        return segments_accessibility;
    }

    public void setSegmentsAccessibility(List<String> segments_accessibility) {
        this.segments_accessibility = segments_accessibility;
    }
}
