/*
 * Shows a poll. It reads the Poll details, sets the translated question and a status line, and
 * builds the list with one of two adapters. If any answer carries an image, GamePollImgAdapter is
 * used in a two-column grid; otherwise GamePollTxtAdapter is used in a vertical list. Both
 * adapters are told whether to show results and report server updates back to onGameUpdated.
 */
package com.pelnotro.label.gui.screens.games;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.telranor.sdk.model.Answer;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Poll;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.games.adapter.poll.GamePollImgAdapter;
import com.pelnotro.label.gui.screens.games.adapter.poll.GamePollTxtAdapter;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.language.AppTranslate;

/**
 * Poll: the answers (images in a grid when they have images, else text); once answered (or
 * closed) each answer's share of the votes.
 */
public class GamePollScreen extends GameBaseScreen {

    public static void openScreen(Game game, AwsAnalyticsParams params) {
        ActivityUtils.startActivity(getIntent(GamePollScreen.class, game, params));
    }

    @Override
    protected void onGame(Game game) {
        // The work is in addPoll, so that a subclass can draw a Poll it obtains some other way.
        addPoll(game, getDetails(game, Poll.class));
    }

    /**
     * Nothing is drawn when the poll or its answer list is missing.
     */
    protected void addPoll(Game game, Poll poll) {
        if (poll == null || poll.getAnswers() == null) return;
        boolean expired = poll.getEndsAt() != null && poll.getEndsAt() < System.currentTimeMillis();
        // Results are shown both after the user answers and after the poll ends unanswered. A
        // missing end time never counts as expired.
        boolean answered = poll.isResponded() || expired;
        getBinding().itemTitle.setText(AppTranslate.getInstance().getTranslatedValue(poll.getQuestionTextTranslations(), poll.getQuestionText()));
        getBinding().itemInfo.setText(poll.isResponded() ? R.string.game_answered : expired ? R.string.game_expired : R.string.game_play);
        boolean images = false;
        // A single answer with a non-empty image is enough to switch the whole poll to the image
        // grid. For example, three text answers and one image answer give the grid.
        for (Answer answer : poll.getAnswers()) images |= !TextUtils.isEmpty(answer.getImage());
        if (images) {
            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            getBinding().recyclerView.setAdapter(new GamePollImgAdapter(game, poll, answered, this::onGameUpdated));
        } else {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
            getBinding().recyclerView.setAdapter(new GamePollTxtAdapter(game, poll, answered, this::onGameUpdated));
        }
    }
}
