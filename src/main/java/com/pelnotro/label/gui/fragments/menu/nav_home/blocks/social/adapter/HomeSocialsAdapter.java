/*
 * Shows the posts of the social block, one HomeSocialsItem per post, each bound with the block,
 * its post and the shared click listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.social.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Post;
import com.pelnotro.label.databinding.HomeSocialsItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.social.holder.HomeSocialsItem;

import java.util.List;

/**
 * Items of the home social posts block.
 */
public class HomeSocialsAdapter extends BaseAdapter<Post> {

    private final HomePageStructureBlock block;
    private final OnItemClickListener<Post> listener;

    public HomeSocialsAdapter(RecyclerView recyclerView, HomePageStructureBlock block, List<Post> items, OnItemClickListener<Post> listener) {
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
        // HomeSocialsItem.
        return new HomeSocialsItem(HomeSocialsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeSocialsItem) holder).bind(block, getItems().get(position), listener);
    }
}
