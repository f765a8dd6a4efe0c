/*
 * Holds a game's entry condition: a minimum points figure read from the min_points key.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class GameRequirements {

    /**
     * Boxed, so a missing key stays null instead of becoming 0.
     */
    @SerializedName("min_points")
    public Integer min_points;

    public GameRequirements() {
    }

    public Integer getMinPoints() {
        return min_points;
    }

    public void setMinPoints(Integer min_points) {
        this.min_points = min_points;
    }
}
