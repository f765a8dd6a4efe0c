/*
 * Shows the event's statistics block with the two team logos and switches to the stats tab when
 * tapped. bind loads the first and second team logos into their image views and sets a click
 * handler. The handler posts the localized stats tab title on the app bus. Logos load without a
 * placeholder, and a missing team leaves its view unchanged.
 */
package com.pelnotro.label.gui.fragments.event.overview.blocks.stats;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Team;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.EventOverviewStatisticsBinding;
import com.pelnotro.label.gui.fragments.event.overview.adapter.EventOverviewAdapter;
import com.pelnotro.label.gui.fragments.event.overview.blocks.base.EventOverviewBase;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.image.load.AppImage;

public class EventOverviewStatistics extends EventOverviewBase<EventOverviewStatisticsBinding, EventOverviewAdapter> {
    public EventOverviewStatistics(EventOverviewStatisticsBinding binding, EventOverviewAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(Event event) {
        // Team 1 and team 2 go to their own views; swapping the bindings would swap the logos on
        // screen.
        addGameTeam1Logo(event, getBinding().team1Logo);
        addGameTeam2Logo(event, getBinding().team2Logo);

        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted object is the tab title string itself, resolved from resources at
                // click time.
                AppBusProvider.getInstance().postObject(getBaseScreen().getString(R.string.event_center_tab_stats));
            }
        });
    }

    /**
     * Loads nothing unless the event has game info with a first team, so an event without game
     * info shows no logos.
     */
    protected void addGameTeam1Logo(Event item, AppCompatImageView itemImage) {
        if (item.getGameInfo() != null) {
            Team team = item.getGameInfo().getTeam1();
            if (team != null) {
                // The unsigned URL is built from the team with the format flag off, and the image
                // loads with no placeholder, so the view stays empty while it loads.
                AppImage.getInstance()
                        .imageWithoutPlaceholder(AppAssets
                                        .getInstance()
                                        .getUnSignedImageUrl(team, false),
                                itemImage,
                                null,
                                false);
            }
        }
    }

    /**
     * Mirrors addGameTeam1Logo but reads the second team of the game info.
     */
    protected void addGameTeam2Logo(Event item, AppCompatImageView itemImage) {
        if (item.getGameInfo() != null) {
            Team team = item.getGameInfo().getTeam2();
            if (team != null) {
                AppImage.getInstance()
                        .imageWithoutPlaceholder(AppAssets
                                        .getInstance()
                                        .getUnSignedImageUrl(team, false),
                                itemImage,
                                null,
                                false);
            }
        }
    }
}
