/*
 * Runs up to four event-overview requests one after another in a single observable and emits their
 * results together as one EventOverviewData. Each request runs only if its block type is a key of
 * the given map, and the participation status also needs a signed-in user. Lists start empty and
 * the status starts null, so a skipped request or an empty response leaves those defaults in
 * place. An exception from any request ends the stream with an error before anything is emitted.
 */
package com.pelnotro.label.logic.server.observers.api.sequentially;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.AssetList;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.EventList;
import com.telranor.sdk.model.RsvpStatus;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserList;
import com.pelnotro.label.config.internal.EventBlockType;
import com.pelnotro.label.config.internal.EventStatus;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.models.EventOverviewData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Gets, one after the other, the data of the overview blocks of an event that need it: last
 * results, photos of the event, and the RSVP status of the signed-in user and the participants.
 * A block that is not in the map is not requested and gets an empty value.
 */
public class EventOverViewObserver extends BaseObs<EventOverviewData> {

    /**
     * blocks is only queried with containsKey, so neither its order nor its values matter here.
     */
    public EventOverViewObserver(Event event, LinkedHashMap<String, EventBlockType> blocks, BaseObsCallback<EventOverviewData> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<EventOverviewData>create(emitter -> {
                    List<Event> results = new ArrayList<>();
                    List<Asset> photos = new ArrayList<>();
                    RsvpStatus status = null;
                    List<User> participants = new ArrayList<>();

                    if (blocks.containsKey(EventBlockType.BLOCK_RESULTS.getType())) {
                        // Finished events are requested with the fixed arguments "5" and "0"
                        // rather than with getPageLimit.
                        EventList list = getBfanApiService().eventsGet(getIdentityId(), "5", "0", "", getLocale(), getBusinessType(),
                                EventStatus.FINISHED_EVENTS.getType(), getSegments(), getOrganizationId(), "", "", "true", "true", "", getAppInfo());
                        // A null list or null items keeps the empty default, so EventOverviewData
                        // never receives a null list here.
                        if (list != null && list.getItems() != null) results = list.getItems();
                    }
                    if (blocks.containsKey(EventBlockType.BLOCK_PHOTOS.getType())) {
                        // The photos are the event's "image" assets, and their count is requested
                        // with getPageLimit.
                        AssetList list = getBfanApiService().assetsGet(getIdentityId(), event.getId(), String.valueOf(getPageLimit()),
                                "image", "0", "", getSegments(), getOrganizationId(), "", getAppInfo());
                        if (list != null && list.getItems() != null) photos = list.getItems();
                    }
                    // isLogged(false) gates the status request, so a signed-out user keeps a null
                    // status.
                    if (blocks.containsKey(EventBlockType.BLOCK_RSVP_PARTICIPATE.getType()) && GlobalUser.getInstance().isLogged(false)) {
                        status = getBfanApiService().rsvpGet(event.getId(), getOrganizationId(), getIdentityId(), getAppInfo());
                    }
                    if (blocks.containsKey(EventBlockType.BLOCK_RSVP_PARTICIPANTS.getType())) {
                        UserList list = getBfanApiService().rsvpParticipantsGet(event.getId(), getOrganizationId(), getAppInfo());
                        if (list != null && list.getItems() != null) participants = list.getItems();
                    }
                    // A single item is emitted, and only after every enabled request has returned.
                    emitter.onNext(new EventOverviewData(results, photos, status, participants));
                })
        ).build(), callback);
    }
}
