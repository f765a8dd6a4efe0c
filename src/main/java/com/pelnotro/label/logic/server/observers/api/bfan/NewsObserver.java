/*
 * Builds a deferred request for the organization's news posts and hands it, with the callback, to
 * the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.telranor.sdk.model.NewsPostsList;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the organization's news posts.
 */
public class NewsObserver extends BaseObs<NewsPostsList> {

    public NewsObserver(BaseObsCallback<NewsPostsList> callback) {
        // The API call runs inside Observable.create, so it happens only on subscription, and an
        // exception it throws reaches the stream as an error.
        super(new BaseObsParams.Builder<>(
                Observable.<NewsPostsList>create(emitter -> emitter.onNext(
                        getBfanApiService().newsPostsGet(getOrganizationId(), String.valueOf(getPageLimit()), "", "0", getLocale(), getBusinessType(), getSegments(), "", "", getAppInfo())))
        ).build(), callback);
    }
}
