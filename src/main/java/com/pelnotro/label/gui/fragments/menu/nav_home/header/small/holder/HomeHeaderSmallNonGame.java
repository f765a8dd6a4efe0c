/*
 * Fills one small home-header card for an event with a title instead of teams and scores, setting
 * background, day, date, title and restricted-content views. bind registers a realtime listener
 * through FSEventListener and keeps its result as the item view tag, and every accepted delivery
 * re-renders through addData. onUpdate from the base holder uses the same path. Tapping the card
 * opens the event center screen with homepage analytics params.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.small.holder;

import android.view.View;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.HomeHeaderSmallNonGameItemBinding;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder.HomeHeaderBase;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.small.adapter.HomeHeaderSmallAdapter;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;
import com.pelnotro.label.utils.blocker.AppBlocker;

public class HomeHeaderSmallNonGame extends HomeHeaderBase<HomeHeaderSmallNonGameItemBinding, HomeHeaderSmallAdapter> {

    public HomeHeaderSmallNonGame(HomeHeaderSmallNonGameItemBinding binding, HomeHeaderSmallAdapter adapter) {
        super(binding, adapter);
    }

    @Override
    protected void onUpdate(Event event) {
        addData(event);
    }

    /**
     * onStart renders the bound item immediately. The first onChanged or onFailure only clears
     * skipFirstTime. Later changes render the new event, and later failures redraw the original
     * item.
     */
    public void bind(Event item) {
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
            boolean skipFirstTime = true;

            @Override
            public void onStart() {
                addData(item);
            }

            @Override
            public void onChanged(Event event) {
                if (!skipFirstTime) {
                    addData(event);
                }
                skipFirstTime = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure after the first callback falls back to the item passed to bind.
                if (!skipFirstTime) {
                    addData(item);
                }
                skipFirstTime = false;
            }
        }));
    }

    /**
     * Rewrites every view and replaces the click listener, so the listener always captures the
     * event from the latest render.
     */
    private void addData(Event item) {
        addBackground(item, getBinding().itemBackground);
        addDay(item, getBinding().itemDay);
        addDate(item, getBinding().itemDate);
        addTitle(item, getBinding().itemTitle);
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);

        getItemView().setOnClickListener(new View.OnClickListener() {
            // Created anew on each re-render, so earlier blocking state is not carried over.
            private final AppBlocker appBlocker = new AppBlocker();

            @Override
            public void onClick(View v) {
                // A true result from block() drops the click.
                if (!appBlocker.block()) {
                    EventCenterScreen.openScreen(item, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.EVENT_CENTER).withSource(AwsAnalyticsSource.HOMEPAGE).build());
                }
            }
        });
    }

}
