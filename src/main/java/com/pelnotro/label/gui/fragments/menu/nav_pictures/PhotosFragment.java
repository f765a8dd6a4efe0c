/*
 * Shows the organization's assets as photo rows and opens a gallery on tap. The photos field is
 * the state the two paths share. The mapping inside onLoad refills it from each AssetList response
 * and returns that same list as the rows. onItemClick later hands that list, with the tapped
 * index, to PhotoGalleryScreen, so the gallery pages through what was loaded.
 */
package com.pelnotro.label.gui.fragments.menu.nav_pictures;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.gui.screens.photo.PhotoGalleryScreen;
import com.pelnotro.label.logic.models.PhotosData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.AssetsObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.AssetList;

import java.util.ArrayList;
import java.util.List;

/**
 * The organization's photos; a photo opens the gallery at that photo.
 */
public class PhotosFragment extends GeneralListFragment<Asset> {

    /**
     * Refilled on each load rather than replaced, so the list handed to the callback and to the
     * gallery is one instance.
     */
    private final List<Asset> photos = new ArrayList<>();

    public static PhotosFragment newInstance(AwsAnalyticsParams params) {
        return withParams(new PhotosFragment(), params);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_photos);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<Asset>> callback) {
        new AssetsObserver(GeneralListFragment.<AssetList, Asset>mapped(callback, result -> {
            photos.clear();
            // A null item list leaves photos empty, so the screen shows no rows instead of
            // failing.
            if (result.getItems() != null) photos.addAll(result.getItems());
            return photos;
        })).start(getLifecycle());
    }

    @Override
    protected void onBindRow(Asset item, GeneralListItemBinding row) {
        AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(item, false), row.itemImage, null, false);
        row.itemTitle.setText(AppEncode.decode(item.getTitle()));
        row.itemSubtitle.setText(AppEncode.decode(item.getDescription()));
    }

    @Override
    protected void onItemClick(Asset item) {
        // indexOf finds the tapped asset's position by equals. With three photos, tapping the
        // third opens the gallery at index 2.
        PhotoGalleryScreen dialog = PhotoGalleryScreen.newInstance(new PhotosData(null, photos, photos.indexOf(item)));
        dialog.show(getChildFragmentManager(), "PhotoGalleryScreen");
    }
}
