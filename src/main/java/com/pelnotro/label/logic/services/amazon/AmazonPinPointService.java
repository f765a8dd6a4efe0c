/*
 * Builds the Pinpoint manager lazily and exposes its analytics client to the event types. The
 * manager is created on first use with the credentials provider from AmazonSwitchManager. A failed
 * build is logged and never retried, so from then on every caller gets null.
 */
package com.pelnotro.label.logic.services.amazon;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

/**
 * Amazon Pinpoint analytics, built on first use with the current sign-in credentials. The manager stays null (and
 * analytics off) when it cannot be built.
 */
public class AmazonPinPointService {
    private static final String PINPOINT_APP_ID = "YOUR_PINPOINT_APP_ID";
    private static volatile AmazonPinPointService instance;
    private PinpointManager pinpointManager;
    /**
     * Once true, later calls return null at once instead of retrying the construction.
     */
    private boolean failed;

    public static AmazonPinPointService getInstance() {
        if (instance == null) {
            synchronized (AmazonPinPointService.class) {
                if (instance == null) {
                    instance = new AmazonPinPointService();
                }
            }
        }
        return instance;
    }

    private AmazonPinPointService() {
    }

    /**
     * Synchronized so that concurrent first calls build only one manager.
     */
    public synchronized PinpointManager getPinpointManager() {
        if (pinpointManager == null && !failed) {
            try {
                pinpointManager = new PinpointManager(new PinpointConfiguration(AppApplication.getInstance().getApplicationContext(),
                        PINPOINT_APP_ID, AppConfig.REGION, AmazonSwitchManager.getInstance().getAuthCredentialsProvider()));
            } catch (RuntimeException e) {
                failed = true;
                AppExceptionManager.getInstance().logException(e);
            }
        }
        return pinpointManager;
    }

    public AnalyticsClient getAnalyticsClient() {
        // Calls the getter first so the field is built before it is read. The result is null when
        // no manager exists.
        return getPinpointManager() != null ? pinpointManager.getAnalyticsClient() : null;
    }
}
