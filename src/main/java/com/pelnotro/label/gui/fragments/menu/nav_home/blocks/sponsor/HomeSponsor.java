/*
 * Shows the sponsor banner for a home block. bind stores the partner. If it is present, the cell
 * gets the block background and the large banner, or the thumb banner when there is no large one,
 * and a tap runs the sponsor block action for the whole block. A null partner makes the holder ask
 * the adapter to remove its entry, keyed by the sponsor block type and the position.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.sponsor;

import android.view.View;

import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.PartnerSimple;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.databinding.HomeSponsorBinding;
import com.pelnotro.label.gui.fragments.menu.nav_home.adapter.HomeAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.image.load.AppImage;

/**
 * HomeSponsor
 *
 * @see HomeBase
 * Use this class to load Sponsor item UI and perform
 * actions on it
 */
public class HomeSponsor extends HomeBase<HomeSponsorBinding, HomeAdapter> {

    /**
     * Holder private item
     */
    PartnerSimple item;

    /**
     * Main Constructor
     */
    public HomeSponsor(HomeSponsorBinding binding, HomeAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(final HomePageStructureBlock block, final PartnerSimple item, final int position) {

        // The item is stored before the null check, so getItem also reports a null partner from
        // the latest bind.
        this.item = item;

        if (item != null) {

            addStyle(block);
            addData(item);

            // On Item Click
            getItemView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Open Sponsors
                    HomeBlockType.BLOCK_SPONSOR.onAction(block);
                }
            });

        } else {
            // The removal key is the block type string, an underscore, then the position; position
            // 3 gives "<type>_3".
            getAdapter().onRemoveItem(HomeBlockType.BLOCK_SPONSOR.getType() + "_" + position);
        }
    }

    private void addStyle(HomePageStructureBlock block) {
        // Background color
        addBlockBackground(block, getBinding().itemParent);
    }

    private void addData(PartnerSimple simple) {

        if (simple != null) {

            // Load large Image
            if (simple.getLargeBanner() != null)
                AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(simple.getLargeBanner(), false), getBinding().itemImage, null, false);
                // Load thumb Image if not found
            else if (simple.getThumbBanner() != null)
                AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(simple.getThumbBanner(), false), getBinding().itemImage, null, false);

        }
    }

    /**
     * Returns the partner from the last bind, which may be null.
     */
    public PartnerSimple getItem() {
        return item;
    }
}
