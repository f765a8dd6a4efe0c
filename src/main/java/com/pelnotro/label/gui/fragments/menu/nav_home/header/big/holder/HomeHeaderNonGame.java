/*
 * Renders one big home-header card for an event that is not a game, following the same realtime
 * flow as the game card but with no game list. bind subscribes to the event and stores the
 * returned listener object as the item view's tag. onStart, later changes, failures and onUpdate
 * all call addData. addData redraws the title, time, status, partner, description, actions, timer
 * and restricted content, and resets the click that opens the event center.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder;

import android.view.View;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.HomeHeaderNonGameItemBinding;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.adapter.HomeHeaderAdapter;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;
import com.pelnotro.label.utils.blocker.AppBlocker;

public class HomeHeaderNonGame extends HomeHeaderBase<HomeHeaderNonGameItemBinding, HomeHeaderAdapter> {

    ////////////////////////////////////////////////////
    //  INIT
    ////////////////////////////////////////////////////

    public HomeHeaderNonGame(HomeHeaderNonGameItemBinding binding, HomeHeaderAdapter parent) {
        super(binding, parent);
    }

    ////////////////////////////////////////////////////
    //  UPDATE
    ////////////////////////////////////////////////////

    @Override
    protected void onUpdate(Event item) {
        addData(item);
    }

    public void bind(final Event item) {
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
            // Starts true so that the first onChanged or onFailure is swallowed after onStart has
            // drawn; from the second callback on, every call redraws.
            boolean skipFirstTime = true;

            @Override
            public void onStart() {
                addData(item);
            }

            @Override
            public void onChanged(Event item) {
                // Redraws with the changed event received here, which shadows the event given to
                // bind.
                if (!skipFirstTime) {
                    //  UPDATE NON-GAME DATA
                    addData(item);
                }
                skipFirstTime = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Falls back to the event given to bind, so after a failure the card shows the
                // bound data rather than the last change.
                if (!skipFirstTime) {
                    //  UPDATE NON-GAME DATA
                    addData(item);
                }
                skipFirstTime = false;
            }
        }));
    }

    ////////////////////////////////////////////////////
    //  ADD DATA
    ////////////////////////////////////////////////////

    private void addData(Event item) {
        addBackground(item, getBinding().itemBackground);
        addHour(item, getBinding().itemHour);
        addDay(item, getBinding().itemDay);
        addDate(item, getBinding().itemDate);
        addLive(item, getBinding().itemLive);
        addOtherStatus(item, getBinding().itemOtherStatus);
        addPartner(item, getBinding().itemPartner);
        addTitle(item, getBinding().itemTitle);
        addDescription(item, getBinding().itemDescription);
        addActions(item, getBinding().itemActions);
        // This card has no game list, so more-info receives null where the game card passes its
        // list.
        addMoreInfo(item, null, getBinding().itemMore);
        addUpComingCountDownInfo(item, getBinding().itemTimer);
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
        addUpdateSchedule(item);
        // Replaced on each redraw, so a click carries the newest event and a fresh AppBlocker, and
        // a blocked click does nothing.
        getItemView().setOnClickListener(new View.OnClickListener() {
            private final AppBlocker appBlocker = new AppBlocker();

            @Override
            public void onClick(View view) {
                if (!appBlocker.block()) {
                    EventCenterScreen.openScreen(item, new AwsAnalyticsParams.Builder()
                            .withPage(AwsAnalyticsPage.EVENT_CENTER)
                            .withSource(AwsAnalyticsSource.HOMEPAGE)
                            .build());
                }
            }
        });
    }
}
