/*
 * Shows a fixed prize-won message for a game, using the shared game layout with its list hidden.
 */
package com.pelnotro.label.gui.screens.game;

import android.content.Intent;
import android.view.View;

import com.telranor.sdk.model.Game;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.games.GameBaseScreen;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * Raffle prize won: tells the user the raffle game was won.
 */
public class GameWinPrizeScreen extends GameBaseScreen {

    /**
     * Builds the intent through GameBaseScreen, with the game and analytics params as JSON. The
     * caller decides how to start it.
     */
    public static Intent getOpenScreen(Game game, AwsAnalyticsParams params) {
        return getIntent(GameWinPrizeScreen.class, game, params);
    }

    @Override
    protected void onGame(Game game) {
        // The title is a fixed string; the game passed in is not read.
        getBinding().itemTitle.setText(R.string.game_win_prize);
        getBinding().recyclerView.setVisibility(View.GONE);
    }
}
