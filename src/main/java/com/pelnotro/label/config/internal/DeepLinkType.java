package com.pelnotro.label.config.internal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Targets of a dynamic link: a "url" parameter opens that page; any other link opens only the main
 * screen (null intent).
 */
public enum DeepLinkType {
    URL("url");

    private final String param;

    DeepLinkType(String param) {
        this.param = param;
    }

    public static void getOpenIntent(PendingDynamicLinkData data, NotificationsConfig.OnOpenIntentCallback callback) {
        Intent intent = null;
        Uri link = data != null ? data.getLink() : null;
        if (link != null && link.isHierarchical() && !TextUtils.isEmpty(link.getQueryParameter(URL.param))) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getQueryParameter(URL.param)));
        }
        callback.onIntent(intent);
    }
}
