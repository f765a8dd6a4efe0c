/*
 * Adapter for poll answers that are shown as images. For every row it builds the same holder type,
 * picked by the answered flag fixed at construction. GamePollImgAnsweredHolder shows results and
 * GamePollImgNotAnsweredHolder allows selection. Each holder receives the adapter itself and reads
 * the game, the poll, the update listener and the shared selection map through the getters.
 */
package com.pelnotro.label.gui.screens.games.adapter.poll;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Answer;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.Poll;
import com.pelnotro.label.databinding.GamePollImgAnsweredItemBinding;
import com.pelnotro.label.databinding.GamePollImgNotAnsweredItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.screens.games.adapter.OnGameUpdatedListener;
import com.pelnotro.label.gui.screens.games.holder.poll.GamePollImgAnsweredHolder;
import com.pelnotro.label.gui.screens.games.holder.poll.GamePollImgNotAnsweredHolder;

import java.util.LinkedHashMap;

/**
 * The image answers of a poll. Rows show the results once the user answered or the game closed; before that a row
 * can be selected (one at a time) and confirmed.
 */
public class GamePollImgAdapter extends BaseAdapter<Answer> {

    private final Game game;
    private final Poll poll;
    /**
     * Set by the screen from the poll being responded or expired. It never changes afterwards, so
     * a newly answered poll needs a new adapter.
     */
    private final boolean answered;
    private final OnGameUpdatedListener listener;
    /**
     * Selection shared by all image rows, keyed by answer id. Insertion order is kept, so the last
     * entry is the latest selection.
     */
    private final LinkedHashMap<String, Answer> selectedItems = new LinkedHashMap<>();

    public GamePollImgAdapter(Game game, Poll poll, boolean answered, OnGameUpdatedListener listener) {
        // The rows are the poll's answer list itself. GamePollScreen only builds this adapter
        // after checking that list is not null.
        super(poll.getAnswers());
        this.game = game;
        this.poll = poll;
        this.answered = answered;
        this.listener = listener;
    }

    public Game getGame() {
        return game;
    }

    public Poll getPoll() {
        return poll;
    }

    public OnGameUpdatedListener getListener() {
        return listener;
    }

    /**
     * Returns the live map, so changes made by holders are seen by every row the next time the
     * adapter rebinds.
     */
    public LinkedHashMap<String, Answer> getSelectedItems() {
        return selectedItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The answered flag alone picks the holder type for every row. The view type is not used.
        return answered ? new GamePollImgAnsweredHolder(GamePollImgAnsweredItemBinding.inflate(inflater, parent, false), this)
                : new GamePollImgNotAnsweredHolder(GamePollImgNotAnsweredItemBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by the holder's class. The else branch can only receive the
        // not-answered holder created above.
        if (holder instanceof GamePollImgAnsweredHolder) ((GamePollImgAnsweredHolder) holder).bind(getItems().get(position));
        else ((GamePollImgNotAnsweredHolder) holder).bind(getItems().get(position));
    }
}
