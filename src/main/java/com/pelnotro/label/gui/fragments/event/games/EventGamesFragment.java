/*
 * Shows the games of one event in a vertical list. newInstance stores the event as JSON in the
 * fragment arguments, onBundle reads it back, and once the view is ready onFragmentReady fetches
 * that event's games through GamesObserver. A successful fetch drops hidden, untyped and cancelled
 * games, interleaves the sponsor when the response carries one, and hands the result to a
 * GamesAdapter that is created on the first load and updated on later ones. An organization update
 * only asks an existing adapter to refresh.
 */
package com.pelnotro.label.gui.fragments.event.games;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.GameList;
import com.telranor.sdk.model.Lineup;
import com.telranor.sdk.model.MVP;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.PartnerSimple;
import com.telranor.sdk.model.Poll;
import com.telranor.sdk.model.Prediction;
import com.telranor.sdk.model.Question;
import com.telranor.sdk.model.Raffle;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.databinding.EventGamesFragmentBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.adapter.GamesAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.GamesObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class EventGamesFragment extends BaseFragment<EventGamesFragmentBinding> {
    
    /**
     * Set only from the arguments in onBundle; if no bundle arrived it stays null and the games
     * request goes out with an empty event id.
     */
    private Event event;
    
    /**
     * Both values are serialized to JSON strings under fixed keys; onBundle reads back only the
     * event key.
     */
    public static EventGamesFragment newInstance(Event event, AwsAnalyticsParams params) {
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        arguments.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        EventGamesFragment fragment = new EventGamesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    
    @Override
    public void onInitActionBar() {
    }
    
    @Override
    public void onInitComponents() {
    }
    
    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            String currentEvent = bundle.getString("EXTRA_EVENT");
            // Rebuilds the event from the JSON string written by newInstance.
            this.event = AppGson.getInstance().getGson().fromJson(currentEvent, Event.class);
        }
    }
    
    @Override
    public EventGamesFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return EventGamesFragmentBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void onFragmentReady(EventGamesFragmentBinding binding) {
        // The request runs only once the binding exists, because its success callback fills the
        // binding's recycler view.
        addGetGames(getEvent());
    }
    
    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Before the first successful load the recycler has no adapter, so the check fails and
        // nothing is refreshed.
        if (getBinding().recyclerView.getAdapter() instanceof BaseAdapter)
            ((BaseAdapter) getBinding().recyclerView.getAdapter()).onUpdate();
    }
    
    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {
    
    }
    
    @Override
    public void onUserUpdate(User user) {
    
    }
    
    //**********************************************************************************************
    //**************************************** GET GAMES *******************************************
    //**********************************************************************************************
    private void addGetGames(Event currentEvent) {
        String eventId = currentEvent != null ? currentEvent.getId() : "";
        
        new GamesObserver(eventId, GameType.ALL.getType(), 0, new BaseObs.BaseObsCallback<GameList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }
    
            @Override
            public void onDone() {
                onHideLoad();
            }
    
            @Override
            public void onSuccess(GameList result) {
                // A null response or null item list becomes an empty mutable list, because
                // getUnHiddenItems removes entries from the list in place.
                List<Game> games = result != null && result.getItems() != null ? result.getItems() : new ArrayList<>();
                PartnerSimple partnerSimple = result != null ? result.getSponsor() : null;
                
                games = getUnHiddenItems(games);
                addPopulateData(getPrepareItems(partnerSimple, games));
            }
    
            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).start(getLifecycle());
    }
    
    /**
     * Removes from the passed list itself every game that is hidden, has an empty type, or whose
     * parsed details report a cancelled event; the same list is returned, and null passes straight
     * through.
     */
    private List<Game> getUnHiddenItems(List<Game> games) {
        if (games != null) {
            List<Integer> removeGameIndexes = new ArrayList<>();
            // Walking backwards collects the indexes in descending order, so removing them in that
            // order never shifts a later one; for six games flagged at 4 and 1, index 4 goes first
            // and index 1 still points at the right game.
            for (int index = games.size() - 1; index >= 0; index--) {
                Game game = games.get(index);
                boolean isNotAtLiveTime = false;
                
                // The details are turned back into JSON text and parsed into the model that
                // matches the type; a type outside these six is never marked cancelled, and a game
                // without details is judged only on hide and type.
                if (game.getDetails() != null && !TextUtils.isEmpty(game.getType())) {
                    if (game.getType().equals(GameType.QUIZZ.getType())) {
                        Question question = AppGson.getInstance().getGson().fromJson(game.getDetails().toString(), Question.class);
                        if (question.getEventInfo() != null && question.getEventInfo().getIsCancelled()) isNotAtLiveTime = true;
                        
                    } else if (game.getType().equals(GameType.POOL.getType())) {
                        Poll poll = AppGson.getInstance().getGson().fromJson(game.getDetails().toString(), Poll.class);
                        if (poll.getEventInfo() != null && poll.getEventInfo().getIsCancelled()) isNotAtLiveTime = true;
                        
                    } else if (game.getType().equals(GameType.MVP.getType())) {
                        MVP mvp = AppGson.getInstance().getGson().fromJson(game.getDetails().toString(), MVP.class);
                        if (mvp.getEventInfo() != null && mvp.getEventInfo().getIsCancelled()) isNotAtLiveTime = true;
                        
                    } else if (game.getType().equals(GameType.PREDICTION.getType())) {
                        Prediction prediction = AppGson.getInstance().getGson().fromJson(game.getDetails().toString(), Prediction.class);
                        if (prediction.getEventInfo() != null && prediction.getEventInfo().getIsCancelled()) isNotAtLiveTime = true;
                        
                    } else if (game.getType().equals(GameType.RAFFLE.getType())) {
                        Raffle raffle = AppGson.getInstance().getGson().fromJson(game.getDetails().toString(), Raffle.class);
                        if (raffle.getEventInfo() != null && raffle.getEventInfo().getIsCancelled()) isNotAtLiveTime = true;
                        
                    } else if (game.getType().equals(GameType.LINEUP.getType())) {
                        Lineup lineup = AppGson.getInstance().getGson().fromJson(game.getDetails().toString(), Lineup.class);
                        if (lineup.getEventInfo() != null && lineup.getEventInfo().getIsCancelled()) isNotAtLiveTime = true;
                    }
                }
                
                if (game.isHide() || TextUtils.isEmpty(game.getType()) || isNotAtLiveTime) {
                    removeGameIndexes.add(index);
                }
            }
            
            for (Integer removeGameIndex : removeGameIndexes) {
                // The int cast selects removal by position rather than removal of an equal Integer
                // object.
                games.remove((int) removeGameIndex);
            }
        }
        return games;
    }
    
    /**
     * Without a sponsor the games are copied unchanged; with one, a sponsor entry goes before
     * every run of four games.
     */
    private List<Object> getPrepareItems(PartnerSimple partnerSimple, List<Game> games) {
        List<Object> items = new ArrayList<>();
        
        if (partnerSimple != null) {
            if (games != null) {
                items.addAll(games);
                
                List<Integer> positions = new ArrayList<>();
                // Positions are taken from the game count before any insertion, and each insertion
                // shifts later items by one, so the sponsor ends up at every index divisible by
                // five. For 10 games the positions are 0, 5 and 10, giving P, g0 to g3, P, g4 to
                // g7, P, g8, g9; with no games only 0 is added, so the list is the sponsor alone.
                for (int i = 0; i <= items.size(); i++) if (i % 5 == 0) positions.add(i);
    
                for (Integer position : positions) items.add(position, partnerSimple);
            }
        } else items.addAll(games);
        
        return items;
    }
    
    private void addPopulateData(List<Object> items) {
        RecyclerView recyclerView = getBinding().recyclerView;
        // The first load sets the layout manager, the 16dp item decoration and the adapter; later
        // loads only pass the new list to the adapter, so the decoration is never added twice.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getCompactActivity(), RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16)));
            recyclerView.setAdapter(new GamesAdapter(items, new OnItemClickListener<Game>() {
                @Override
                public void onItemClick(Game game) {
                }
            }));
            
        } else ((GamesAdapter) recyclerView.getAdapter()).onUpdate(items);
        // A sponsor entry counts as an item here, so a sponsored response with no games still
        // leaves the list non-empty.
        onShowNoDataCheck(items);
    }
    
    private Event getEvent() {
        return event;
    }
}
