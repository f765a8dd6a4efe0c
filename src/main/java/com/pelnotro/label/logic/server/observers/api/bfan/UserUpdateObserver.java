package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.User;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Saves the profile fields of the user and hands the stored profile to the callback.
 */
public class UserUpdateObserver extends BaseObs<User> {

    public UserUpdateObserver(User user, BaseObsCallback<User> callback) {
        super(new BaseObsParams.Builder<>(Observable.create((ObservableEmitter<User> emitter) ->
                emitter.onNext(getBfanApiService().userPut(user.getIdentityId(), user, getAppInfo())))).build(), callback);
    }
}
