/*
 * Binds one custom-link card: a translated, decoded title, a thumbnail loaded through AppImage, a
 * "see more" marker, and a click that hands the card back to the listener supplied by the cards
 * adapter.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.cards.holders;

import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.CustomLinksEvent;
import com.telranor.sdk.model.CustomLinksEventDetails;
import com.pelnotro.label.databinding.EventOverviewCardItemBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.gui.fragments.event.overview.blocks.cards.adapter.EventOverviewCardsAdapter;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;

public class EventOverviewCardHolder extends EventOverviewBase<EventOverviewCardItemBinding, EventOverviewCardsAdapter> {

    public EventOverviewCardHolder(EventOverviewCardItemBinding binding, EventOverviewCardsAdapter baseScreen) {
        super(binding, baseScreen);
    }

    public void bind(CustomLinksEvent item, OnItemClickListener<CustomLinksEvent> listener) {
        // A null item leaves whatever the recycled view last showed in place.
        if(item != null) {
            CustomLinksEventDetails details = item.getDetails();
            String details_name = details != null ? AppEncode.decode(AppTranslate.getInstance().getTranslatedValue(details.getNameTranslations(), details.getName())) : null;

            getBinding().itemTitle.setText(details_name);
            // The title shows only when it is non-empty and the details ask for a display name.
            // The isEmpty check short-circuits, so details is never dereferenced while it is null.
            getBinding().itemTitle.setVisibility(!TextUtils.isEmpty(details_name) && details.getDisplayName() ? View.VISIBLE : View.GONE);

            String imageUrl = AppEncode.decode(AppTranslate.getInstance().getTranslatedImage(item.getThumbnailTranslations(), AppAssets.getInstance().getUnSignedImageUrl(item.getThumbnail(), false)));
            AppImage.getInstance().image(imageUrl, getBinding().itemImage, null, false);

            // Uses the same URL condition EventOverviewCardsHolder checks before opening a tab, so
            // the marker appears only on cards whose click opens something.
            getBinding().itemSeeMore.setVisibility(details != null && details.getUrl() != null ? View.VISIBLE : View.GONE);

            // Replaced on every bind so a recycled view reports its current item.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }
}
