/*
 * Requests the current identity's redeem record for one reward and wraps the call in an observable
 * for the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.Redeem;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the user's redeem (its code) of a bought reward.
 */
public class RedeemObserver extends BaseObs<Redeem> {

    public RedeemObserver(String rewardId, BaseObsCallback<Redeem> callback) {
        // The identity id is read when the observable is subscribed, not when the observer is
        // constructed.
        super(new BaseObsParams.Builder<>(
                Observable.<Redeem>create(emitter -> emitter.onNext(
                        getBfanApiService().redeemGet(getOrganizationId(), getIdentityId(), rewardId, getAppInfo())))
        ).build(), callback);
    }
}
