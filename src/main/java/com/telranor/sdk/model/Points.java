/*
 * Holds four integer point figures: current points, current level, remaining points and total
 * points. Each is a separate nullable Integer copied straight from its key, and no figure is
 * computed from another here.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Points {

    /**
     * Boxed Integer so an absent key stays null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("current_points")
    public Integer current_points;

    @SerializedName("current_level")
    public Integer current_level;

    @SerializedName("remaining_points")
    public Integer remaining_points;

    @SerializedName("total_points")
    public Integer total_points;

    public Points() {
    }

    public Integer getCurrentPoints() {
        return current_points;
    }

    public void setCurrentPoints(Integer current_points) {
        this.current_points = current_points;
    }

    public Integer getCurrentLevel() {
        return current_level;
    }

    public void setCurrentLevel(Integer current_level) {
        this.current_level = current_level;
    }

    /**
     * Returned as stored; no check ties it to current_points or total_points.
     */
    public Integer getRemainingPoints() {
        return remaining_points;
    }

    public void setRemainingPoints(Integer remaining_points) {
        this.remaining_points = remaining_points;
    }

    public Integer getTotalPoints() {
        return total_points;
    }

    public void setTotalPoints(Integer total_points) {
        this.total_points = total_points;
    }
}
