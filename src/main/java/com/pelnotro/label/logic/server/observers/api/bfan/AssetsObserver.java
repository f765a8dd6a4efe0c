/*
 * Wraps one assetsGet call in an Observable and hands it, with the callback, to BaseObs.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.telranor.sdk.model.AssetList;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the organization's published photos.
 */
public class AssetsObserver extends BaseObs<AssetList> {

    public AssetsObserver(BaseObsCallback<AssetList> callback) {
        // The request is built inside the create lambda, so it runs when the Observable is
        // subscribed to, not at construction. Next to the BaseObs values, it passes an empty event
        // id and the fixed strings "image", "0" and "admin".
        super(new BaseObsParams.Builder<>(
                Observable.<AssetList>create(emitter -> emitter.onNext(
                        getBfanApiService().assetsGet(getIdentityId(), "", String.valueOf(getPageLimit()), "image", "0", "admin", getSegments(), getOrganizationId(), "", getAppInfo())))
        ).build(), callback);
    }
}
