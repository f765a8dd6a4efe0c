/*
 * Decides whether to show the organization's intro advertisement, and shows it.
 * isAdvertiseAvailable requires the launch extra, an ad image URL, the current time inside the
 * optional start and end dates, and no showing of the same URL within the last day. init is meant
 * to follow a true check: it waits DELAY_TIME on the main thread, records the showing in
 * preferences, then shows the image in a dialog whose tap opens the ad link in a custom tab.
 */
package com.pelnotro.label.gui.controls.start;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.telranor.sdk.model.OrganizationBranding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.start.base.StartBaseControl;
import com.pelnotro.label.logic.models.AdvertisingIntroData;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.image.load.AppImage;

/**
 * Start-up prompt: the organization's intro advertisement, on a plain launch (the start screen
 * sets EXTRA_SHOW_ADVERTISING), inside its date window, at most once a day.
 */
public class StartAdvertiseControl extends StartBaseControl {

    private static class Loader {
        static volatile StartAdvertiseControl INSTANCE = new StartAdvertiseControl();
    }

    public static StartAdvertiseControl getInstance() {
        return Loader.INSTANCE;
    }

    public boolean isAdvertiseAvailable(BaseScreen<?> screen) {
        // Without the intent extra set to true there is never an ad.
        if (screen == null || !screen.getIntent().getBooleanExtra("EXTRA_SHOW_ADVERTISING", false)) {
            return false;
        }
        OrganizationBranding branding = GlobalOrganization.getInstance().getAWSOrganization() != null ? GlobalOrganization.getInstance().getAWSOrganization().getBranding() : null;
        if (branding == null || TextUtils.isEmpty(branding.getAdIntro())) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Each bound is optional: a null start or end date leaves that side of the window open.
        if (branding.getAdIntroStartDate() != null && now < AppDate.getCorrectDate(branding.getAdIntroStartDate())) {
            return false;
        }
        if (branding.getAdIntroEndDate() != null && now > AppDate.getCorrectDate(branding.getAdIntroEndDate())) {
            return false;
        }
        AdvertisingIntroData shown = AppPreferences.getInstance().getAdvertisingIntroData();
        // The ad shows again when nothing was recorded, when the URL changed, or when more than
        // DAY_IN_MILLIS (86,400,000 ms) have passed. For example, after a showing at 09:00, a
        // check at exactly 09:00 the next day gives false, and one millisecond later gives true.
        return shown == null || !branding.getAdIntro().equals(shown.getUrl()) || now - shown.getShownAt() > DateUtils.DAY_IN_MILLIS;
    }

    public void init(BaseScreen<?> screen) {
        // The delay plus the finishing check keeps the dialog from opening on a screen that closed
        // in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (screen == null || screen.isFinishing()) {
                return;
            }
            // The organization is dereferenced without a null check, relying on
            // isAdvertiseAvailable having found a branding.
            OrganizationBranding branding = GlobalOrganization.getInstance().getAWSOrganization().getBranding();
            // The showing is recorded before the image loads, so a failed load still counts as
            // today's showing.
            AppPreferences.getInstance().setAdvertisingIntroData(new AdvertisingIntroData(branding.getAdIntro(), branding.getAdIntroLink(), System.currentTimeMillis()));
            Dialog dialog = new Dialog(screen);
            AppCompatImageView image = new AppCompatImageView(screen);
            image.setAdjustViewBounds(true);
            image.setOnClickListener(v -> {
                // Any tap closes the dialog; the link opens only when one is set.
                dialog.dismiss();
                if (!TextUtils.isEmpty(branding.getAdIntroLink())) {
                    CustomTabs.getInstance().openCustomTab(branding.getAdIntroLink());
                }
            });
            dialog.setContentView(image);
            AppImage.getInstance().imageWithoutPlaceholder(branding.getAdIntro(), image, null, false);
            dialog.show();
        }, DELAY_TIME);
    }
}
