/*
 * Immutable holder for the three parts of a locale: language, script and region. They are kept
 * exactly as given, with no validation or normalisation, so any part may be null.
 */
package com.pelnotro.label.logic.models;

public class AppLocale {

    private final String language;
    private final String script;
    private final String region;

    public AppLocale(String language, String script, String region) {
        this.language = language;
        this.script = script;
        this.region = region;
    }

    public String getLanguage() {
        return language;
    }

    public String getScript() {
        return script;
    }

    public String getRegion() {
        return region;
    }
}
