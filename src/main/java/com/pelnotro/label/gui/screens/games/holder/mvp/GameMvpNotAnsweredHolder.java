/*
 * Renders one MVP candidate row while voting is still open. The adapter's selected-items map holds
 * the selection state that all rows share. Tapping a row selects it only when nothing is selected
 * yet, and the selected row then shows a confirm/cancel panel. Cancel clears the selection;
 * confirm sends the vote through mvpParticipateAction and then clears it. After each change the
 * adapter is asked to rebind its rows, so colors and panels are redrawn from the map.
 */
package com.pelnotro.label.gui.screens.games.holder.mvp;

import android.view.View;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.MVPAnswer;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GameMvpNotAnsweredItemBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameBaseHolder;
import com.pelnotro.label.gui.screens.games.adapter.mvp.GameMvpAdapter;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ColorUtils;
import com.google.common.collect.Iterables;

import java.text.MessageFormat;
import java.util.Map;

/**
 * MVP Not Answered Holder
 */
public class GameMvpNotAnsweredHolder extends GameBaseHolder<GameMvpNotAnsweredItemBinding, GameMvpAdapter> {

    public GameMvpNotAnsweredHolder(GameMvpNotAnsweredItemBinding binding, GameMvpAdapter adapter) {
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

    /**
     * Runs on every rebind. Colors follow whether this answer's id is in the selected-items map,
     * not the answer's responded flag. The three click listeners are replaced on each call, so
     * they always capture the answer currently bound to this recycled view.
     */
    public void bind(MVPAnswer answer) {
        getBinding().itemParent
                .setStrokeColor(
                        getAdapter().getSelectedItems().containsKey(answer.getId()) ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_300));
        AppImage.getInstance().image(answer.getMug(), getBinding().itemAnswerImage, null, false);
        // Missing name parts become empty strings; each part then loses a leading prefix such as
        // "7- ", and the parts are joined last name first.
        String lastName = "";
        String firstName = "";
        if (answer.getLastName() != null)
            lastName = answer.getLastName();
        if (answer.getFirstName() != null)
            firstName = answer.getFirstName();
        String name =
                MessageFormat.format(
                        "{0} {1}",
                        lastName.replaceAll("^[0-9]+- *", ""),
                        firstName.replaceAll("^[0-9]+- *", ""));
        getBinding().itemAnswer.setText(AppEncode.decode(name));
        getBinding()
                .itemAnswer
                .setTextColor(
                        getAdapter().getSelectedItems().containsKey(answer.getId()) ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_700));
        // A null count is shown as zero. Unlike the answered row, the user's own pick shows its
        // count unchanged, with no minus one.
        int count = answer.getCount() != null ? answer.getCount() : 0;
        getBinding().itemInfo.setText(
                answer.getResponded() ?
                        getBaseScreen().getResources().getQuantityString(R.plurals.game_mvp_your_answer, count, count) :
                        getBaseScreen().getResources().getQuantityString(R.plurals.game_mvp_votes, count, count));
        getBinding()
                .itemInfo
                .setTextColor(
                        getAdapter().getSelectedItems().containsKey(answer.getId()) ?
                                GlobalBRBinding.getPrimaryColor() :
                                ColorUtils.getColor(R.color.neutral_500));
        // The confirm panel appears only on the row whose id matches the last entry in the map. A
        // row can be selected only when the map is empty, so that entry is the single selected
        // row. Every other row hides the panel, and so does every row when nothing is selected.
        if (!getAdapter().getSelectedItems().isEmpty()) {
            Map.Entry<?, MVPAnswer> listLast = Iterables.getLast(getAdapter().getSelectedItems().entrySet());
            MVPAnswer selected = listLast.getValue();
            getBinding()
                    .itemConfirmParent
                    .setVisibility(answer.getId().equals(selected.getId()) ? View.VISIBLE : View.GONE);
        }
        else {
            getBinding().itemConfirmParent.setVisibility(View.GONE);
        }
        // Cancel empties the shared map and rebinds, which hides the panel and restores neutral
        // colors on every row.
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
                // Only if the MVP vote is not expired and not yet answered
                if (!isExpired(getAdapter().getMvp()) && !getAdapter().getMvp().isResponded()) {
                    // The vote is sent before the selection is cleared, and the rebind that
                    // follows hides the panel. If the MVP vote is expired or already answered, the
                    // tap does nothing and the selection remains.
                    mvpParticipateAction(getAdapter().getGame(), getAdapter().getMvp(), answer);
                    getAdapter().getSelectedItems().clear();
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only if the MVP vote is not expired and not yet answered
                if (!isExpired(getAdapter().getMvp()) && !getAdapter().getMvp().isResponded()) {
                    // A tap cannot move an existing selection to another row; the user must cancel
                    // first.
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
