/*
 * Gatekeeper for opening the camera screen. It checks the event, the login state and segment
 * access, and then requests the "CAMERA" and "STORAGE" permissions. CameraScreen opens only once
 * AppPermissions reports them granted, and denial or missing hardware is shown through
 * AppPermissions snack bars.
 */
package com.pelnotro.label.utils.hardware;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.camera.CameraScreen;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.permisions.AppPermissions;

import java.util.List;

public class AppCamera {

    public static AppCamera getInstance() {
        return AppCamera.Loader.INSTANCE;
    }

    public void onTakePhoto(Event event, AwsAnalyticsParams awsAnalyticsParams) {
        // All three checks must pass; if any fails, the method returns without requesting
        // permissions or showing anything.
        if(event != null && GlobalUser.getInstance().isLogged(true) &&
                GlobalSegments.getInstance().isValidForRestrictedAccess(event, true)) {
            AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                @Override
                public void onGranted() {
                    // Runs from the permission callback, so the event and analytics params reach
                    // the screen only after permission is granted.
                    CameraScreen.openScreen(event, awsAnalyticsParams);
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    AppPermissions.onDeniedSnackBar(deniedPermissions);
                }

                @Override
                public void onFeatureMissing(String feature) {
                    AppPermissions.onMissingFeatureSnackBar(feature);
                }

            }, "CAMERA",
                    "STORAGE"
            );
        }
    }

    private static class Loader {

        static volatile AppCamera INSTANCE = new AppCamera();
    }
}
