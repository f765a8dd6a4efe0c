/*
 * Holds two picture strings for a player, mug and landscape, each null when its key is absent;
 * Player embeds it under the photos key, and no fallback from one to the other happens here.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class PlayerPhotos {

    @SerializedName("mug")
    public String mug;

    @SerializedName("landscape")
    public String landscape;

    public PlayerPhotos() {
    }

    public String getMug() {
        return mug;
    }

    public void setMug(String mug) {
        this.mug = mug;
    }

    public String getLandscape() {
        return landscape;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }
}
