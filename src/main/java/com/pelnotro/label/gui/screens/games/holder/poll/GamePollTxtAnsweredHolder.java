/*
 * Renders one text-only poll answer once results are shown. The row shows a progress bar filled to
 * the answer's share of all votes, the translated answer text and a localized percentage line. Bar
 * colors and text colors depend on answer.getResponded(): primary color and white text for the
 * user's own choice, neutral colors for the others. The share is computed from the counts of every
 * answer in the adapter's poll.
 */
package com.pelnotro.label.gui.screens.games.holder.poll;

import android.graphics.Color;

import com.telranor.sdk.model.Answer;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Poll;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GamePollTxtAnsweredItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameBaseHolder;
import com.pelnotro.label.gui.screens.games.adapter.poll.GamePollTxtAdapter;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

/**
 * Poll Text Answered Holder
 */
public class GamePollTxtAnsweredHolder extends GameBaseHolder<GamePollTxtAnsweredItemBinding, GamePollTxtAdapter> {

    public GamePollTxtAnsweredHolder(GamePollTxtAnsweredItemBinding binding, GamePollTxtAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Hands the updated game to the adapter's listener when one is set; with no listener the
     * update stops here.
     */
    @Override
    public void onGameUpdated(Game game) {
        if (getAdapter().getListener() != null) {
            // Notify the adapter listener
            getAdapter().getListener().onUpdated(game);
        }
    }

    public void bind(Answer answer) {
        // The float share is truncated to an int, so 1 vote out of 3 gives 33.33 and displays 33.
        int percent = (int) getAnswerPercent(getAdapter().getPoll(), answer);
        getBinding().itemProgress.setProgress(percent);
        // For the user's choice, the second bar color is the primary color passed through
        // AppUtils.adjustAlpha with 200; other answers get two neutral colors.
        getBinding()
                .itemProgress
                .setColors(
                        answer.getResponded() ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_300),
                        answer.getResponded() ?
                                AppUtils.adjustAlpha(GlobalBRBinding.getPrimaryColor(), 200) :
                                ColorUtils.getColor(R.color.neutral_50));
        // The text is taken from the translations through AppTranslate, with the plain text also
        // supplied, and is then decoded by AppEncode before display.
        String name = AppTranslate.getInstance().getTranslatedValue(answer.getTextTranslations(), answer.getText());
        getBinding().itemAnswer.setText(AppEncode.decode(name));
        getBinding()
                .itemAnswer
                .setTextColor(
                        answer.getResponded() ?
                                Color.WHITE :
                                ColorUtils.getColor(R.color.neutral_700));
        String info;
        // The template is chosen by whether this is the user's choice and whether its count is
        // exactly 1. The percent is passed as preformatted text, so 33 becomes "33%".
        if (answer.getResponded() && answer.getCount() == 1)
            info =
                    String.format(
                            Locale.getDefault(),
                            getBaseScreen().getString(R.string.game_poll_only_your_answer),
                            MessageFormat.format("{0}%", percent));
        else if (answer.getResponded()) {
            info = String.format(Locale.getDefault(),
                    getBaseScreen().getString(R.string.game_poll_your_answer),
                    MessageFormat.format("{0}%", percent));
        }
        else {
            info = String.format(Locale.getDefault(),
                    getBaseScreen().getString(R.string.game_poll_other_answer),
                    MessageFormat.format("{0}%", percent));
        }
        getBinding().itemInfo.setText(info);
        getBinding()
                .itemInfo
                .setTextColor(
                        answer.getResponded() ?
                                Color.WHITE :
                                ColorUtils.getColor(R.color.neutral_500));
    }

    /**
     * Adds up the counts of all the poll's answers and returns this answer's count as a percentage
     * of that total. With counts 3 and 1, the first answer gives 75.
     */
    private float getAnswerPercent(Poll poll, Answer answer) {
        List<Answer> answers = poll.getAnswers();
        int total = 0;
        for (int i = 0; i < answers.size(); i++)
            total += answers.get(i).getCount();
        return (float) answer.getCount() / total * 100;
    }

}
