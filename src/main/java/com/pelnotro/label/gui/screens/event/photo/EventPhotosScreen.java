/*
 * Loads an event's photos from the server and shows them in a three-column grid. onBundle restores
 * the event from JSON. onScreenReady starts EventPhotosObserver tied to the screen lifecycle,
 * showing loading until it is done. On success a new adapter is set and the empty state is
 * checked. Tapping a photo opens PhotoGalleryScreen as a dialog with the whole list and the tapped
 * position.
 */
package com.pelnotro.label.gui.screens.event.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.AssetList;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.EventOverviewPhotoItemBinding;
import com.pelnotro.label.databinding.EventPhotosScreenBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.photo.PhotoGalleryScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.PhotosData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.EventPhotosObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of an event in a grid; a photo opens the gallery at that photo.
 */
public class EventPhotosScreen extends BaseScreen<EventPhotosScreenBinding> {

    /**
     * Null when no bundle came. The photo request then uses an empty id.
     */
    private Event event;

    public static void openScreen(Event event, AwsAnalyticsParams params) {
        Intent intent = new Intent(getIntentContext(), EventPhotosScreen.class);
        intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) event = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_EVENT"), Event.class);
    }

    @Override
    protected EventPhotosScreenBinding getContent(LayoutInflater inflater) {
        return EventPhotosScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(EventPhotosScreenBinding binding) {
        setActionBar(binding.toolbar, getString(R.string.event_photos_title));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // When there is no event, an empty id is sent rather than skipping the call.
        new EventPhotosObserver(event != null ? event.getId() : "", new BaseObs.BaseObsCallback<AssetList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(AssetList result) {
                // A null item list is treated as empty, so neither the adapter nor the no-data
                // check receives null.
                List<Asset> photos = result.getItems() != null ? result.getItems() : new ArrayList<>();
                // The adapter is set only when data arrives, so the grid stays empty while loading
                // and after a failure.
                binding.recyclerView.setAdapter(new PhotosAdapter(photos));
                // The empty state is decided from the same list that was just bound.
                onShowNoDataCheck(photos);
            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).start(getLifecycle());
    }

    private class PhotosAdapter extends BaseAdapter<Asset> {

        PhotosAdapter(List<Asset> items) {
            super(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A plain anonymous ViewHolder around the item layout's root. The binding is not kept
            // in it, so onBindViewHolder rebuilds it.
            return new RecyclerView.ViewHolder(EventOverviewPhotoItemBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // bind() looks the child views up again from the recycled item view on every bind.
            EventOverviewPhotoItemBinding item = EventOverviewPhotoItemBinding.bind(holder.itemView);
            // Each cell loads the asset's image through its unsigned URL.
            AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(getItems().get(position), false), item.itemImage, null, true);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than captured at bind time, so it
                // follows items that have moved. The gallery gets the event, the full list and
                // that position.
                PhotoGalleryScreen dialog = PhotoGalleryScreen.newInstance(new PhotosData(event, getItems(), holder.getBindingAdapterPosition()));
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            });
        }
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
