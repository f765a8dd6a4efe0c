/*
 * Builds a "Screen" Pinpoint event from params carried as JSON in a fragment's arguments. Missing
 * arguments, a missing JSON string, or no Pinpoint manager all give null.
 */
package com.pelnotro.label.logic.services.analitycs.types;

import android.os.Bundle;

import com.google.gson.Gson;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.pelnotro.label.logic.services.amazon.AmazonPinPointService;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * "Screen" event: a screen was shown; its params are the fragment argument "EXTRA_ANALITYC_PARAMS" (JSON). Null while Pinpoint is not available.
 */
public enum AwsAnalyticScreen {
    SCREEN;

    public AnalyticsEvent getEvent(Bundle arguments) {
        if (arguments == null || arguments.getString("EXTRA_ANALITYC_PARAMS") == null) {
            return null;
        }
        // Gson parses the JSON back into AwsAnalyticsParams, so the JSON must match that class's
        // fields.
        return create(new Gson().fromJson(arguments.getString("EXTRA_ANALITYC_PARAMS"), AwsAnalyticsParams.class));
    }

    private AnalyticsEvent create(AwsAnalyticsParams params) {
        // Gson returns null for JSON text that is the literal null, and that case is covered by
        // the params check.
        if (params == null || AmazonPinPointService.getInstance().getPinpointManager() == null) {
            return null;
        }
        return params.addAttributes(AmazonPinPointService.getInstance().getAnalyticsClient().createEvent("Screen"));
    }
}
