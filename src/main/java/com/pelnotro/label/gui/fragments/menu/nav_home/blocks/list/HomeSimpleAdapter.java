/*
 * Adapts a mixed list of home items to HomeSimpleItem rows, each bound with the shared block and
 * click listener. Items are kept as Object, and the holder decides by their type what to show.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.databinding.HomeBlockSimpleItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Items (image and title) of the home blocks that have no item holder of their own.
 */
public class HomeSimpleAdapter extends BaseAdapter<Object> {

    private final HomePageStructureBlock block;
    private final OnItemClickListener<Object> listener;

    /**
     * Element types are not checked here. For a type HomeSimpleItem does not recognise, no image
     * is loaded and the title is null.
     */
    public HomeSimpleAdapter(RecyclerView recyclerView, HomePageStructureBlock block, List<Object> items, OnItemClickListener<Object> listener) {
        super(recyclerView, items);
        this.block = block;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type: every row is a HomeSimpleItem.
        return new HomeSimpleItem(HomeBlockSimpleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeSimpleItem) holder).bind(block, getItems().get(position), listener);
    }
}
