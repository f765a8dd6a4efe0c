/*
 * Checks Google Play for an app update on each initVersionCheck call and reports the outcome
 * through OnVersionCheckCallback. An update that is already downloaded is reported for install. An
 * available flexible update is started and watched through an install-state listener. Every other
 * outcome, including errors, ends in onUpdateNotAvailable. The listener unregisters itself on a
 * terminal state, so it reports at most one of them.
 */
package com.pelnotro.label.logic.status.version;

import androidx.annotation.NonNull;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;

/**
 * In-app update check through Google Play: a flexible update is downloaded in the background and the screen is told
 * when it can be installed.
 */
public class AppVersion {
    /**
     * Request code the flexible flow is started with; the flow's activity result returns to the
     * screen under this code.
     */
    private static final int UPDATE_REQUEST_CODE = 5511;
    private static volatile AppVersion instance;

    /**
     * onUpdateReadyForInstall means the download finished before this check, and
     * onUpdateDownloaded means it finished during it; both hand over the manager that holds the
     * downloaded update.
     */
    public interface OnVersionCheckCallback {
        void onUpdateDownloaded(@NonNull AppUpdateManager appUpdateManager);

        void onUpdateReadyForInstall(@NonNull AppUpdateManager appUpdateManager);

        void onUpdateNotAvailable();
    }

    public static AppVersion getInstance() {
        if (instance == null) {
            synchronized (AppVersion.class) {
                if (instance == null) {
                    instance = new AppVersion();
                }
            }
        }
        return instance;
    }

    private AppVersion() {
    }

    /**
     * A failed check counts as no update available.
     */
    public void initVersionCheck(MainScreen screen, OnVersionCheckCallback callback) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(screen);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Checked first so an update downloaded in an earlier session is offered for install
            // instead of starting a new flow.
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                callback.onUpdateReadyForInstall(appUpdateManager);
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
                    @Override
                    public void onStateUpdate(@NonNull InstallState state) {
                        if (state.installStatus() == InstallStatus.DOWNLOADED) {
                            appUpdateManager.unregisterListener(this);
                            callback.onUpdateDownloaded(appUpdateManager);
                        } else if (state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.CANCELED) {
                            appUpdateManager.unregisterListener(this);
                            callback.onUpdateNotAvailable();
                        }
                    }
                };
                // Registered before the flow starts so no install state sent while the flow opens
                // is missed.
                appUpdateManager.registerListener(listener);
                try {
                    appUpdateManager.startUpdateFlowForResult(info, screen, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UPDATE_REQUEST_CODE);
                } catch (Exception e) {
                    // Unregistering here keeps a listener for a flow that never started from
                    // staying attached to the manager.
                    appUpdateManager.unregisterListener(listener);
                    AppExceptionManager.getInstance().logException(e);
                    callback.onUpdateNotAvailable();
                }
            } else {
                callback.onUpdateNotAvailable();
            }
        }).addOnFailureListener(e -> {
            AppExceptionManager.getInstance().logException(e);
            callback.onUpdateNotAvailable();
        });
    }
}
