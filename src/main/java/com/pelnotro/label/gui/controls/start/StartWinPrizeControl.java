/*
 * Shows a raffle prize kept in preferences a single time. isAPrizeAvailable checks that one is
 * stored. init, after DELAY_TIME, takes it out of preferences and opens the win-prize screen for a
 * Game built from the raffle and event ids.
 */
package com.pelnotro.label.gui.controls.start;

import android.os.Handler;
import android.os.Looper;

import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.controls.start.base.StartBaseControl;
import com.pelnotro.label.gui.screens.game.GameWinPrizeScreen;
import com.pelnotro.label.logic.models.RaffleWinPrize;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.telranor.sdk.model.Game;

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
            RaffleWinPrize prize = AppPreferences.getInstance().getShowWinPrize();
            // Cleared before anything else, so the prize is shown once; if opening the screen
            // fails, the prize is already gone.
            AppPreferences.getInstance().setShowWinPrize(null);
            // The prize is read again at run time because the check was made a delay earlier; if
            // nothing is stored, nothing opens.
            if (prize == null) {
                return;
            }
            // Only the id and the event id are set, so the screen receives no other game data.
            Game game = new Game();
            game.setId(prize.getRaffleId());
            game.setEventId(prize.getEventId());
            screen.startActivity(GameWinPrizeScreen.getOpenScreen(game, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.WIN_PRIZE).build()));
        }, DELAY_TIME);
    }
}
