/*
 * Fetches one page of social posts at a caller-given offset, with the caller's network filter and
 * search text, through an observable passed to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.PostsList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets one page of social posts, filtered by network when the filter is not empty.
 */
public class PostsObserver extends BaseObs<PostsList> {

    public PostsObserver(int offset, String socialFilter, String search, BaseObsCallback<PostsList> callback) {
        // Both the page size and the offset go out as decimal strings through String.valueOf, so
        // offset 40 is sent as "40"; socialFilter and search are passed through unchanged.
        super(new BaseObsParams.Builder<>(
                Observable.<PostsList>create(emitter -> emitter.onNext(
                        getBfanApiService().socialPostsGet(String.valueOf(getPageLimit()), String.valueOf(offset), "", "",
                                socialFilter, getBusinessType(), getOrganizationId(), getSegments(), "", search, getAppInfo())))
        ).build(), callback);
    }
}
