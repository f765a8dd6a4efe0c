/*
 * Requests the points transactions of the identity id the caller supplies, not the current one,
 * through an observable passed to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.UserTransactions;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the points transactions of a user.
 */
public class UserTransactionsObserver extends BaseObs<UserTransactions> {

    public UserTransactionsObserver(String identityId, BaseObsCallback<UserTransactions> callback) {
        // identityId is captured as given; the request runs on subscription, and thrown errors
        // become stream errors.
        super(new BaseObsParams.Builder<>(
                Observable.<UserTransactions>create(emitter -> emitter.onNext(
                        getBfanApiService().userTransactionsGet(getOrganizationId(), identityId, getAppInfo())))
        ).build(), callback);
    }
}
