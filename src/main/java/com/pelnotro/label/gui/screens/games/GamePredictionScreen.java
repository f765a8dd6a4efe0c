/*
 * Shows a score prediction game with two score inputs and a confirm button. Once the user has
 * answered, it shows the stored scores instead of the form. onGame works out whether the game is
 * cancelled or responded and shows either the stored scores or a status line. The form is visible
 * only when details exist and the game is neither responded nor cancelled. Confirm parses both
 * inputs and calls participate only when both are valid. The list view is always hidden.
 */
package com.pelnotro.label.gui.screens.games;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Prediction;
import com.telranor.sdk.model.PredictionResponse;
import com.pelnotro.label.R;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;

/**
 * Prediction game: the two scores, entered and sent while it is open; once answered the scores sent.
 */
public class GamePredictionScreen extends GameBaseScreen {

    public static Intent getOpenScreen(Game game, AwsAnalyticsParams params) {
        return getIntent(GamePredictionScreen.class, game, params);
    }

    @Override
    protected void onGame(Game game) {
        Prediction details = getDetails(game, Prediction.class);
        // Missing details or event info count as not cancelled. Missing details also count as not
        // responded.
        boolean cancelled = details != null && details.getEventInfo() != null && Boolean.TRUE.equals(details.getEventInfo().getIsCancelled());
        boolean responded = details != null && details.isResponded();
        PredictionResponse response = responded ? details.getResponse() : null;
        getBinding().itemTitle.setText(R.string.game_type_prediction);
        // A responded game with a stored response shows the two scores. A responded game without
        // one falls back to the answered text.
        if (response != null) getBinding().itemInfo.setText(getString(R.string.game_prediction_answer, response.getTeam1Score(), response.getTeam2Score()));
        else getBinding().itemInfo.setText(responded ? R.string.game_answered : cancelled ? R.string.game_expired : R.string.game_play);
        // One visibility value drives both inputs and the button, so they always appear or
        // disappear together.
        int form = details != null && !responded && !cancelled ? View.VISIBLE : View.GONE;
        getBinding().itemScore1.setVisibility(form);
        getBinding().itemScore2.setVisibility(form);
        getBinding().itemAction.setVisibility(form);
        getBinding().itemAction.setText(R.string.game_confirm);
        getBinding().itemAction.setOnClickListener(v -> {
            PredictionResponse answer = new PredictionResponse();
            answer.setTeam1Score(score(getBinding().itemScore1));
            answer.setTeam2Score(score(getBinding().itemScore2));
            // If either input fails to parse, nothing is sent and the form stays as it is.
            if (answer.getTeam1Score() != null && answer.getTeam2Score() != null) participate(answer);
        });
        getBinding().recyclerView.setVisibility(View.GONE);
    }

    private static Integer score(EditText input) {
        String text = String.valueOf(input.getText());
        // Only one to three digits are accepted. For example, "7" gives 7 and "042" gives 42,
        // while "", "-1", "1000" and "3a" all give null.
        return text.matches("\\d{1,3}") ? Integer.valueOf(text) : null;
    }
}
