/*
 * Opens the device dialer prefilled with a number, but only after the "PHONE" permission is
 * granted. Denials and missing hardware are shown as snack bars by AppPermissions, and dialer
 * launch errors are logged with LogUtils.
 */
package com.pelnotro.label.utils.hardware;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class AppPhone {

    public static AppPhone getInstance() {
        return AppPhone.Loader.INSTANCE;
    }

    public void onCallNumber(String numberValue) {
        // A null or empty number skips the permission request entirely.
        if(!TextUtils.isEmpty(numberValue)) {
            AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                @Override
                public void onGranted() {
                    try {
                        // ACTION_DIAL only shows the dialer with the number filled in, so the user
                        // still places the call. For example, "12345" becomes the data URI
                        // "tel:12345".
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + numberValue));
                        AppApplication.getCompactActivity().startActivity(callIntent);
                    } catch (Exception e) {
                        // Failures such as no activity being able to handle the intent are logged,
                        // not rethrown.
                        LogUtils.e(e.getMessage());
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    AppPermissions.onDeniedSnackBar(deniedPermissions);
                }

                @Override
                public void onFeatureMissing(String feature) {
                    AppPermissions.onMissingFeatureSnackBar(feature);
                }
            }, "PHONE");
        }
    }

    private static class Loader {

        static volatile AppPhone INSTANCE = new AppPhone();
    }
}
