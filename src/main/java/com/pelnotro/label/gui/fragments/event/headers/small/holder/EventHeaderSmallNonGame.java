/*
 * Shows one non-game event as a compact header row, binding a realtime listener the same way as
 * the game header and storing the returned object as the view tag. Its addData draws only the day,
 * date, title and restricted content, with no team logos or scores.
 */
package com.pelnotro.label.gui.fragments.event.headers.small.holder;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventHeaderSmallNonGameItemBinding;
import com.pelnotro.label.gui.fragments.event.headers.small.adapter.EventHeaderSmallAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder.HomeHeaderBase;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;

public class EventHeaderSmallNonGame extends HomeHeaderBase<EventHeaderSmallNonGameItemBinding, EventHeaderSmallAdapter> {

    public EventHeaderSmallNonGame(EventHeaderSmallNonGameItemBinding binding, EventHeaderSmallAdapter adapter) {
        super(binding, adapter);
    }

    @Override
    protected void onUpdate(Event item) {
        addData(item);
    }

    public void bind(Event item) {
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
            // Skips the first onChanged or onFailure after onStart, because onStart already drew
            // the bound event; later changes redraw with the new data.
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
                    // Failures after the first callback redraw the event passed to bind.
                    addData(item);
                }
                skipFirstTime = false;
            }
        }));
    }

    private void addData(Event item) {
        addDay(item, getBinding().itemDay);
        addDate(item, getBinding().itemDate);
        addTitle(item, getBinding().itemTitle);
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
    }
}
