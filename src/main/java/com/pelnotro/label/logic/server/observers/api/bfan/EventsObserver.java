/*
 * Wraps one eventsGet call in an Observable for BaseObs. It passes the status unchanged and takes
 * the locale, business type and segments from BaseObs, with getPageLimit as the page size.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.EventList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets one page of the events of a status (upcoming or finished) in a season, for the calendar.
 */
public class EventsObserver extends BaseObs<EventList> {

    public EventsObserver(String status, String seasonId, int offset, BaseObsCallback<EventList> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<EventList>create(emitter -> emitter.onNext(
                        getBfanApiService().eventsGet(getIdentityId(), String.valueOf(getPageLimit()), String.valueOf(offset), "",
                                getLocale(), getBusinessType(), status, getSegments(), getOrganizationId(), "", "", "", "true",
                                seasonId == null ? "" : seasonId, getAppInfo())))
        ).build(), callback);
    }
}
