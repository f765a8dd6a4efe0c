/*
 * Posts a caller-built WatchData body for the current identity and emits the server's Success
 * reply through an observable given to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.Success;
import com.telranor.sdk.model.WatchData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Records that the signed-in user watched a video.
 */
public class WatchAssetObserver extends BaseObs<Success> {

    public WatchAssetObserver(WatchData body, BaseObsCallback<Success> callback) {
        // Only the identity id, the body and the app info are sent; the identity id is read on
        // subscription.
        super(new BaseObsParams.Builder<>(
                Observable.<Success>create(emitter -> emitter.onNext(
                        getBfanApiService().watchAssetPost(getIdentityId(), body, getAppInfo())))
        ).build(), callback);
    }
}
