/*
 * Lazily created singleton that builds a Google sign-in client requesting e-mail and profile, but
 * only when Play services are usable on the device. The client is created and connected on first
 * request, and the same client is returned after that.
 */
package com.pelnotro.label.logic.services.auth.google;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pelnotro.label.AppApplication;

/**
 * Google sign-in through Play services: the API client (e-mail and profile) is built and connected on first use.
 */
public class GoogleService {
    private static volatile GoogleService instance;
    private GoogleApiClient googleApiClient;

    public static GoogleService getInstance() {
        if (instance == null) {
            synchronized (GoogleService.class) {
                if (instance == null) {
                    instance = new GoogleService();
                }
            }
        }
        return instance;
    }

    private GoogleService() {
    }

    public boolean isGooglePlayServicesAvailable() {
        // Only ConnectionResult.SUCCESS counts. Missing, outdated or disabled Play services all
        // give false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppApplication.getContext()) == ConnectionResult.SUCCESS;
    }

    public synchronized GoogleApiClient getGoogleApiClient() {
        // When Play services are unavailable the field stays null and null is returned. The build
        // is tried again on the next call.
        if (googleApiClient == null && isGooglePlayServicesAvailable()) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build();
            // The client is built from the application context, so it is not tied to any single
            // activity.
            googleApiClient = new GoogleApiClient.Builder(AppApplication.getContext())
                    .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                    .build();
            // connect starts an asynchronous connection, so the client may not be connected yet
            // when it is returned.
            googleApiClient.connect();
        }
        return googleApiClient;
    }
}
