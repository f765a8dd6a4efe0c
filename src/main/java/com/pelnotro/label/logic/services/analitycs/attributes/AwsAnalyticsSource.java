package com.pelnotro.label.logic.services.analitycs.attributes;

/**
 * Value of the "source" attribute: where the user started the action.
 */
public enum AwsAnalyticsSource {
    HOMEPAGE("Homepage"),
    TICKETS("Tickets"),
    PARTNERS("Partners");

    private final String value;

    AwsAnalyticsSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
