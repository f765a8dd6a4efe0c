/*
 * Fills one grid cell of a custom block with the item's square image, translated title and
 * restricted-content overlay, using the binding and helper from HomeBase. Unlike the carousel
 * cells it has no see-more marker. A tap on the cell forwards the bound item to the listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.telranor.sdk.model.CustomBlockItem;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.databinding.HomeCustomGridChildBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.adapter.HomeCustomGridAdapter;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;

/************************************************************************************************************
 DESCRIPTION
 Class to describe the style of a custom item
 ************************************************************************************************************/
public class HomeCustomGridHolder extends HomeBase<HomeCustomGridChildBinding, HomeCustomGridAdapter> {

    public HomeCustomGridHolder(@NonNull HomeCustomGridChildBinding binding, @NonNull HomeCustomGridAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Call this for each rebind; the title visibility and the click listener are both reset here,
     * so neither keeps a previous item's state.
     */
    public void bind(HomePageStructureBlock block, CustomBlockItem item, OnItemClickListener<CustomBlockItem> listener) {
        AppImage.getInstance().image(item.getSquareImage(), getBinding().itemImage, null, false);
        getBinding().itemTitle.setText(AppTranslate.getInstance().getTranslatedValue(item.getTitleTranslations(), item.getTitle()));
        // Although written as a negation, the result matches the carousels: the title row shows
        // only when the block enables item titles.
        getBinding().itemTitleParent.setVisibility(!block.getDisplayBlockItemsTitle() ? View.GONE : View.VISIBLE);
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);

        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

}
