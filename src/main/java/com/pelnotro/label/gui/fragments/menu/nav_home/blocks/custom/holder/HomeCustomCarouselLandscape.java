/*
 * Binds one custom block item into a landscape carousel cell: it loads the item's landscape image,
 * sets its translated title, and toggles the title row, the restricted-content overlay and the
 * see-more marker. HomeBase supplies the binding, the item view and the restricted-content helper.
 * A click anywhere on the cell hands the bound item to the listener.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.telranor.sdk.model.CustomBlockItem;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.pelnotro.label.databinding.HomeCustomCarouselLandscapeBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.base.HomeBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.blocks.custom.adapter.HomeCustomCarouselAdapter;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;

/************************************************************************************************************
 DESCRIPTION
 Class to describe the style of a custom item
 ************************************************************************************************************/
public class HomeCustomCarouselLandscape extends HomeBase<HomeCustomCarouselLandscapeBinding, HomeCustomCarouselAdapter> {

    public HomeCustomCarouselLandscape(@NonNull HomeCustomCarouselLandscapeBinding binding, @NonNull HomeCustomCarouselAdapter adapter) {
        super(binding, adapter);
    }

    /**
     * Call this on every rebind. Each visibility here is set both ways and the click listener is
     * replaced, so these parts carry nothing over from the cell's earlier item.
     */
    public void bind(HomePageStructureBlock block, CustomBlockItem item, OnItemClickListener<CustomBlockItem> listener) {
        AppImage.getInstance().image(item.getLandscapeImage(), getBinding().blockItemImage, null, false);
        getBinding().blockItemTitle.setText(AppTranslate.getInstance().getTranslatedValue(item.getTitleTranslations(), item.getTitle()));
        // The title row follows the block, not the item, so every cell in one block shows or hides
        // its title together.
        getBinding().blockItemTitleParent.setVisibility(block.getDisplayBlockItemsTitle() ? View.VISIBLE : View.GONE);
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
        // A null or empty link type hides the see-more marker; any non-empty value shows it.
        getBinding().itemSeeMore.setVisibility(TextUtils.isEmpty(item.getLinkType()) ? View.GONE : View.VISIBLE);

        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener the cell ignores clicks instead of failing.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

}
