/*
 * Builds outgoing intents: a plain-text share of an event check-in, the store page of this app and
 * a mail to the organization's support address. All three start through start, which logs a
 * failure to launch, such as no app to handle the intent, instead of throwing. A null activity
 * makes every method do nothing.
 */
package com.pelnotro.label.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.telranor.sdk.model.Event;

/**
 * Sharing and outgoing intents: check-in text, store page, support mail.
 */
public class AppShare {

    private AppShare() {
    }

    public static void shareCheckIn(Activity activity, Event event) {
        if (activity == null || event == null) return;
        // A null or empty location becomes an empty text, as does a null title below, so the
        // message never shows "null".
        String place = TextUtils.isEmpty(event.getLocation()) ? "" : event.getLocation();
        String text = activity.getString(R.string.share_check_in_message, event.getTitle() == null ? "" : event.getTitle(), place);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser has no title.
        start(activity, Intent.createChooser(intent, null));
    }

    public static void rateApp(Activity activity) {
        if (activity == null) return;
        // The market scheme needs a store app; without one the launch fails and is only logged.
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void contactInfo(Activity activity) {
        if (activity == null) return;
        String email = GlobalOrganization.getInstance().getSupportEmail();
        // A null support email gives a bare "mailto:" with no recipient.
        start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email))));
    }

    /**
     * Any exception from startActivity is logged and swallowed, so callers never see a failed
     * launch.
     */
    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }
    }
}
