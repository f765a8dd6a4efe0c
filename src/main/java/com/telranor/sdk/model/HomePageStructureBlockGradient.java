/*
 * Holds a two-colour gradient for a block background: a start colour, an end colour and an
 * orientation, all kept as raw strings read from the annotated keys.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class HomePageStructureBlockGradient {

    /**
     * Colours and orientation are not parsed or validated here, so any string, or null, is passed
     * on as given.
     */
    @SerializedName("start_color")
    public String start_color;

    @SerializedName("end_color")
    public String end_color;

    @SerializedName("orientation")
    public String orientation;

    public HomePageStructureBlockGradient() {
    }

    public String getStartColor() {
        return start_color;
    }

    public void setStartColor(String start_color) {
        this.start_color = start_color;
    }

    public String getEndColor() {
        return end_color;
    }

    public void setEndColor(String end_color) {
        this.end_color = end_color;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
