/*
 * A lazily created singleton that writes exceptions to the Android error log under one tag. Both
 * methods only log; sendException adds a "Reported:" prefix.
 */
package com.pelnotro.label.logic.manager.exception;

import android.util.Log;

/**
 * Logs caught exceptions; sendException marks the ones that would go to a crash report.
 */
public class AppExceptionManager {

    private static final String TAG = "AppException";
    /**
     * volatile, together with the double null check in getInstance, makes threads racing on first
     * use share one fully built instance.
     */
    private static volatile AppExceptionManager instance;

    public static AppExceptionManager getInstance() {
        if (instance == null) {
            synchronized (AppExceptionManager.class) {
                if (instance == null)
                    instance = new AppExceptionManager();
            }
        }
        return instance;
    }

    private AppExceptionManager() {
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public void sendException(Throwable throwable) {
        Log.e(TAG, "Reported: " + throwable, throwable);
    }
}
