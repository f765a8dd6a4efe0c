/*
 * Fills the event overview's horizontal card strip from the event's custom links. On the first
 * bind it sets the RecyclerView up once, with a horizontal layout, spacing decoration and
 * one-card-at-a-time snapping. It installs an EventOverviewCardsAdapter whose click callback opens
 * a card's URL in a custom tab. On later binds it only hands the new link list to the existing
 * adapter.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.cards;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.CustomLinksEvent;
import com.telranor.sdk.model.Event;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.databinding.EventOverviewCardsBinding;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.gui.fragments.event.overview.blocks.cards.adapter.EventOverviewCardsAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.HorizontalItemDecoration;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class EventOverviewCardsHolder extends EventOverviewBase<EventOverviewCardsBinding, EventOverviewAdapter> {

    public EventOverviewCardsHolder(EventOverviewCardsBinding binding, EventOverviewAdapter baseScreen) {
        super(binding, baseScreen);
    }

    public void bind(Event item) {
        addData(item.getLinks().getCustomLinks());
    }

    private void addData(List<CustomLinksEvent> customLinks) {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter doubles as a first-bind marker. Running the setup again on a recycled holder
        // would add a second spacing decoration and attach a second PagerSnapHelper, which
        // RecyclerView rejects with an IllegalStateException because a fling listener is already
        // set.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(AppApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Each spacing value is 16 dp converted to pixels, e.g. 32 px on a screen of density
            // 2.
            recyclerView.addItemDecoration(new HorizontalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16), ConvertUtils.dp2px(16)));
            recyclerView.setAdapter(new EventOverviewCardsAdapter(recyclerView, customLinks, new OnItemClickListener<CustomLinksEvent>() {
                @Override
                public void onItemClick(CustomLinksEvent cardItem) {
                    // Cards without details or a URL are ignored. The translated URL lookup gets
                    // the plain URL as its second argument.
                    if (cardItem != null && cardItem.getDetails() != null && cardItem.getDetails().getUrl() != null) {
                        String translatedUrl = AppTranslate.getInstance().getTranslatedValue(cardItem.getDetails().getUrlTranslations(), cardItem.getDetails().getUrl());
                        CustomTabs.getInstance().openCustomTab(translatedUrl);
                    }
                }
            }));
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        } else {
            ((EventOverviewCardsAdapter) recyclerView.getAdapter()).onUpdate(customLinks);
        }

    }
}
