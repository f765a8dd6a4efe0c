package com.pelnotro.label.logic.server.observers.api.bfan;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.telranor.sdk.model.SubscriberCardsList;

import io.reactivex.rxjava3.core.Observable;

/**
 * Adds a subscriber card to the signed-in user (a card type and its number), or removes one, and
 * gets the user's cards back. The organization's card types are the cards of no user.
 */
public class SubscriberCardsEditObserver extends BaseObs<SubscriberCardsList> {

    private SubscriberCardsEditObserver(Observable<SubscriberCardsList> observable, BaseObsCallback<SubscriberCardsList> callback) {
        super(new BaseObsParams.Builder<>(observable).build(), callback);
    }

    public static SubscriberCardsEditObserver add(String cardId, String number, BaseObsCallback<SubscriberCardsList> callback) {
        return new SubscriberCardsEditObserver(Observable.create(emitter -> emitter.onNext(
                getBfanApiService().subscriberCardsPost(getOrganizationId(), getIdentityId(), cardId, number, getAppInfo()))), callback);
    }

    public static SubscriberCardsEditObserver remove(String cardId, BaseObsCallback<SubscriberCardsList> callback) {
        return new SubscriberCardsEditObserver(Observable.create(emitter -> emitter.onNext(
                getBfanApiService().subscriberCardsCardIdDelete(cardId, getOrganizationId(), getIdentityId(), getAppInfo()))), callback);
    }

    public static SubscriberCardsEditObserver types(BaseObsCallback<SubscriberCardsList> callback) {
        return new SubscriberCardsEditObserver(Observable.create(emitter -> emitter.onNext(
                getBfanApiService().subscriberCardsGet(getOrganizationId(), "", getAppInfo()))), callback);
    }
}
