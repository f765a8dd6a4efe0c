/*
 * Holds the chosen language and favorite segments in two insertion-ordered maps keyed by segment
 * id. The getters return the live maps, so callers change the held choices by editing those maps,
 * and the two lookups answer whether a given segment is chosen.
 */
package com.pelnotro.label.gui.fragments.favorites.model;

import com.telranor.sdk.model.Segment;

import java.util.LinkedHashMap;

/**
 * The user's chosen language and favorite segments, by segment id.
 */
public class FavoritesSettings {
    /**
     * The constructor keeps the map instances it is given, so any edit made by the caller
     * afterwards shows up here as well.
     */
    private LinkedHashMap<String, Segment> languages;
    private LinkedHashMap<String, Segment> favorites;

    public FavoritesSettings(LinkedHashMap<String, Segment> languages, LinkedHashMap<String, Segment> favorites) {
        this.languages = languages;
        this.favorites = favorites;
    }

    public LinkedHashMap<String, Segment> getLanguagesMap() {
        return languages;
    }

    public LinkedHashMap<String, Segment> getFavoritesMap() {
        return favorites;
    }

    /**
     * A null segment or a null map answers false instead of failing. Only the id is compared, so a
     * different segment object with the same id counts as selected.
     */
    public boolean isLanguageSelected(Segment segment) {
        return segment != null && languages != null && languages.containsKey(segment.getId());
    }

    public boolean isFavoriteSelected(Segment segment) {
        return segment != null && favorites != null && favorites.containsKey(segment.getId());
    }
}
