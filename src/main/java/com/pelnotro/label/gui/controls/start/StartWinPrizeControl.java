package com.pelnotro.label.gui.controls.start;

import android.os.Handler;
import android.os.Looper;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.start.base.StartBaseControl;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.logic.preferences.AppPreferences;

/**
 * Start-up prompt: a raffle prize won by the user and not yet shown (kept in the preferences).
 */
public class StartWinPrizeControl extends StartBaseControl {

    private static class Loader {
        static volatile StartWinPrizeControl INSTANCE = new StartWinPrizeControl();
    }

    public static StartWinPrizeControl getInstance() {
        return Loader.INSTANCE;
    }

    public boolean isAPrizeAvailable() {
        return AppPreferences.getInstance().getShowWinPrize() != null;
    }

    public void init(BaseScreen<?> screen) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (screen == null || screen.isFinishing()) {
                return;
            }
            AppPreferences.getInstance().setShowWinPrize(null);
            AppDialogs.getInstance().general(screen.getString(R.string.win_prize_title), screen.getString(R.string.win_prize_message)).show();
        }, DELAY_TIME);
    }
}
