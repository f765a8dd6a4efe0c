/*
 * Wraps one avatarDelete call for the current organization and identity in an Observable passed,
 * with the callback, to BaseObs. The call sits inside the create lambda, so it runs when the
 * Observable is subscribed to, not when the object is built.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.Success;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Removes the avatar of the signed-in user.
 */
public class AvatarDeleteObserver extends BaseObs<Success> {

    public AvatarDeleteObserver(BaseObsCallback<Success> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<Success>create(emitter -> emitter.onNext(
                        getBfanApiService().avatarDelete(getOrganizationId(), getIdentityId(), getAppInfo())))
        ).build(), callback);
    }
}
