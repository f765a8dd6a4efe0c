/*
 * Wraps one emailAuthCheckPost call in an Observable for BaseObs. It uses getNonAuthBFanApiClient
 * instead of getBfanApiService. It sends only the given EmailAuthCheckData body and the app info,
 * with no identity or organization id, so it can be called before anyone has signed in.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.telranor.sdk.model.EmailAuthCheckData;
import com.telranor.sdk.model.EmailAuthCheckResult;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks whether an email may sign in or register (white list); no session is needed.
 */
public class EmailAuthCheckObserver extends BaseObs<EmailAuthCheckResult> {

    public EmailAuthCheckObserver(EmailAuthCheckData body, BaseObsCallback<EmailAuthCheckResult> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<EmailAuthCheckResult>create(emitter -> emitter.onNext(
                        getNonAuthBFanApiClient().emailAuthCheckPost(body, getAppInfo())))
        ).build(), callback);
    }
}
