/*
 * Prompts for data-protection consent once per device. isAvailableRGPDConsent is true while no
 * ConsentData is stored. init shows, after DELAY_TIME, a non-cancelable accept/refuse dialog;
 * either answer stores a ConsentData, which ends further prompts.
 */
package com.pelnotro.label.gui.controls.start;

import android.os.Handler;
import android.os.Looper;

import com.telranor.sdk.model.ConsentData;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.start.base.StartBaseControl;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.preferences.AppPreferences;

/**
 * Start-up prompt: the data-protection (GDPR) consent, asked once per device; the answer is kept
 * in the preferences.
 */
public class StartRGPDControl extends StartBaseControl {

    private static class Loader {
        static volatile StartRGPDControl INSTANCE = new StartRGPDControl();
    }

    public static StartRGPDControl getInstance() {
        return Loader.INSTANCE;
    }

    public boolean isAvailableRGPDConsent() {
        // A refusal is stored too, so refusing also stops the prompt.
        return AppPreferences.getInstance().getConsentData() == null;
    }

    public void init(BaseScreen<?> screen) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (screen == null || screen.isFinishing()) {
                return;
            }
            // Not cancelable, so the dialog cannot be dismissed without pressing accept or refuse.
            AppDialogs.getInstance().general(screen.getString(R.string.rgpd_title), screen.getString(R.string.rgpd_message))
                    .withCancelable(false)
                    .withPositiveButtonListener(screen.getString(R.string.button_accept), () -> save(true))
                    .withNegativeButtonListener(screen.getString(R.string.button_refuse), () -> save(false))
                    .show();
        }, DELAY_TIME);
    }

    private void save(boolean accepted) {
        ConsentData data = new ConsentData();
        // Every stored answer carries version "1".
        data.setVersion("1");
        data.setAccepted(accepted);
        AppPreferences.getInstance().setConsentData(data);
    }
}
