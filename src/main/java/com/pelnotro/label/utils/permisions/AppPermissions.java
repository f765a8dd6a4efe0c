/*
 * Requests runtime permissions for named groups. Each group may need a hardware feature and adds
 * its permissions to one list, whose contents depend on the Android version. A missing feature
 * stops the request at once. A list that is empty or already fully granted reports success without
 * a prompt. Anything else goes through PermissionUtils, whose result is forwarded. The two static
 * message helpers are ready-made reactions to denial or a missing feature.
 */
package com.pelnotro.label.utils.permisions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.pelnotro.label.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions by group: LOCATION, CAMERA, STORAGE, STORAGE_READ, STORAGE_WRITE, PHONE.
 */
public class AppPermissions {

    /**
     * Each onPermissionsRequest call ends in exactly one of these three methods.
     */
    public interface OnPermissionsCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissions);

        void onFeatureMissing(String feature);
    }

    private AppPermissions() {
    }

    public static void onPermissionsRequest(OnPermissionsCallback callback, String... groups) {
        List<String> permissions = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        // Groups are handled in the given order, so ("STORAGE", "CAMERA") on a device without a
        // camera reports FEATURE_CAMERA_ANY and requests nothing. Unknown group names add no
        // permission and need no feature.
        for (String group : groups) {
            String feature = getFeature(group);
            if (feature != null && !pm.hasSystemFeature(feature)) {
                callback.onFeatureMissing(feature);
                return;
            }
            addPermissions(group, permissions);
        }
        // For example STORAGE_WRITE alone on API 29 or higher adds nothing, so onGranted runs at
        // once and synchronously.
        if (permissions.isEmpty() || PermissionUtils.isGranted(permissions.toArray(new String[0]))) {
            callback.onGranted();
            return;
        }
        // The request is asynchronous; the callback below fires after the user answers.
        PermissionUtils.permission(permissions.toArray(new String[0])).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onGranted();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Only the denied list is forwarded; the forever-denied list is not passed on
                // separately.
                callback.onDenied(denied);
            }
        }).request();
    }

    /**
     * Only CAMERA, LOCATION and PHONE need a hardware feature; every other group returns null and
     * skips the check.
     */
    private static String getFeature(String group) {
        switch (group) {
            case "CAMERA": return PackageManager.FEATURE_CAMERA_ANY;
            case "LOCATION": return PackageManager.FEATURE_LOCATION;
            case "PHONE": return PackageManager.FEATURE_TELEPHONY;
            default: return null;
        }
    }

    private static void addPermissions(String group, List<String> permissions) {
        // API 33 (TIRAMISU) and up use READ_MEDIA_IMAGES instead of the external storage
        // permissions.
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        switch (group) {
            case "CAMERA": permissions.add(Manifest.permission.CAMERA); break;
            // Both location permissions are added, so the already-granted check needs both of
            // them.
            case "LOCATION":
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case "STORAGE":
            case "STORAGE_READ":
                // STORAGE on API 28 adds READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE,
                // STORAGE_READ on API 28 only the read one, and either group on API 33 only
                // READ_MEDIA_IMAGES.
                permissions.add(media ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!media && group.equals("STORAGE")) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case "STORAGE_WRITE":
                // Only below API 29 (Q) is a write permission requested.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default: break;
        }
    }

    /**
     * Shows a generic long toast through the top activity, and nothing when there is none; the
     * list does not change the text.
     */
    public static void onDeniedSnackBar(List<String> deniedPermissions) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) ToastUtils.showLong(activity.getString(R.string.permissions_denied_message));
    }

    public static void onMissingFeatureSnackBar(String feature) {
        Activity activity = ActivityUtils.getTopActivity();
        // The feature name is inserted into the message, as an empty text when it is null or
        // empty.
        if (activity != null) ToastUtils.showLong(activity.getString(R.string.permissions_feature_missing_message, TextUtils.isEmpty(feature) ? "" : feature));
    }
}
