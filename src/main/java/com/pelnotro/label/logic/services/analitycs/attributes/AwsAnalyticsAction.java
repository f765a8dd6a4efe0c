/*
 * Fixed set of action values; getValue gives the text written into the "action" event attribute.
 */
package com.pelnotro.label.logic.services.analitycs.attributes;

/**
 * Value of the "action" attribute.
 */
public enum AwsAnalyticsAction {
    OPEN("Open"),
    VIEW("View");

    private final String value;

    AwsAnalyticsAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
