/*
 * Binds one text answer of a poll the user has not answered yet, with the selection held in the
 * adapter's shared map of selected answers. A row tap selects its answer only while nothing is
 * selected, and that row then shows its confirm bar. Cancel empties the map, and confirm sends the
 * answer through pollParticipateAction, then empties it. Each change redraws the whole list with
 * notifyDataSetChanged, so every row rereads the map in bind.
 */
package com.pelnotro.label.gui.screens.games.holder.poll;

import android.view.View;

import com.telranor.sdk.model.Answer;
import com.telranor.sdk.model.Game;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GamePollTxtNotAnsweredItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameBaseHolder;
import com.pelnotro.label.gui.screens.games.adapter.poll.GamePollTxtAdapter;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ColorUtils;
import com.google.common.collect.Iterables;

import java.util.Map;

/**
 * Poll Text Not Answered Holder: a text answer that can be selected and confirmed
 */
public class GamePollTxtNotAnsweredHolder extends GameBaseHolder<GamePollTxtNotAnsweredItemBinding, GamePollTxtAdapter> {

    /**
     * Row for a text poll answer in the not-answered state. Selection is kept in the adapter's
     * map keyed by answer id.
     */
    public GamePollTxtNotAnsweredHolder(GamePollTxtNotAnsweredItemBinding binding, GamePollTxtAdapter adapter) {
        super(binding, adapter);
    }

    @Override
    public void onGameUpdated(Game game) {
        // The listener is optional; without one the updated game is dropped here.
        if (getAdapter().getListener() != null) {
            // Notify the adapter listener
            getAdapter().getListener().onUpdated(game);
        }
    }

    public void bind(Answer answer) {
        String name = AppTranslate.getInstance().getTranslatedValue(answer.getTextTranslations(), answer.getText());
        getBinding().itemAnswer.setText(AppEncode.decode(name));
        // The selected answer is drawn in the primary colour and every other answer in the neutral
        // grey.
        getBinding()
                .itemAnswer
                .setTextColor(
                        getAdapter().getSelectedItems().containsKey(answer.getId()) ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_700));
        if (!getAdapter().getSelectedItems().isEmpty()) {
            // Row taps here add an answer only to an empty map, so the last entry is the single
            // chosen answer and only its row shows the confirm bar.
            Map.Entry<?, Answer> listLast = Iterables.getLast(getAdapter().getSelectedItems().entrySet());
            Answer selected = listLast.getValue();
            getBinding()
                    .itemConfirmParent
                    .setVisibility(answer.getId().equals(selected.getId()) ? View.VISIBLE : View.GONE);
        }
        else {
            getBinding().itemConfirmParent.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled row acts on the answer it now
        // shows, not on an earlier one.
        getBinding().itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter().getSelectedItems().clear();
                getAdapter().notifyDataSetChanged();
            }
        });
        getBinding().itemConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only if the poll is not expired and not yet answered
                if (!isExpired(getAdapter().getPoll()) && !getAdapter().getPoll().isResponded()) {
                    // The poll state is checked again at confirm time because it can change
                    // between selecting and confirming.
                    pollParticipateAction(getAdapter().getGame(), getAdapter().getPoll(), answer);
                    getAdapter().getSelectedItems().clear();
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only if the poll is not expired and not yet answered
                if (!isExpired(getAdapter().getPoll()) && !getAdapter().getPoll().isResponded()) {
                    // A tap while another answer is selected does nothing, so the user must cancel
                    // before picking a different answer.
                    if (getAdapter().getSelectedItems().isEmpty()) {
                        getAdapter().getSelectedItems().clear();
                        getAdapter().getSelectedItems().put(answer.getId(), answer);
                        getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
