/*
 * Reports foreground location access as on when either the fine or the coarse permission is
 * granted, so a coarse-only grant also returns true.
 */
package com.pelnotro.label.utils.location;

import android.Manifest;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Location access state.
 */
public class AppPreciseLocation {

    private AppPreciseLocation() {
    }

    public static boolean isForegroundLocationEnabled() {
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
