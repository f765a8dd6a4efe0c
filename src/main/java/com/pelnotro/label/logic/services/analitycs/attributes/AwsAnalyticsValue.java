package com.pelnotro.label.logic.services.analitycs.attributes;

import com.google.gson.Gson;

/**
 * Value of the "value" attribute: the object concerned, kept as its JSON text so the params travel as JSON.
 */
public class AwsAnalyticsValue {
    private final String value;

    private AwsAnalyticsValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static class Builder {
        private Object value;

        public Builder withValue(Object value) {
            this.value = value;
            return this;
        }

        public AwsAnalyticsValue build() {
            return new AwsAnalyticsValue(value == null || value instanceof String ? (String) value : new Gson().toJson(value));
        }
    }
}
