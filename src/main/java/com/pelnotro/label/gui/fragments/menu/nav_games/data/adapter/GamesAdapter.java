/*
 * Shows a mixed list of sponsor objects and games, picking a row layout for each item.
 * getItemViewType sends any non-Game item to the sponsor row and sends a Game to MVP, poll, quiz
 * or other by its type string. onCreateViewHolder builds the matching holder, and onBindViewHolder
 * dispatches on the holder's class. Game holders get the adapter itself, so a game returned after
 * answering comes back through onGameUpdated, which swaps the row in place and redraws it.
 */
package com.pelnotro.label.gui.fragments.menu.nav_games.data.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Raffle;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.databinding.GameMvpItemBinding;
import com.pelnotro.label.databinding.GamePollItemBinding;
import com.pelnotro.label.databinding.GameQuizzItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.common.holder.GeneralSponsorHolder;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameBaseHolder;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameMvpHolder;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GamePollHolder;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.holder.GameQuizzHolder;
import com.pelnotro.label.utils.language.AppTranslate;

import java.util.List;

/**
 * Game rows (MVP, poll, quiz, and a plain row for the other types) and sponsor rows.
 */
public class GamesAdapter extends BaseAdapter<Object> {
    /**
     * View type ids. The default branch of onCreateViewHolder is the one that handles OTHER.
     */
    private static final int SPONSOR = 0, MVP = 1, POLL = 2, QUIZZ = 3, OTHER = 4;

    /**
     * Handed to the MVP, poll and quiz holders on bind; the other-type holder is not given it.
     */
    private final OnItemClickListener<Game> listener;

    public GamesAdapter(List<Object> items, OnItemClickListener<Game> listener) {
        super(items);
        this.listener = listener;
    }

    /** Puts the game sent back by the server in place of the row with the same id. */
    public void onGameUpdated(Game game) {
        // The loop does not stop at the first match, so every row with that id is replaced. The
        // game and its id must be non-null, since getId().equals is called on them.
        for (int i = 0; i < getItems().size(); i++) {
            // The instanceof check skips sponsor rows, so only games are compared.
            if (getItems().get(i) instanceof Game && game.getId().equals(((Game) getItems().get(i)).getId())) {
                getItems().set(i, game);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        // Any item that is not a Game, not only a sponsor, is drawn as a sponsor row.
        if (!(item instanceof Game)) return SPONSOR;
        String type = ((Game) item).getType();
        // GameType.POOL maps to the POLL row. Every type other than MVP, POOL and QUIZZ falls
        // through to OTHER.
        return GameType.MVP.getType().equals(type) ? MVP : GameType.POOL.getType().equals(type) ? POLL : GameType.QUIZZ.getType().equals(type) ? QUIZZ : OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case SPONSOR:
                return GeneralSponsorHolder.create(parent);
            case MVP:
                return new GameMvpHolder(GameMvpItemBinding.inflate(inflater, parent, false), this);
            case POLL:
                return new GamePollHolder(GamePollItemBinding.inflate(inflater, parent, false), this);
            case QUIZZ:
                return new GameQuizzHolder(GameQuizzItemBinding.inflate(inflater, parent, false), this);
            default:
                // The other-type row reuses the quiz item layout and fills only part of it.
                return new GameOtherHolder(GameQuizzItemBinding.inflate(inflater, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // getItemViewType chose the holder from this same item, so the (Game) casts hold for every
        // non-sponsor row.
        if (holder instanceof GeneralSponsorHolder) ((GeneralSponsorHolder) holder).bind(item);
        else if (holder instanceof GameMvpHolder) ((GameMvpHolder) holder).bind((Game) item, listener);
        else if (holder instanceof GamePollHolder) ((GamePollHolder) holder).bind((Game) item, listener);
        else if (holder instanceof GameQuizzHolder) ((GameQuizzHolder) holder).bind((Game) item, listener);
        else ((GameOtherHolder) holder).bind((Game) item);
    }

    /** A prediction, line-up or raffle row: its title and the action that opens it. */
    private static class GameOtherHolder extends GameBaseHolder<GameQuizzItemBinding, GamesAdapter> {

        GameOtherHolder(GameQuizzItemBinding binding, GamesAdapter adapter) {
            super(binding, adapter);
        }

        @Override
        public void onGameUpdated(Game game) {
            // Hands the returned game to the adapter, which replaces the matching row.
            getAdapter().onGameUpdated(game);
        }

        void bind(Game game) {
            // A raffle's title comes from its details, parsed from their string form into a Raffle
            // and passed through AppTranslate with its translations and plain title. Other types
            // show the prediction label for a prediction and the line-up label otherwise.
            if (GameType.RAFFLE.getType().equals(game.getType())) {
                Raffle raffle = new com.google.gson.Gson().fromJson(String.valueOf(game.getDetails()), Raffle.class);
                getBinding().itemType.setText(AppTranslate.getInstance().getTranslatedValue(raffle.getTitleTranslations(), raffle.getTitle()));
            } else getBinding().itemType.setText(GameType.PREDICTION.getType().equals(game.getType()) ? R.string.game_type_prediction : R.string.game_type_lineup);
            // This row shows no image, so the quiz layout's image view is hidden.
            getBinding().itemImage.setVisibility(android.view.View.GONE);
            addRestrictedContent(game, getBinding().generalRestrictedContent.restrictedContent);
            // The action view shows answered, expired or play, and the next call makes the same
            // view open the game's screen.
            addActionStatus(game, getBinding().itemAction);
            addLaunchGame(game, getBinding().itemAction);
        }
    }
}
