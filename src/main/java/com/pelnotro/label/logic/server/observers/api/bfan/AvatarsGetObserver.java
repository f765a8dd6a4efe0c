/*
 * Wraps one avatarsGet call for the current organization and identity in an Observable handed,
 * with the callback, to BaseObs. The request is made inside the create lambda, so it runs on
 * subscription rather than at construction.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.AvatarList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the avatars the organization offers.
 */
public class AvatarsGetObserver extends BaseObs<AvatarList> {

    public AvatarsGetObserver(BaseObsCallback<AvatarList> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<AvatarList>create(emitter -> emitter.onNext(
                        getBfanApiService().avatarsGet(getOrganizationId(), getIdentityId(), getAppInfo())))
        ).build(), callback);
    }
}
