package com.pelnotro.label.logic.server.observers.api.sequentially;

import com.pelnotro.label.logic.models.IntroData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gets the onboarding screens of the organization, then its special segments (languages,
 * favorites) that the intro offers to choose from.
 */
public class IntroDataObserver extends BaseObs<IntroData> {

    public IntroDataObserver(BaseObsCallback<IntroData> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<IntroData>create(emitter -> emitter.onNext(new IntroData(
                        getBfanApiService().onboardingOrgIdGet(getOrganizationId(), getBusinessType(), getAppInfo()),
                        getBfanApiService().specialSegmentsOrgIdGet(getOrganizationId(), getAppInfo()))))
        ).build(), callback);
    }
}
