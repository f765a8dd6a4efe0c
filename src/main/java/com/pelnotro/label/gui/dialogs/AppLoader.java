/*
 * Shows a non-cancelable progress dialog, a spinner with a message or the default loading text, on
 * the current compat activity or else the top activity. Each AppLoader holds at most one dialog:
 * show builds it on the UI thread if none exists, and close dismisses and forgets it. getInstance
 * returns one shared loader without a message, while getLoader returns fresh instances, so
 * separate loaders track their dialogs independently.
 */
package com.pelnotro.label.gui.dialogs;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;

/**
 * Blocking progress dialog; each getLoader() gives a new one.
 */
public class AppLoader {
    private final String message;
    /**
     * Set only inside the UI-thread task in show; null means this instance has nothing showing.
     */
    private AlertDialog dialog;

    public static AppLoader getInstance() {
        return Loader.INSTANCE;
    }

    private AppLoader(String message) {
        this.message = message;
    }

    public AppLoader getLoader() {
        return new AppLoader(null);
    }

    public AppLoader getLoader(String message) {
        return new AppLoader(message);
    }

    public void show() {
        Activity activity = AppApplication.getCompactActivity() != null ? AppApplication.getCompactActivity() : ActivityUtils.getTopActivity();
        // With no usable activity, nothing is shown.
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            // Checked inside the UI-thread task so that two quick show calls still create a single
            // dialog.
            if (dialog != null) return;
            LinearLayout content = new LinearLayout(activity);
            int padding = SizeUtils.dp2px(24);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(TextUtils.isEmpty(message) ? activity.getString(R.string.general_load_message) : message);
            text.setPadding(padding, 0, 0, 0);
            content.addView(text);
            dialog = new AlertDialog.Builder(activity).setView(content).setCancelable(false).create();
            dialog.show();
        });
    }

    public void close() {
        AlertDialog current = dialog;
        // Cleared first, so the next show builds a new dialog even if dismiss fails.
        dialog = null;
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    private static class Loader {
        static final AppLoader INSTANCE = new AppLoader(null);
    }
}
