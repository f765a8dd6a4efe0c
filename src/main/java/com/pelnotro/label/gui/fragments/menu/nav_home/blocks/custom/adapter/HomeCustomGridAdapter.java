/*
 * Lists the items of a custom grid block as cells, each bound with the block, its item and the
 * shared click listener. onUpdate swaps the block and the items together.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.CustomBlockItem;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.databinding.HomeCustomGridChildBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.holder.HomeCustomGridHolder;

import java.util.List;

/**
 * Cells of a custom grid block.
 */
public class HomeCustomGridAdapter extends BaseAdapter<CustomBlockItem> {

    /**
     * Not final, because onUpdate replaces it. Every cell reads its styling from the current
     * block.
     */
    private HomePageStructureBlock block;
    private final OnItemClickListener<CustomBlockItem> listener;

    public HomeCustomGridAdapter(RecyclerView recyclerView, HomePageStructureBlock block, List<CustomBlockItem> items, OnItemClickListener<CustomBlockItem> listener) {
        super(recyclerView, items);
        this.block = block;
        this.listener = listener;
    }

    public void onUpdate(HomePageStructureBlock block, List<CustomBlockItem> items) {
        // The block is set before the items, so cells rebound by the item update use the new
        // block.
        this.block = block;
        onUpdate(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type: every cell is a HomeCustomGridHolder.
        return new HomeCustomGridHolder(HomeCustomGridChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeCustomGridHolder) holder).bind(block, getItems().get(position), listener);
    }
}
