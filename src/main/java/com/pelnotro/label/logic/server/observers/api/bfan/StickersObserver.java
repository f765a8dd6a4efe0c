/*
 * Requests the sticker packs for the organization and its current segments, wrapped in an
 * observable that goes to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.StickersPacksList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the stickers of the camera.
 */
public class StickersObserver extends BaseObs<StickersPacksList> {

    public StickersObserver(BaseObsCallback<StickersPacksList> callback) {
        // Segments are read on each subscription, so a segment change made after construction
        // applies to the next subscription.
        super(new BaseObsParams.Builder<>(
                Observable.<StickersPacksList>create(emitter -> emitter.onNext(
                        getBfanApiService().stickersGet(getOrganizationId(), getSegments(), getAppInfo())))
        ).build(), callback);
    }
}
