package com.pelnotro.label.config.internal;

/**
 * Kind of favorites picker.
 */
public enum FavoritesType {
    FAVORITES("favorites"),
    LANGUAGES("languages");

    private final String type;

    FavoritesType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
