package com.pelnotro.label.config.internal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelnotro.label.logic.models.AppNotification;

/**
 * Push notification types (the filters the user can set) and the screen a tapped push opens.
 */
public class NotificationsConfig {

    public enum Types {
        EVENT,
        GAME,
        CLUB
    }

    public interface OnOpenIntentCallback {
        void onIntent(Intent intent);
    }

    /**
     * The target of a tapped notification: its link opened as a view intent, or null (main screen
     * only) when it has none.
     */
    public static void getOpenIntent(AppNotification notification, OnOpenIntentCallback callback) {
        Intent intent = null;
        if (notification != null && !TextUtils.isEmpty(notification.getLink())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getLink()));
        }
        callback.onIntent(intent);
    }
}
