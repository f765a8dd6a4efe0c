/*
 * Binds each Asset of a list to a PhotoHolder cell, handing the holder the Event shared by the
 * whole gallery along with the asset. The list itself is kept by BaseAdapter.
 */
package com.pelnotro.label.gui.screens.photo.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.PhotoGalleryItemBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.screens.photo.holder.PhotoHolder;
import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.Event;

import java.util.List;

/**
 * The photos of a gallery, one cell each; an event's photos are loaded through signed URLs.
 */
public class PhotoGalleryAdapter extends BaseAdapter<Asset> {

    private final Event event;

    public PhotoGalleryAdapter(Event event, List<Asset> items) {
        super(items);
        this.event = event;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder also receives this adapter, so it can reach back to the adapter from within a
        // cell.
        return new PhotoHolder(PhotoGalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PhotoHolder instances, whatever
     * the view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PhotoHolder) holder).bind(event, getItems().get(position));
    }
}
