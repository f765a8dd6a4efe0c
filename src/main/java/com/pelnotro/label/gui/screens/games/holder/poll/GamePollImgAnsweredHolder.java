/*
 * Renders one image answer of a poll once results are shown. The row shows the answer image, a
 * progress bar filled to the answer's share of all votes, the translated answer text and a
 * localized line with the percentage. Styling depends on answer.getResponded(): primary-colored
 * bar and white text for the user's own choice, neutral colors otherwise. The share is computed
 * from the counts of every answer in the adapter's poll.
 */
package com.pelnotro.label.gui.screens.games.holder.poll;

import android.graphics.Color;

import com.telranor.sdk.model.Answer;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Poll;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GamePollImgAnsweredItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameBaseHolder;
import com.pelnotro.label.gui.screens.games.adapter.poll.GamePollImgAdapter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

/**
 * Poll Image Answered Holder
 */
public class GamePollImgAnsweredHolder extends GameBaseHolder<GamePollImgAnsweredItemBinding, GamePollImgAdapter> {

    public GamePollImgAnsweredHolder(GamePollImgAnsweredItemBinding binding, GamePollImgAdapter adapter) {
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
        // The stored image reference is turned into a URL by AppAssets before it is loaded.
        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(answer.getImage(), false), getBinding().itemAnswerImage, null, false);
        // The float share is truncated to an int, so 2 votes out of 3 gives 66.67 and displays 66.
        int percent = (int) getAnswerPercent(getAdapter().getPoll(), answer);
        getBinding().itemProgress.setProgress(percent);
        // The bar takes two colors. For the user's choice, the second color is the primary color
        // passed through AppUtils.adjustAlpha with 200; otherwise both colors are neutral.
        getBinding()
                .itemProgress
                .setColors(
                        answer.getResponded() ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_300),
                        answer.getResponded() ?
                                AppUtils.adjustAlpha(GlobalBRBinding.getPrimaryColor(), 200) :
                                ColorUtils.getColor(R.color.neutral_50));
        // The displayed text is taken from the answer's translations through AppTranslate, with
        // the plain text also supplied, and is then passed through AppEncode.decode.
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
        // exactly 1. Each template receives the percent already formatted as text, so 66 becomes
        // "66%".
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
     * of that total. With counts 1, 2 and 1, the first answer gives 25.
     */
    private float getAnswerPercent(Poll poll, Answer answer) {
        List<Answer> answers = poll.getAnswers();
        int total = 0;
        for (int i = 0; i < answers.size(); i++)
            total += answers.get(i).getCount();
        return (float) answer.getCount() / total * 100;
    }

}
