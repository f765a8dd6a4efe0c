/*
 * Shows MVP answers, one row each with the answer's picture, a cleaned last name, its vote count
 * and a vote label. The adapter also holds the MVP these answers belong to: onUpdate replaces it
 * together with the items, and getMvp hands it back. A row click passes its answer to the listener
 * when one is set.
 */
package com.pelnotro.label.gui.fragments.menu.nav_games.data.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.MVP;
import com.telranor.sdk.model.MVPAnswer;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GameMvpPlayerItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;

import java.util.List;

/**
 * The MVP candidates after the leader, side by side: picture, last name and votes.
 */
public class GameMvpAnswersAdapter extends BaseAdapter<MVPAnswer> {

    /**
     * Not final, because onUpdate swaps it along with the list so the MVP and its answers stay in
     * step.
     */
    private MVP mvp;
    private final OnItemClickListener<MVPAnswer> listener;

    public GameMvpAnswersAdapter(MVP mvp, List<MVPAnswer> items, OnItemClickListener<MVPAnswer> listener) {
        super(items);
        this.mvp = mvp;
        this.listener = listener;
    }

    public void onUpdate(MVP mvp, List<MVPAnswer> items) {
        this.mvp = mvp;
        onUpdate(items);
    }

    public MVP getMvp() {
        return mvp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row root.
        return new RecyclerView.ViewHolder(GameMvpPlayerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binding is rebuilt from the item view on every bind instead of being kept in the
        // holder.
        GameMvpPlayerItemBinding binding = GameMvpPlayerItemBinding.bind(holder.itemView);
        MVPAnswer answer = getItems().get(position);
        // A null count is treated as 0, which shows "-" and selects the zero plural form.
        int count = answer.getCount() != null ? answer.getCount() : 0;
        AppImage.getInstance().image(answer.getMug(), binding.itemImage, null, false);
        // The regex strips a leading number-and-dash prefix, so "10- Smith" becomes "Smith"; a
        // null last name becomes empty.
        binding.itemName.setText(AppEncode.decode(answer.getLastName() != null ? answer.getLastName().replaceAll("^[0-9]+- *", "") : ""));
        binding.itemVotes.setText(count > 0 ? String.valueOf(count) : "-");
        // The count's digits are removed from the plural text and the result is trimmed, so with
        // count 3 and "3 votes" the label reads "votes".
        binding.itemVotesLabel.setText(holder.itemView.getResources().getQuantityString(R.plurals.game_mvp_votes, count, count).replace(String.valueOf(count), "").trim());
        // The divider is hidden under the last row only; with 4 answers that is position 3.
        binding.itemDivider.itemDivider.setVisibility(position == getItemCount() - 1 ? android.view.View.GONE : android.view.View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(answer);
        });
    }
}
