/*
 * Wraps a single sign-on logout request in an Observable and passes it, with the caller's
 * callback, to BaseObs. BaseObs decides how the subscription runs and how the resulting Success
 * reaches the callback.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.SsoLogoutInput;
import com.telranor.sdk.model.Success;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class SignOutObserver extends BaseObs<Success> {

    public SignOutObserver(SsoLogoutInput body, BaseObsCallback<Success> callback) {
        super(new BaseObsParams.Builder<>(
                        Observable.create(new ObservableOnSubscribe<Success>() {
                            @Override
                            public void subscribe(ObservableEmitter<Success> emitter) throws Exception {
                                // Uses the non-authenticated client, since this call takes no user
                                // token. Observable.create delivers any exception thrown here as
                                // onError instead of a value.
                                Success data = getNonAuthBFanApiClient().ssoLogoutPost(body, getAppInfo());
                                emitter.onNext(data);
                            }
                        })
                )
                .build(), callback);
    }
}
