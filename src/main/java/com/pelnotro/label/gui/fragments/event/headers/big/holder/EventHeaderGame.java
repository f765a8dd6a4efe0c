/*
 * Fills an event header row in the game layout: timing, live and other status, partner,
 * description, both teams, championship logo, score, sets and restricted content, each drawn by a
 * HomeHeaderBase helper. bind draws the event at once and subscribes to its realtime changes,
 * redrawing from every change after the first; onUpdate redraws from an event passed in.
 */
package com.pelnotro.label.gui.fragments.event.headers.big.holder;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.databinding.EventHeaderGameItemBinding;
import com.pelnotro.label.gui.fragments.event.headers.big.adapter.EventHeaderAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.holder.HomeHeaderBase;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventListener;

public class EventHeaderGame extends HomeHeaderBase<EventHeaderGameItemBinding, EventHeaderAdapter> {
    
    public EventHeaderGame(EventHeaderGameItemBinding binding, EventHeaderAdapter adapter) {
        super(binding, adapter);
    }
    
    @Override
    protected void onUpdate(Event event) {
        addData(event);
    }
    
    public void bind(Event item) {
        // The realtime listener returned for this event is stored as the item view's tag.
        getItemView().setTag(FSEventListener.getInstance().getRealtimeListener(item, new FSCallback<Event>() {
            // Held per subscription: the first onChanged or onFailure is ignored because onStart
            // has already drawn the bound event.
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
                // A later failure redraws the originally bound event, so the row keeps showing
                // data.
                if (!skipFirstTime) addData(item);
                skipFirstTime = false;
            }
        }));
    }
    
    /**
     * Every field is rewritten on each call, so a new event fully replaces what an earlier one
     * drew.
     */
    private void addData(Event item) {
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
        
        addScore(item, getBinding().itemTeam1Score, getBinding().itemTeam2Score);
        addSets(item, getBinding().itemSets);
        
        addRestrictedContent(item, getBinding().generalRestrictedContent.restrictedContent);
    }
}
