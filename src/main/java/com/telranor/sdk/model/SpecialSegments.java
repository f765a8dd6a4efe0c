/*
 * Groups two lists of Segment objects, read from the languages and favorites keys. The two lists
 * share an element type but are independent, and either is null when its key is missing.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class SpecialSegments {

    @SerializedName("languages")
    public List<Segment> languages;

    @SerializedName("favorites")
    public List<Segment> favorites;

    public SpecialSegments() {
    }

    public List<Segment> getLanguages() {
        return languages;
    }

    public void setLanguages(List<Segment> languages) {
        this.languages = languages;
    }

    public List<Segment> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<Segment> favorites) {
        this.favorites = favorites;
    }
}
