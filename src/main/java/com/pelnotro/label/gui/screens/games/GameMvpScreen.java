/*
 * Shows an MVP vote. It sets a translated question as the title and a status line, then hands the
 * candidates to GameMvpAdapter. The adapter shows result rows once the user has voted or the vote
 * has ended, and selectable rows before that. Results coming back from the server reach
 * onGameUpdated through the adapter's listener.
 */
package com.pelnotro.label.gui.screens.games;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.MVP;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.games.adapter.mvp.GameMvpAdapter;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.language.AppTranslate;

/**
 * MVP vote: the candidates; once voted (or closed) the results with the counts.
 */
public class GameMvpScreen extends GameBaseScreen {

    public static void openScreen(Game game, AwsAnalyticsParams params) {
        ActivityUtils.startActivity(getIntent(GameMvpScreen.class, game, params));
    }

    @Override
    protected void onGame(Game game) {
        MVP mvp = getDetails(game, MVP.class);
        if (mvp == null) return;
        // A missing end time never counts as expired. Otherwise the game is expired as soon as its
        // end is earlier than now.
        boolean expired = mvp.getEndsAt() != null && mvp.getEndsAt() < System.currentTimeMillis();
        getBinding().itemTitle.setText(AppTranslate.getInstance().getTranslatedValue(mvp.getQuestionTextTranslations(), mvp.getQuestionText()));
        // Answered takes precedence: a vote the user made reads as answered even after it has
        // ended.
        getBinding().itemInfo.setText(mvp.isResponded() ? R.string.game_answered : expired ? R.string.game_expired : R.string.game_play);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Whether the rows show results is fixed when the adapter is built. A later answer takes
        // effect through onGameUpdated, which the adapter is given as its listener.
        getBinding().recyclerView.setAdapter(new GameMvpAdapter(game, mvp, mvp.isResponded() || expired, this::onGameUpdated));
    }
}
