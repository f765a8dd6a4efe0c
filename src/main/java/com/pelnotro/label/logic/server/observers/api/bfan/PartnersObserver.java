/*
 * Wraps one request for the organization's partners in an observable and passes it, with the
 * callback, to the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.telranor.sdk.model.PartnerList;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the organization's active partners.
 */
public class PartnersObserver extends BaseObs<PartnerList> {

    public PartnersObserver(BaseObsCallback<PartnerList> callback) {
        // String.valueOf(true) sends the boolean flag as the text "true", because the API method
        // takes that argument as a string.
        super(new BaseObsParams.Builder<>(
                Observable.<PartnerList>create(emitter -> emitter.onNext(
                        getBfanApiService().partnersOrgIdGet(getOrganizationId(), "", getBusinessType(), String.valueOf(true), "", getAppInfo())))
        ).build(), callback);
    }
}
