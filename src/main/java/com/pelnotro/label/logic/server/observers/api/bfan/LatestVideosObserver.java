/*
 * Wraps one latestVideosGet call in an Observable for BaseObs. It sends the organization id, the
 * segments, the page limit as a string, an empty fourth argument and the app info. Unlike the
 * photo and event requests, it sends no identity id.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.telranor.sdk.model.LatestVideosList;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the organization's latest videos.
 */
public class LatestVideosObserver extends BaseObs<LatestVideosList> {

    public LatestVideosObserver(BaseObsCallback<LatestVideosList> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<LatestVideosList>create(emitter -> emitter.onNext(
                        getBfanApiService().latestVideosGet(getOrganizationId(), getSegments(), String.valueOf(getPageLimit()), "", getAppInfo())))
        ).build(), callback);
    }
}
