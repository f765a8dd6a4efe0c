/*
 * Requests the organization's shop products for its business type and hands the deferred call to
 * the base observer class.
 */
package com.pelnotro.label.logic.server.observers.api.bfan;

import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.telranor.sdk.model.ShopProductList;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the organization's shop products.
 */
public class ShopProductsObserver extends BaseObs<ShopProductList> {

    public ShopProductsObserver(BaseObsCallback<ShopProductList> callback) {
        // The third argument is a fixed empty string; the request is made on subscription, and any
        // exception it throws becomes a stream error.
        super(new BaseObsParams.Builder<>(
                Observable.<ShopProductList>create(emitter -> emitter.onNext(
                        getBfanApiService().shopProductsOrgIdGet(getOrganizationId(), getBusinessType(), "", getAppInfo())))
        ).build(), callback);
    }
}
