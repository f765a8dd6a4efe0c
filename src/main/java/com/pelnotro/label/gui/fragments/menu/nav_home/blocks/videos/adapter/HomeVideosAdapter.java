/*
 * Shows the videos of the videos block, one HomeVideoItem per video, each bound with the block,
 * its video and the shared click listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.videos.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.LatestVideo;
import com.pelnotro.label.databinding.HomeVideoItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.videos.holder.HomeVideoItem;

import java.util.List;

/**
 * Items of the home videos block.
 */
public class HomeVideosAdapter extends BaseAdapter<LatestVideo> {

    private final HomePageStructureBlock block;
    private final OnItemClickListener<LatestVideo> listener;

    public HomeVideosAdapter(RecyclerView recyclerView, HomePageStructureBlock block, List<LatestVideo> items, OnItemClickListener<LatestVideo> listener) {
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
        // HomeVideoItem.
        return new HomeVideoItem(HomeVideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeVideoItem) holder).bind(block, getItems().get(position), listener);
    }
}
