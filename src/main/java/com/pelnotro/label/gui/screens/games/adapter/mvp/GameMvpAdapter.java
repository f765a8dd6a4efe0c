/*
 * Adapter for the candidates of an MVP vote. It hands each row to one of two holder types. Which
 * type is used depends on the answered flag fixed at construction: results rows, or rows that can
 * be selected. Each holder receives the adapter itself, and through its getters reads the game,
 * the MVP, the update listener and the shared selection map.
 */
package com.pelnotro.label.gui.screens.games.adapter.mvp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.MVPAnswer;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.MVP;
import com.pelnotro.label.databinding.GameMvpAnsweredItemBinding;
import com.pelnotro.label.databinding.GameMvpNotAnsweredItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.screens.games.adapter.OnGameUpdatedListener;
import com.pelnotro.label.gui.screens.games.holder.mvp.GameMvpAnsweredHolder;
import com.pelnotro.label.gui.screens.games.holder.mvp.GameMvpNotAnsweredHolder;

import java.util.LinkedHashMap;

/**
 * The MVP candidates of a vote. Rows show the results once the user answered or the game closed; before that a row
 * can be selected (one at a time) and confirmed.
 */
public class GameMvpAdapter extends BaseAdapter<MVPAnswer> {

    private final Game game;
    private final MVP mvp;
    /**
     * True when the rows should show results. It applies to every row for the whole life of the
     * adapter.
     */
    private final boolean answered;
    private final OnGameUpdatedListener listener;
    /**
     * The selection shared by all rows, keyed by answer id. The linked map keeps insertion order,
     * so its last entry is the most recent selection.
     */
    private final LinkedHashMap<String, MVPAnswer> selectedItems = new LinkedHashMap<>();

    public GameMvpAdapter(Game game, MVP mvp, boolean answered, OnGameUpdatedListener listener) {
        // The rows are the MVP's own answer list, in the order the server gave them.
        super(mvp.getAnswers());
        this.game = game;
        this.mvp = mvp;
        this.answered = answered;
        this.listener = listener;
    }

    public Game getGame() {
        return game;
    }

    public MVP getMvp() {
        return mvp;
    }

    public OnGameUpdatedListener getListener() {
        return listener;
    }

    /**
     * Returns the live map, not a copy, so a holder that changes it changes the adapter's
     * selection. Rows only redraw after the adapter is notified.
     */
    public LinkedHashMap<String, MVPAnswer> getSelectedItems() {
        return selectedItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row gets the same holder type. The view type argument is ignored because the
        // answered flag alone decides the type.
        return answered ? new GameMvpAnsweredHolder(GameMvpAnsweredItemBinding.inflate(inflater, parent, false), this)
                : new GameMvpNotAnsweredHolder(GameMvpNotAnsweredItemBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bind runs. Since all holders come from
        // onCreateViewHolder above, the else branch always gets a not-answered holder.
        if (holder instanceof GameMvpAnsweredHolder) ((GameMvpAnsweredHolder) holder).bind(getItems().get(position));
        else ((GameMvpNotAnsweredHolder) holder).bind(getItems().get(position));
    }
}
