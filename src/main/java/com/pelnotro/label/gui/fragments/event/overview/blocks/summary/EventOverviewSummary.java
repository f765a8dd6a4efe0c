/*
 * Fills the event summary block: description, place, championship logo and broadcaster logo. Text
 * and the broadcaster image and link are resolved through the translation helper, which is given
 * the translations together with the plain value. The description is also decoded before display.
 * The championship and broadcaster views are shown or removed depending on whether their data
 * exists, and tapping the broadcaster opens its translated link in a custom tab.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.summary;

import android.text.TextUtils;
import android.view.View;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventOverviewSummaryBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppTranslate;

public class EventOverviewSummary extends EventOverviewBase<EventOverviewSummaryBinding, EventOverviewAdapter> {
    public EventOverviewSummary(EventOverviewSummaryBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(final Event item) {
        addData(item);
    }

    private void addData(final Event item) {
        // The plain description is passed alongside its translations, so the translation helper
        // has the untranslated text as well.
        String value = AppTranslate.getInstance().getTranslatedValue(item.getDescriptionTranslations(), item.getDescription());
        // Decoding runs after translation, so it applies to whichever text the translation helper
        // returned.
        value = AppEncode.decode(value);
        getBinding().itemDescription.setText(value);

        // The detailed location wins when its text is non-empty; otherwise the plain location is
        // used.
        if (item.getLocationDetailed() != null && !TextUtils.isEmpty(item.getLocationDetailed().getLocation())) {
            getBinding().itemPlace.setText(String.valueOf(item.getLocationDetailed().getLocation()));
        } else if (item.getLocation() != null) {
            // When both locations are missing the place text is not set and keeps its previous
            // content.
            getBinding().itemPlace.setText(item.getLocation());
        }

        // Needs both game info and a championship logo; otherwise the view is set GONE and takes
        // no space.
        if (item.getGameInfo() != null && item.getGameInfo().getChampionshipLogo() != null) {
            getBinding().itemChampionship.setVisibility(View.VISIBLE);
            AppImage.getInstance()
                    .imageWithoutPlaceholder(item.getGameInfo().getChampionshipLogo(),
                            getBinding().itemChampionship,
                            null,
                            false);
        } else {
            getBinding().itemChampionship.setVisibility(View.GONE);
        }

        // The broadcaster block needs links, a broadcast entry and its image; a broadcast without
        // an image is hidden entirely.
        if (item.getLinks() != null && item.getLinks().getBroadcast() != null && item.getLinks().getBroadcast().getImage() != null) {
            getBinding().itemBroadcaster.setVisibility(View.VISIBLE);
            String imgUrl = AppTranslate.getInstance().getTranslatedValue(item.getLinks().getBroadcast().getImageTranslations(), item.getLinks().getBroadcast().getImage());
            AppImage.getInstance()
                    .imageWithoutPlaceholder(imgUrl,
                            getBinding().itemBroadcaster,
                            null,
                            false);

            // The link is translated inside the handler, so it is resolved at tap time from the
            // event captured here.
            getBinding().itemBroadcaster.setOnClickListener(v -> {
                String link = AppTranslate.getInstance().getTranslatedValue(item.getLinks().getBroadcast().getLinkTranslations(), item.getLinks().getBroadcast().getLink());
                CustomTabs.getInstance().openCustomTab(link);
            });
        } else {
            getBinding().itemBroadcaster.setVisibility(View.GONE);
        }
    }
}
