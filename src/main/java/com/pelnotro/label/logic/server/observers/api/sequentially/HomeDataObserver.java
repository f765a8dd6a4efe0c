/*
 * Builds home screen data by zipping two observables: one gathers the header events and the games
 * of each, the other takes block data from HomeBlocksObserver. Header events are the finished ones
 * in reversed order, followed by the future ones. The base parameters carry the DATA_HOME cache
 * key.
 */
package com.pelnotro.label.logic.server.observers.api.sequentially;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.EventList;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.GameList;
import com.telranor.sdk.model.HomePageStructure;
import com.pelnotro.label.config.internal.EventStatus;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.logic.models.HomeBlocksData;
import com.pelnotro.label.logic.models.HomeData;
import com.pelnotro.label.logic.models.HomeHeaderData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Gets the home page: the header events (the last finished ones, oldest first, then the coming
 * ones) with the games of each, and the data of the blocks of the structure (HomeBlocksObserver).
 */
public class HomeDataObserver extends BaseObs<HomeData> {

    public HomeDataObserver(HomePageStructure structure, BaseObsCallback<HomeData> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.zip(getHeaderObservable(), getBlocksObservable(structure), HomeData::new)
        ).withCache(BaseObsParams.DATA_HOME).build(), callback);
    }

    private static Observable<HomeHeaderData> getHeaderObservable() {
        return Observable.create(emitter -> {
            List<Event> events = new ArrayList<>(getEvents(EventStatus.FINISHED_EVENTS));
            // Reversing flips the finished events from their response order, so [A, B, C] becomes
            // [C, B, A]; the future events are then appended unchanged.
            Collections.reverse(events);
            events.addAll(getEvents(EventStatus.FUTURE_EVENTS));

            LinkedHashMap<String, List<Game>> eventsGames = new LinkedHashMap<>();
            for (Event event : events) {
                // If the games request for one event fails, that event gets an empty list instead
                // of failing the whole header.
                try {
                    GameList games = getBfanApiService().gamesGet(getOrganizationId(), event.getId(), GameType.ALL.getType(),
                            "0", String.valueOf(getPageLimit()), getIdentityId(), getSegments(), getAppInfo());
                    // Keys are event ids in a LinkedHashMap, so entries follow the event order; a
                    // repeated id overwrites the earlier entry.
                    eventsGames.put(event.getId(), games != null && games.getItems() != null ? games.getItems() : new ArrayList<>());
                } catch (Exception e) {
                    eventsGames.put(event.getId(), new ArrayList<>());
                }
            }
            emitter.onNext(new HomeHeaderData(events, eventsGames));
        });
    }

    private static List<Event> getEvents(EventStatus status) {
        // Unlike the games loop, this call is not wrapped in try, so an exception here fails the
        // header observable and with it the zip.
        EventList list = getBfanApiService().eventsGet(getIdentityId(), "3", "0", "", getLocale(), getBusinessType(),
                status.getType(), getSegments(), getOrganizationId(), "", "", "false", "true", "", getAppInfo());
        return list != null && list.getItems() != null ? list.getItems() : new ArrayList<>();
    }

    private static Observable<HomeBlocksData> getBlocksObservable(HomePageStructure structure) {
        return Observable.create(emitter -> {
            // HomeBlocksObserver is built with a null callback and read through get(); a null
            // result is replaced because RxJava 3 does not accept null items.
            HomeBlocksData data = new HomeBlocksObserver(structure, null).get();
            emitter.onNext(data != null ? data : new HomeBlocksData());
        });
    }
}
