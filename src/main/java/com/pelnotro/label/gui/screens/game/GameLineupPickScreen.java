package com.pelnotro.label.gui.screens.game;

import android.content.Intent;

import com.telranor.sdk.model.Game;
import com.pelnotro.label.gui.screens.games.GameLineupScreen;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * Line-up pick: the line-up game opened on the pick step (drawn as the line-up screen).
 */
public class GameLineupPickScreen extends GameLineupScreen {

    public static Intent getOpenScreen(Game game, AwsAnalyticsParams params) {
        return getIntent(GameLineupPickScreen.class, game, params);
    }
}
