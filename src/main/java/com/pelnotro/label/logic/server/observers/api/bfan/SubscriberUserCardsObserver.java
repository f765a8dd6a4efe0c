/*
 * Requests the subscriber cards of the current identity in the organization and wraps the call in
 * an observable for the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.SubscriberCardsList;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the subscriber cards of the signed-in user.
 */
public class SubscriberUserCardsObserver extends BaseObs<SubscriberCardsList> {

    public SubscriberUserCardsObserver(BaseObsCallback<SubscriberCardsList> callback) {
        // This is the same subscriberCardsGet call that SubscriberCardsEditObserver.types makes,
        // except that the identity id takes the place of the empty string used there.
        super(new BaseObsParams.Builder<>(
                Observable.<SubscriberCardsList>create(emitter -> emitter.onNext(
                        getBfanApiService().subscriberCardsGet(getOrganizationId(), getIdentityId(), getAppInfo())))
        ).build(), callback);
    }
}
