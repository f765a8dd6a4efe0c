package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.User;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Sends the user that a sign-in provider accepted and hands the back-end profile of that user
 * (created on the first sign-in) to the callback.
 */
public class UserSignInObserver extends BaseObs<User> {

    public UserSignInObserver(User user, BaseObsCallback<User> callback) {
        super(new BaseObsParams.Builder<>(Observable.create((ObservableEmitter<User> emitter) ->
                emitter.onNext(getBfanApiService().userSignInPost(getOrganizationId(), user, getAppInfo())))).build(), callback);
    }
}
