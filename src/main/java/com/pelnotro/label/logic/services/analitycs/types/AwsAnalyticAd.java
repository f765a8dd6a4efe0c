/*
 * Builds an "Ad" Pinpoint event from the given params. It returns null for null params or when the
 * Pinpoint manager cannot be obtained, and callers must handle that null.
 */
package com.pelnotro.label.logic.services.analitycs.types;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.pelnotro.label.logic.services.amazon.AmazonPinPointService;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * "Ad" event: a sponsor or partner content was opened. Null while Pinpoint is not available.
 */
public enum AwsAnalyticAd {
    AD;

    public AnalyticsEvent getEvent(AwsAnalyticsParams params) {
        return create(params);
    }

    private AnalyticsEvent create(AwsAnalyticsParams params) {
        if (params == null || AmazonPinPointService.getInstance().getPinpointManager() == null) {
            return null;
        }
        // The analytics client is non-null here because the manager was checked just before.
        return params.addAttributes(AmazonPinPointService.getInstance().getAnalyticsClient().createEvent("Ad"));
    }
}
