/*
 * Lists the items of one custom block as a carousel. It picks a single holder class for every row
 * from the layout type fixed at construction. Each row is bound with the same block, its own item
 * and the shared click listener, so the holder can style itself from the block and report taps.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.CustomBlockItem;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.config.internal.CustomBlockLayoutType;
import com.pelnotro.label.databinding.HomeCustomCarouselLandscapeBinding;
import com.pelnotro.label.databinding.HomeCustomCarouselSquareBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.holder.HomeCustomCarouselLandscape;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.holder.HomeCustomCarouselSquare;

import java.util.List;

/**
 * Items of a custom carousel block, landscape or square as the layout type says.
 */
public class HomeCustomCarouselAdapter extends BaseAdapter<CustomBlockItem> {

    private final HomePageStructureBlock block;
    /**
     * Fixed for the adapter's life. getItemViewType is not overridden, so all rows share one
     * holder class.
     */
    private final CustomBlockLayoutType layoutType;
    private final OnItemClickListener<CustomBlockItem> listener;

    public HomeCustomCarouselAdapter(HomePageStructureBlock block, List<CustomBlockItem> items, CustomBlockLayoutType layoutType, OnItemClickListener<CustomBlockItem> listener) {
        // Unlike the other item adapters, this one is built without a RecyclerView.
        super(items);
        this.block = block;
        this.layoutType = layoutType;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only CAROUSEL_LANDSCAPE gives landscape cells. Every other layout type, null included,
        // gets square cells.
        return layoutType == CustomBlockLayoutType.CAROUSEL_LANDSCAPE
                ? new HomeCustomCarouselLandscape(HomeCustomCarouselLandscapeBinding.inflate(inflater, parent, false), this)
                : new HomeCustomCarouselSquare(HomeCustomCarouselSquareBinding.inflate(inflater, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bind is called, matching the choice made in
        // onCreateViewHolder.
        if (holder instanceof HomeCustomCarouselLandscape)
            ((HomeCustomCarouselLandscape) holder).bind(block, getItems().get(position), listener);
        else ((HomeCustomCarouselSquare) holder).bind(block, getItems().get(position), listener);
    }
}
