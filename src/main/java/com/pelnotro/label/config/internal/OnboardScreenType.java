package com.pelnotro.label.config.internal;

/**
 * Onboarding slide kinds.
 */
public enum OnboardScreenType {
    LANGUAGES("languages"),
    FAVORITES("favorites"),
    GEOLOCATION("geolocation"),
    NOTIFICATIONS("notifications"),
    CUSTOM("custom");

    private final String type;

    OnboardScreenType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
