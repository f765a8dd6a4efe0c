/*
 * Wraps one avatarPut call carrying the given AvatarPut body in an Observable for BaseObs. Unlike
 * the delete and list calls, it sends no organization id, only the identity id, the body and the
 * app info. The request runs when the Observable is subscribed to.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.AvatarPut;
import com.telranor.sdk.model.Success;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Sets the chosen avatar on the signed-in user.
 */
public class AvatarSetObserver extends BaseObs<Success> {

    public AvatarSetObserver(AvatarPut body, BaseObsCallback<Success> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<Success>create(emitter -> emitter.onNext(
                        getBfanApiService().avatarPut(getIdentityId(), body, getAppInfo())))
        ).build(), callback);
    }
}
