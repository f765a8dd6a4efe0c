/*
 * Holds the optional attributes of one analytics event and copies them onto a Pinpoint
 * AnalyticsEvent. The fields are filled through the Builder and may also come from Gson parsing.
 * addAttributes skips every attribute that is null, so the fields set are exactly what the event
 * carries.
 */
package com.pelnotro.label.logic.services.analitycs.params;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsAction;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsType;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsUrl;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsValue;

/**
 * The attributes of one analytics event; Gson-serializable, as it travels in fragment arguments.
 */
public class AwsAnalyticsParams {
    /**
     * Each field is optional; a null one adds nothing to the event.
     */
    private AwsAnalyticsPage page;
    private AwsAnalyticsSource source;
    private AwsAnalyticsType type;
    private AwsAnalyticsAction action;
    private AwsAnalyticsUrl url;
    private AwsAnalyticsValue value;

    /**
     * Adds the attributes that are set; a URL destination stands as the page when no page is given.
     */
    public AnalyticsEvent addAttributes(AnalyticsEvent event) {
        // For example, with no page and a url whose page is "Shop", the event gets page = "Shop".
        // When both are set, the page object wins.
        String pageName = page != null ? page.getPage() : url != null ? url.getPage() : null;
        if (pageName != null) event.addAttribute("page", pageName);
        if (source != null) event.addAttribute("source", source.getValue());
        if (type != null) event.addAttribute("type", type.getValue());
        if (action != null) event.addAttribute("action", action.getValue());
        // The url attribute is also taken from url.getPage, so without a page object the same text
        // appears under both "page" and "url".
        if (url != null) event.addAttribute("url", url.getPage());
        // A value object that holds null text is skipped like a missing one.
        if (value != null && value.getValue() != null) event.addAttribute("value", value.getValue());
        return event;
    }

    public static class Builder {
        /**
         * The builder fills one instance in place, and build returns that same object on every
         * call.
         */
        private final AwsAnalyticsParams params = new AwsAnalyticsParams();

        public Builder withPage(AwsAnalyticsPage page) {
            params.page = page;
            return this;
        }

        public Builder withSource(AwsAnalyticsSource source) {
            params.source = source;
            return this;
        }

        public Builder withType(AwsAnalyticsType type) {
            params.type = type;
            return this;
        }

        public Builder withAction(AwsAnalyticsAction action) {
            params.action = action;
            return this;
        }

        public Builder withUrl(AwsAnalyticsUrl url) {
            params.url = url;
            return this;
        }

        public Builder withValue(AwsAnalyticsValue value) {
            params.value = value;
            return this;
        }

        public AwsAnalyticsParams build() {
            return params;
        }
    }
}
