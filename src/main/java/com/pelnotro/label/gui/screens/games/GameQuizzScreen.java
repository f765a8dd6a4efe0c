package com.pelnotro.label.gui.screens.games;

import com.blankj.utilcode.util.ActivityUtils;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Poll;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * Quiz: a question with answers, answered as a poll is (a question has the poll's fields).
 */
public class GameQuizzScreen extends GamePollScreen {

    public static void openScreen(Game game, AwsAnalyticsParams params) {
        ActivityUtils.startActivity(getIntent(GameQuizzScreen.class, game, params));
    }
}
