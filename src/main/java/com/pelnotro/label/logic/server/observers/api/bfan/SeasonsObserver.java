/*
 * Requests the organization's season list and hands the deferred call, with the callback, to the
 * base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.SeasonList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the seasons of the organization, for the calendar filter.
 */
public class SeasonsObserver extends BaseObs<SeasonList> {

    public SeasonsObserver(BaseObsCallback<SeasonList> callback) {
        // Only the organization id and the app info are sent; no identity, locale or segment
        // arguments are passed.
        super(new BaseObsParams.Builder<>(
                Observable.<SeasonList>create(emitter -> emitter.onNext(
                        getBfanApiService().seasonsGet(getOrganizationId(), getAppInfo())))
        ).build(), callback);
    }
}
