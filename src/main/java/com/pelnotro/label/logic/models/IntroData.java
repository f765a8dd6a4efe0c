/*
 * Pairs the onboarding content with the special segments so both travel as one immutable result.
 * Either may be null, since the constructor checks neither.
 */
package com.pelnotro.label.logic.models;

import com.telranor.sdk.model.Onboarding;
import com.telranor.sdk.model.SpecialSegments;

public class IntroData {

    private final Onboarding onboarding;
    private final SpecialSegments segments;

    public IntroData(Onboarding onboarding, SpecialSegments segments) {
        this.onboarding = onboarding;
        this.segments = segments;
    }

    public Onboarding getOnboarding() {
        return onboarding;
    }

    public SpecialSegments getSegments() {
        return segments;
    }
}
