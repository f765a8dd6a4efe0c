/*
 * Fills a horizontal list with the given photo assets through an anonymous BaseAdapter created on
 * each bind. Each row inflates the photo item layout into a plain ViewHolder and re-binds that
 * layout from itemView when bound. It then loads the asset's unsigned image URL into itemImage and
 * opens the photos screen of the whole event on tap.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.photos;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventOverviewPhotoItemBinding;
import com.pelnotro.label.databinding.EventOverviewPhotosBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.gui.screens.event.photo.EventPhotosScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppImage;

import java.util.List;

/** Overview block: the first photos of the event in a row; a tap opens the event photos. */
public class EventOverviewPhotos extends EventOverviewBase<EventOverviewPhotosBinding, EventOverviewAdapter> {

    public EventOverviewPhotos(EventOverviewPhotosBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(Event event, List<Asset> photos) {
        // A new layout manager and adapter are set on every bind, so the list shows exactly the
        // photos passed in the latest call.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getItemView().getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(new BaseAdapter<Asset>(photos) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                EventOverviewPhotoItemBinding item = EventOverviewPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // A bare ViewHolder keeps no binding object, so onBindViewHolder has to call bind
                // on itemView to reach the views again.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                EventOverviewPhotoItemBinding item = EventOverviewPhotoItemBinding.bind(holder.itemView);
                AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(getItems().get(position), false), item.itemImage, null, true);
                // Every photo opens the same event photos screen; the tapped position is not
                // passed on.
                holder.itemView.setOnClickListener(v -> EventPhotosScreen.openScreen(event, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.EVENT_PHOTO).build()));
            }
        });
    }
}
