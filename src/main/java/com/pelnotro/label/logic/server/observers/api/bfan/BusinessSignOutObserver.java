/*
 * Wraps one businessSignOutPost call, sent with the organization id, identity id and app info, in
 * an Observable given with the callback to BaseObs. The request runs on subscription. This class
 * does not change any local business-mode state itself.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.Success;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Takes the signed-in user out of the business space of the organization.
 */
public class BusinessSignOutObserver extends BaseObs<Success> {

    public BusinessSignOutObserver(BaseObsCallback<Success> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<Success>create(emitter -> emitter.onNext(
                        getBfanApiService().businessSignOutPost(getOrganizationId(), getIdentityId(), getAppInfo())))
        ).build(), callback);
    }
}
