/*
 * Renders one MVP candidate row in its answered state. The card stroke and background, the name
 * color and the vote line all depend on answer.getResponded(): a highlighted look for the user's
 * own pick and a neutral look for everyone else. The name is built from the last and first name,
 * each stripped of a numeric prefix. Game updates reaching the holder are passed on to the
 * adapter's listener.
 */
package com.pelnotro.label.gui.screens.games.holder.mvp;

import android.graphics.Color;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.MVPAnswer;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GameMvpAnsweredItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameBaseHolder;
import com.pelnotro.label.gui.screens.games.adapter.mvp.GameMvpAdapter;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ColorUtils;

import java.text.MessageFormat;

/**
 * MVP Answered Holder
 */
public class GameMvpAnsweredHolder extends GameBaseHolder<GameMvpAnsweredItemBinding, GameMvpAdapter> {

    public GameMvpAnsweredHolder(GameMvpAnsweredItemBinding binding, GameMvpAdapter adapter) {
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

    public void bind(MVPAnswer answer) {
        getBinding().itemParent
                .setStrokeColor(answer.getResponded() ? GlobalBRBinding.getPrimaryColor() : ColorUtils.getColor(R.color.neutral_300));
        getBinding().itemParent
                .setCardBackgroundColor(answer.getResponded() ? ColorUtils.getColor(R.color.neutral_50) : Color.WHITE);
        AppImage.getInstance().image(answer.getMug(), getBinding().itemAnswerImage, null, false);
        // Missing name parts become empty strings, so the regex and format below never receive
        // null; if both are missing the result is a single space.
        String lastName = "";
        String firstName = "";
        if (answer.getLastName() != null)
            lastName = answer.getLastName();
        if (answer.getFirstName() != null)
            firstName = answer.getFirstName();
        // A leading number-and-hyphen prefix is removed from each part, so "7- Dupont" becomes
        // "Dupont"; the parts are then joined last name first.
        String name =
                MessageFormat.format(
                        "{0} {1}",
                        lastName.replaceAll("^[0-9]+- *", ""),
                        firstName.replaceAll("^[0-9]+- *", ""));
        getBinding().itemAnswer.setText(AppEncode.decode(name));
        getBinding()
                .itemAnswer
                .setTextColor(
                        answer.getResponded() ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_700));
        String info;
        // A null count is treated as zero for the plural lookups below.
        int count = answer.getCount() != null ? answer.getCount() : 0;
        // There are three cases. If the user picked this candidate and the count is 1, a fixed
        // single-answer string is shown. If the user picked it with a higher count, the plural
        // receives count minus one, so count 5 shows 4. Any other candidate shows its full count.
        if (answer.getResponded() && answer.getCount() == 1)
            info = getBaseScreen().getString(R.string.game_mvp_only_your_answer);
        else if (answer.getResponded())
            info = getBaseScreen().getResources().getQuantityString(R.plurals.game_mvp_your_answer, count - 1, count - 1);
        else
            info = getBaseScreen().getResources().getQuantityString(R.plurals.game_mvp_votes, count, count);
        getBinding().itemInfo.setText(info);
        getBinding()
                .itemInfo
                .setTextColor(
                        answer.getResponded() ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_500));
    }

}
