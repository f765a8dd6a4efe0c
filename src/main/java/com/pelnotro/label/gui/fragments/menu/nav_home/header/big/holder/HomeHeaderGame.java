/*
 * Renders one big home-header card for a game event and keeps it live. bind saves the event's game
 * list and registers a realtime listener for the event. Each listener callback, and onUpdate from
 * the base class, leads to addData. addData redraws every view of the binding through the
 * base-class helpers and rewires the click that opens the event center. onUpdate reuses the game
 * list saved by bind, so until bind has run it passes a null list.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder;

import android.view.View;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Game;
import com.pelnotro.label.databinding.HomeHeaderGameItemBinding;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.adapter.HomeHeaderAdapter;
import com.pelnotro.label.gui.screens.event.EventCenterScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsSource;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;
import com.pelnotro.label.utils.blocker.AppBlocker;

import java.util.List;

public class HomeHeaderGame extends HomeHeaderBase<HomeHeaderGameItemBinding, HomeHeaderAdapter> {

    ////////////////////////////////////////////////////
    //  PRIVATE VARIABLES
    ////////////////////////////////////////////////////

    private List<Game> eventGames;

    ////////////////////////////////////////////////////
    //  INIT
    ////////////////////////////////////////////////////

    public HomeHeaderGame(HomeHeaderGameItemBinding binding, HomeHeaderAdapter parent) {
        super(binding, parent);
    }

    ////////////////////////////////////////////////////
    //  UPDATE
    ////////////////////////////////////////////////////

    @Override
    protected void onUpdate(Event item) {
        addData(item, eventGames);
    }

    public void bind(final Event item, final List<Game> eventGames) {
        this.eventGames = eventGames;
        // The object returned for this event's realtime listener is stored as the item view's tag,
        // replacing whatever tag the view had before.
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
            // True until the first onChanged or onFailure arrives. That first call only clears the
            // flag and draws nothing, so the draw made in onStart stands, and every later callback
            // redraws.
            boolean skipFirstTime = true;

            @Override
            public void onStart() {
                addData(item, eventGames);
            }

            @Override
            public void onChanged(Event item) {
                // Draws the event delivered by the listener, since this parameter shadows the
                // event passed to bind.
                if (!skipFirstTime) {
                    //  UPDATE GAME DATA
                    addData(item, eventGames);
                }
                skipFirstTime = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the card is redrawn from the event captured by bind, not from any
                // change received since.
                if (!skipFirstTime) {
                    //  UPDATE GAME DATA
                    addData(item, eventGames);
                }
                skipFirstTime = false;
            }
        }));
    }

    ////////////////////////////////////////////////////
    //  ADD DATA
    ////////////////////////////////////////////////////

    private void addData(Event item, List<Game> eventGames) {
        addBackground(item, getBinding().itemBackground);
        addHour(item, getBinding().itemHour);
        addDay(item, getBinding().itemDay);
        addDate(item, getBinding().itemDate);
        addLive(item, getBinding().itemLive);
        addOtherStatus(item, getBinding().itemOtherStatus);
        addPartner(item, getBinding().itemPartner);
        addDescription(item, getBinding().itemDescription);
        addTeam1Logo(item, getBinding().itemTeam1Logo);
        addTeam1Name(item, getBinding().itemTeam1Name);
        addTeam2Logo(item, getBinding().itemTeam2Logo);
        addTeam2Name(item, getBinding().itemTeam2Name);
        addChampionshipTransparentLogo(item, getBinding().itemChampionshipLogo);
        addNotifications(getBinding().itemNotifications);
        addScore(item, getBinding().itemTeam1Score, getBinding().itemTeam2Score);
        // The game list feeds both the games view and the more-info view; the non-game card passes
        // null for more-info instead.
        addGames(item, eventGames, getBinding().itemGames);
        addActions(item, getBinding().itemActions);
        addMoreInfo(item, eventGames, getBinding().itemMore);
        addUpComingCountDownInfo(item, getBinding().itemTimer);
        addSets(item, getBinding().itemSets);
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
        addUpdateSchedule(item);
        // The listener is replaced on every redraw, so a click opens the event center with the
        // event drawn most recently, and each redraw starts with a new AppBlocker.
        getItemView().setOnClickListener(new View.OnClickListener() {
            private final AppBlocker appBlocker = new AppBlocker();

            @Override
            public void onClick(View view) {
                // If the blocker reports a block the click is dropped; otherwise the event center
                // opens with analytics marking the homepage as the source.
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
