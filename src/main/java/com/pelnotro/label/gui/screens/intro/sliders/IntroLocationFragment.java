/*
 * Builds the onboarding page that shows the location title and explanation over the screen's
 * background. newInstance puts the onboarding screen into the arguments as JSON; onFragmentReady
 * fills the background, title and description through the base helpers, passing this app's
 * location strings as the title and description. The remaining hooks are empty, so the page does
 * not react to user, organization or login changes.
 */
package com.pelnotro.label.gui.screens.intro.sliders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telranor.sdk.model.OnboardingScreen;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.IntroLocationFragmentBinding;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;

/**
 * Onboarding slide that explains the location permission; the intro screen asks for it on Next.
 */
public class IntroLocationFragment extends IntroBaseFragment<IntroLocationFragmentBinding> {

    public static IntroLocationFragment newInstance(OnboardingScreen screen) {
        Bundle extras = new Bundle();
        // Same argument key as the favorites page writes; nothing in this class reads it back
        // directly.
        extras.putString("EXTRA_ONBOARDING_SCREEN", AppGson.getInstance().objectToJson(screen));
        IntroLocationFragment fragment = new IntroLocationFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public IntroLocationFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return IntroLocationFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onFragmentReady(IntroLocationFragmentBinding binding) {
        addScreenBackground(binding.itemBackground, getScreen());
        addScreenTitle(binding.itemTitle, getScreen(), getString(R.string.intro_location_title));
        // Unlike the favorites page, which passes an empty string, this page passes its own info
        // text as the description.
        addScreenDescription(binding.itemDescription, getScreen(), getString(R.string.intro_location_info));
    }

    /**
     * Empty hooks: this page sets up no action bar or components and ignores every update event.
     */
    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }
}
