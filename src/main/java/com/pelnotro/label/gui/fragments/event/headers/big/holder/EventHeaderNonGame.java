/*
 * Fills an event header row in the non-game layout, which shows a title and description where the
 * game layout shows teams and scores. bind draws the event at once, subscribes to realtime changes
 * and ignores the first notification, while onUpdate redraws from an event passed in.
 */
package com.pelnotro.label.gui.fragments.event.headers.big.holder;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventHeaderNonGameItemBinding;
import com.pelnotro.label.gui.fragments.event.headers.big.adapter.EventHeaderAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder.HomeHeaderBase;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;

public class EventHeaderNonGame extends HomeHeaderBase<EventHeaderNonGameItemBinding, EventHeaderAdapter> {
    
    public EventHeaderNonGame(EventHeaderNonGameItemBinding binding, EventHeaderAdapter adapter) {
        super(binding, adapter);
    }
    
    @Override
    protected void onUpdate(Event event) {
        addData(event);
    }
    
    public void bind(Event item) {
        // The realtime listener returned for this event is kept as the item view's tag.
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
            // Per subscription, onStart has already drawn the bound event, so the first change or
            // failure is not drawn again.
            boolean skipFirstTime = true;
            
            @Override
            public void onStart() {
                addData(item);
            }
            
            @Override
            public void onChanged(Event data) {
                if (!skipFirstTime) addData(data);
                skipFirstTime = false;
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                // A later failure falls back to the bound event instead of leaving the row as it
                // was.
                if (!skipFirstTime) addData(item);
                skipFirstTime = false;
            }
        }));
    }
    
    /**
     * All fields are rewritten on each call from the given event.
     */
    private void addData(Event item) {
        addHour(item, getBinding().itemHour);
        addDay(item, getBinding().itemDay);
        addDate(item, getBinding().itemDate);
        addLive(item, getBinding().itemLive);
        addOtherStatus(item, getBinding().itemOtherStatus);
        
        addPartner(item, getBinding().itemPartner);
        addTitle(item, getBinding().itemTitle);
        
        addDescription(item, getBinding().itemDescription);
        
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
    }
}
