/*
 * Holds a points value; Team keeps a list of these under sets.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class TeamSet {

    @SerializedName("points")
    public Integer points;

    public TeamSet() {
    }

    /**
     * Returns null, not 0, when points is missing.
     */
    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }
}
