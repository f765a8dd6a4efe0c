/*
 * Binds each item to a row of the general list layout. onCreateViewHolder inflates a RowHolder.
 * onBindViewHolder applies the restricted overlay, lets the RowBinder fill the row, then sets a
 * click that passes the item to the listener. Items come from BaseAdapter through getItems.
 */
package com.pelnotro.label.gui.fragments.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;

import java.util.List;

/**
 * A list of rows with an image, a title and a subtitle, filled by the binder; restricted items
 * get the restricted overlay. A tap hands the item to the listener.
 */
public class GeneralListAdapter<T> extends BaseAdapter<T> {

    public interface RowBinder<T> {
        void bind(T item, GeneralListItemBinding binding);
    }

    private final RowBinder<T> binder;
    private final OnItemClickListener<T> listener;

    public GeneralListAdapter(List<T> items, RowBinder<T> binder, OnItemClickListener<T> listener) {
        super(items);
        this.binder = binder;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(GeneralListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is looked up by the bound position and captured in the click lambda below.
        T item = getItems().get(position);
        // The cast holds because onCreateViewHolder creates only RowHolder, whatever the viewType.
        RowHolder rowHolder = (RowHolder) holder;
        // The overlay is applied first and the binder runs after it, so the binder's changes come
        // last on the row.
        rowHolder.addRestrictedContent(item, rowHolder.getBinding().generalRestrictedContent.restrictedContent);
        binder.bind(item, rowHolder.getBinding());
        // Set on every bind, so a recycled row opens its current item rather than the one it
        // showed before.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    static class RowHolder extends BaseHolder<GeneralListItemBinding, GeneralListAdapter<?>> {
        RowHolder(GeneralListItemBinding binding, GeneralListAdapter<?> adapter) {
            super(binding, adapter);
        }
    }
}
