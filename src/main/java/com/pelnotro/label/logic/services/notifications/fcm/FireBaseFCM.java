/*
 * Gets the current FCM token and, unless it is already registered, creates an Amazon SNS platform
 * endpoint for it on a background thread and records the result in AppPreferences. onInit can run
 * at every start, because the saved FCMToken and endpoint ARN decide whether any network work
 * happens.
 */
package com.pelnotro.label.logic.services.notifications.fcm;

import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.FCMToken;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;

import java.util.concurrent.Executors;

/**
 * Push set-up: the FCM registration token is registered as an Amazon SNS platform endpoint, once per token. The
 * token and the endpoint ARN are kept in the preferences; a failed registration is retried on the next start.
 */
public class FireBaseFCM {
    private static final String SNS_PLATFORM_APPLICATION_ARN = "YOUR_SNS_PLATFORM_APPLICATION_ARN";
    private static volatile FireBaseFCM instance;

    public static FireBaseFCM getInstance() {
        if (instance == null) {
            synchronized (FireBaseFCM.class) {
                if (instance == null) {
                    instance = new FireBaseFCM();
                }
            }
        }
        return instance;
    }

    private FireBaseFCM() {
    }

    public void onInit() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            FCMToken saved = AppPreferences.getInstance().getFCMToken();
            // Skips only when the saved token matches, is marked registered and an ARN is stored;
            // a rotated token fails the equals test, so it is registered afresh and its ARN
            // overwrites the old one.
            if (token == null || (saved != null && saved.isRegistered() && token.equals(saved.getToken())
                    && AppPreferences.getInstance().getEndPointArn() != null)) {
                return;
            }
            // The SNS call is a blocking network request, so it runs off the thread that delivers
            // the token task's result.
            Executors.newSingleThreadExecutor().execute(() -> {
                try {
                    String arn = AmazonSwitchManager.getInstance().getAmazonSNSClient().createPlatformEndpoint(new CreatePlatformEndpointRequest()
                            .withPlatformApplicationArn(SNS_PLATFORM_APPLICATION_ARN).withToken(token)).getEndpointArn();
                    AppPreferences.getInstance().setEndPointArn(arn);
                    AppPreferences.getInstance().setFCMToken(new FCMToken(token, true));
                } catch (Exception e) {
                    // Saving the token as unregistered makes the next onInit retry; a failed
                    // getToken reaches no listener here, so nothing is saved.
                    AppPreferences.getInstance().setFCMToken(new FCMToken(token, false));
                    AppExceptionManager.getInstance().logException(e);
                }
            });
        });
    }
}
