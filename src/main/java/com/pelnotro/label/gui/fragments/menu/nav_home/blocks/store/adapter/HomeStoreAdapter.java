/*
 * Shows the products of the store block, one HomeStoreItem per product, each bound with the block,
 * its product and the shared click listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.store.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.ShopProduct;
import com.pelnotro.label.databinding.HomeStoreItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.store.holder.HomeStoreItem;

import java.util.List;

/**
 * Items of the home store block.
 */
public class HomeStoreAdapter extends BaseAdapter<ShopProduct> {

    private final HomePageStructureBlock block;
    private final OnItemClickListener<ShopProduct> listener;

    public HomeStoreAdapter(RecyclerView recyclerView, HomePageStructureBlock block, List<ShopProduct> items, OnItemClickListener<ShopProduct> listener) {
        // The block and listener are fixed for the adapter's life, so a changed block needs a new
        // adapter, as HomeListBlock creates on each bind.
        super(recyclerView, items);
        this.block = block;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type with no getItemViewType override: every row is a
        // HomeStoreItem.
        return new HomeStoreItem(HomeStoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeStoreItem) holder).bind(block, getItems().get(position), listener);
    }
}
