/*
 * Shows a lineup game and, while it is still open, lets the user pick players and send them.
 * onGame reads the Lineup details, decides whether the game is open, and fills the title, the info
 * line, the confirm button and the list. The picked list is shared by the screen and its inner
 * adapter. Row taps change it and redraw the "picked of max" count, and the confirm button sends a
 * copy of it in a LineupResponse through participate. Once the game is closed, the list shows the
 * players already sent, all checked and disabled.
 */
package com.pelnotro.label.gui.screens.games;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Lineup;
import com.telranor.sdk.model.LineupResponse;
import com.telranor.sdk.model.Player;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.date.AppDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lineup game: while open (unpaid, not ended, not cancelled) the players to pick, up to the
 * game's number, and sent; once answered or closed the players sent.
 */
public class GameLineupScreen extends GameBaseScreen {

    /**
     * Players picked so far, in tap order. The adapter writes to it and the confirm button reads
     * it. It never holds more than the game's player count, because a tap adds only while the size
     * is below max.
     */
    private final List<Player> picked = new ArrayList<>();

    public static Intent getOpenScreen(Game game, AwsAnalyticsParams params) {
        return getIntent(GameLineupScreen.class, game, params);
    }

    @Override
    protected void onGame(Game game) {
        // Without Lineup details nothing is drawn, and the screen keeps whatever it showed before.
        Lineup details = getDetails(game, Lineup.class);
        if (details == null) return;
        // A missing event info, or a cancelled flag that is null or false, counts as not
        // cancelled.
        boolean cancelled = details.getEventInfo() != null && Boolean.TRUE.equals(details.getEventInfo().getIsCancelled());
        // Open needs all four conditions: not responded, not paid, not cancelled, and the current
        // time before the corrected end time. A missing end time is handed to
        // AppDate.getCorrectDate as 0.
        boolean open = !details.getResponded() && !details.getPaid() && !cancelled
                && System.currentTimeMillis() < AppDate.getCorrectDate(details.getEndsAt() != null ? details.getEndsAt() : 0);
        // A missing player count becomes 0. No tap can then add a player, and confirm does nothing
        // because the list stays empty.
        int max = details.getNumPlayers() != null ? details.getNumPlayers() : 0;
        // Each call starts from no picks, so a game that is drawn again never keeps selections
        // from the earlier list.
        picked.clear();
        getBinding().itemTitle.setText(R.string.game_type_lineup);
        // A closed game that has a response reads as answered. Any other closed game (paid,
        // cancelled or past its end) reads as expired.
        if (!open) getBinding().itemInfo.setText(details.getResponded() ? R.string.game_answered : R.string.game_expired);
        else drawCount(max);
        getBinding().itemAction.setVisibility(open ? View.VISIBLE : View.GONE);
        getBinding().itemAction.setText(R.string.game_confirm);
        getBinding().itemAction.setOnClickListener(v -> {
            // An empty pick sends nothing, so the user must pick at least one player.
            if (picked.isEmpty()) return;
            LineupResponse response = new LineupResponse();
            // A new list is sent, so taps made after sending do not change the response object.
            response.setPlayers(new ArrayList<>(picked));
            participate(response);
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // While open, the rows are the candidate answers. When closed, they are the players in the
        // stored response, or null when there is no response.
        getBinding().recyclerView.setAdapter(new PlayersAdapter(open ? details.getAnswers()
                : details.getResponse() != null ? details.getResponse().getPlayers() : null, open, max));
    }

    /**
     * The header string gets the picked count, then the maximum. For example, 2 picked of 5 fills
     * it with 2 and 5.
     */
    private void drawCount(int max) {
        getBinding().itemInfo.setText(String.format(Locale.getDefault(), getString(R.string.home_header_lineup), picked.size(), max));
    }

    /** The players, checked when picked (all checked once sent); a tap picks or unpicks while open. */
    private class PlayersAdapter extends BaseAdapter<Player> {

        private final boolean open;
        private final int max;

        PlayersAdapter(List<Player> players, boolean open, int max) {
            super(players);
            this.open = open;
            this.max = max;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Player player = getItems().get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(String.format("%s %s", player.getFirstName(), player.getLastName()));
            // When the game is closed, every row is checked. While open, a row is checked only if
            // its player is in the picked list.
            row.setChecked(!open || picked.contains(player));
            row.setEnabled(open);
            row.setOnClickListener(v -> {
                // remove returns true when the player was already picked, so that tap unpicks.
                // Otherwise the player is added only below max. With max 3 and 3 picked, tapping a
                // fourth player changes nothing. Every row is then rebound and the count redrawn.
                if (!picked.remove(player) && picked.size() < max) picked.add(player);
                notifyDataSetChanged();
                drawCount(max);
            });
        }
    }
}
