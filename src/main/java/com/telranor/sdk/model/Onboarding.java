/*
 * Wraps the list of OnboardingScreen entries under the screens key, in the order received; the
 * getter returns the list itself.
 */
package com.telranor.sdk.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@IgnoreExtraProperties
public class Onboarding {

    @SerializedName("screens")
    public List<OnboardingScreen> screens;

    public Onboarding() {
    }

    public List<OnboardingScreen> getScreens() {
        return screens;
    }

    public void setScreens(List<OnboardingScreen> screens) {
        this.screens = screens;
    }
}
