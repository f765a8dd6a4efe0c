/*
 * Sends the same assetsGet request as AssetsObserver, but for one event. The eventId goes where
 * AssetsObserver passes an empty string, and the argument that is "admin" there is empty here.
 * Offset "0" and getPageLimit ask for the first page only.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.AssetList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the photos of an event.
 */
public class EventPhotosObserver extends BaseObs<AssetList> {

    public EventPhotosObserver(String eventId, BaseObsCallback<AssetList> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<AssetList>create(emitter -> emitter.onNext(
                        getBfanApiService().assetsGet(getIdentityId(), eventId, String.valueOf(getPageLimit()), "image", "0", "",
                                getSegments(), getOrganizationId(), "", getAppInfo())))
        ).build(), callback);
    }
}
