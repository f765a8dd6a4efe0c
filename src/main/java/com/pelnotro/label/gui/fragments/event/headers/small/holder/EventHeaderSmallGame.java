/*
 * Shows one game event as a compact header row and keeps it current. bind registers a realtime
 * listener for the event through FSEventListener and stores the returned object as the item view's
 * tag. Every callback ends in addData, which writes the day, date, both team logos, the scores and
 * the restricted-content state into the binding. onUpdate lets the HomeHeaderBase parent redraw
 * the row on demand.
 */
package com.pelnotro.label.gui.fragments.event.headers.small.holder;

import android.view.View;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventHeaderSmallGameItemBinding;
import com.pelnotro.label.gui.fragments.event.headers.small.adapter.EventHeaderSmallAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder.HomeHeaderBase;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;

public class EventHeaderSmallGame extends HomeHeaderBase<EventHeaderSmallGameItemBinding, EventHeaderSmallAdapter> {

    public EventHeaderSmallGame(EventHeaderSmallGameItemBinding binding, EventHeaderSmallAdapter adapter) {
        super(binding, adapter);
    }

    @Override
    protected void onUpdate(Event item) {
        addData(item);
    }

    public void bind(Event item) {
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
            // Shared by onChanged and onFailure, so whichever of them fires first after onStart is
            // ignored, because onStart has already drawn the same event; e.g. onStart draws item,
            // onChanged(d1) is skipped, then onChanged(d2) draws d2.
            boolean skipFirstTime = true;

            @Override
            public void onStart() {
                addData(item);
            }

            @Override
            public void onChanged(Event data) {
                if (!skipFirstTime) {
                    addData(data);
                }
                skipFirstTime = false;
            }

            @Override
            public void onFailure(Throwable t) {
                if (!skipFirstTime) {
                    // After the first callback, a failure redraws the event given to bind, not the
                    // last data drawn by onChanged.
                    addData(item);
                }
                skipFirstTime = false;
            }
        }));
    }

    private void addData(Event item) {
        addDay(item, getBinding().itemDay);
        addDate(item, getBinding().itemDate);
        addTeam1Logo(item, getBinding().itemTeam1Logo);
        addTeam2Logo(item, getBinding().itemTeam2Logo);
        addScore(item, getBinding().itemTeam1Score, getBinding().itemTeam2Score);

        // Score and info are mutually exclusive: an upcoming event hides the score and shows the
        // info view, and any other event does the reverse.
        getBinding().itemScore.setVisibility(EventCenter.eventIsUpcoming(item) ? View.GONE : View.VISIBLE);
        getBinding().itemInfo.setVisibility(EventCenter.eventIsUpcoming(item) ? View.VISIBLE : View.GONE);

        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
    }
}
