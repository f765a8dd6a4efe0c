/*
 * Fixed set of event types, from ads and social networks to ticket operations and shop pages.
 * getValue gives the text stored in the "type" attribute.
 */
package com.pelnotro.label.logic.services.analitycs.attributes;

/**
 * Value of the "type" attribute.
 */
public enum AwsAnalyticsType {
    AD("Ad"),
    ALL("All"),
    FACEBOOK("Facebook"),
    TWITTER("Twitter"),
    INSTAGRAM("Instagram"),
    RENAME("Rename"),
    LEND("Lend"),
    TRANSFER("Transfer"),
    DONATE("Donate"),
    SELL("Sell"),
    EXPERIENCE("Experience"),
    VOUCHER("Voucher"),
    ORDER("Order"),
    ESHOP("Eshop");

    private final String value;

    AwsAnalyticsType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
