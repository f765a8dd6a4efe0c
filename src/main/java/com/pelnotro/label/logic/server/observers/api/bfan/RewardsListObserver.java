/*
 * Requests the rewards of the given partner id, scoped by organization, business type and
 * segments, and hands the deferred call to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.RewardList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the rewards of one partner.
 */
public class RewardsListObserver extends BaseObs<RewardList> {

    public RewardsListObserver(String partnerId, BaseObsCallback<RewardList> callback) {
        // partnerId is captured by the lambda and sent as given; the request runs only on
        // subscription.
        super(new BaseObsParams.Builder<>(
                Observable.<RewardList>create(emitter -> emitter.onNext(
                        getBfanApiService().rewardsGet(getOrganizationId(), getBusinessType(), getSegments(), partnerId, getAppInfo())))
        ).build(), callback);
    }
}
