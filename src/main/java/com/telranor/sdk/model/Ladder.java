/*
 * Wraps a list of integer levels read from the levels key; the class keeps the order received and
 * does not sort or check the values.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Ladder {

    @SerializedName("levels")
    public List<Integer> levels;

    public Ladder() {
    }

    public List<Integer> getLevels() {
        return levels;
    }

    public void setLevels(List<Integer> levels) {
        this.levels = levels;
    }
}
