package com.pelnotro.label.gui.screens.games;

import android.content.Intent;
import android.view.View;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Prediction;
import com.pelnotro.label.R;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * Prediction game: whether it is still open for the event.
 */
public class GamePredictionScreen extends GameBaseScreen {

    public static Intent getOpenScreen(Game game, AwsAnalyticsParams params) {
        return getIntent(GamePredictionScreen.class, game, params);
    }

    @Override
    protected void onGame(Game game) {
        Prediction details = getDetails(game, Prediction.class);
        boolean cancelled = details != null && details.getEventInfo() != null && Boolean.TRUE.equals(details.getEventInfo().getIsCancelled());
        getBinding().itemTitle.setText(R.string.game_type_prediction);
        getBinding().itemInfo.setText(cancelled ? R.string.game_expired : R.string.game_play);
        getBinding().recyclerView.setVisibility(View.GONE);
    }
}
