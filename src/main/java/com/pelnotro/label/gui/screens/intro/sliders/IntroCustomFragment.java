/*
 * Shows a generic onboarding slide. newInstance packs the screen as JSON into the arguments, the
 * base class restores it, and onFragmentReady fills the background, title and description right
 * away. The illustration waits for the first layout pass, when the container height is known, so
 * its aspect ratio can be chosen before the image is loaded. The user, organization and login
 * callbacks are left empty.
 */
package com.pelnotro.label.gui.screens.intro.sliders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintSet;

import com.telranor.sdk.model.OnboardingScreen;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.IntroCustomFragmentBinding;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;

public class IntroCustomFragment extends IntroBaseFragment<IntroCustomFragmentBinding> {

    @Override
    public void onInitActionBar() {

    }

    @Override
    public void onInitComponents() {

    }

    @Override
    public IntroCustomFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {

        return IntroCustomFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onFragmentReady(IntroCustomFragmentBinding binding) {

        addScreenBackground(binding.itemBackground, getScreen());
        addScreenTitle(binding.itemTitle, getScreen(), "");
        addScreenDescription(binding.itemDescription, getScreen(), "");
        binding.itemConstraint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Removing the listener first makes this run only once; otherwise every later
                // layout pass would reapply the constraints.
                binding.itemConstraint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int parentHeight = getBinding().itemConstraint.getHeight();

                // Short layouts get a flatter illustration ratio
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(getBinding().itemConstraint);
                // Height is in pixels: a 900px container gets 210:180, and a 1200px one gets
                // 200:200.
                constraintSet.setDimensionRatio(getBinding().itemIllustrationParent.getId(), parentHeight < 1000 ? "210:180" : "200:200");
                constraintSet.applyTo(getBinding().itemConstraint);

                // The illustration is loaded only after the new constraints have been applied.
                addScreenIllustration(getBinding().itemIllustration, getScreen());
            }
        });
    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization activeOrganization) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    /**
     * @param screen {@link OnboardingScreen}
     *
     * @return {@link IntroCustomFragment}
     */
    public static IntroCustomFragment newInstance(OnboardingScreen screen) {

        Bundle extras = new Bundle();
        // The key must match the one IntroBaseFragment.onBundle reads, or the screen arrives as
        // null and the slide shows its defaults.
        extras.putString("EXTRA_ONBOARDING_SCREEN", AppGson.getInstance().objectToJson(screen));

        IntroCustomFragment fragment = new IntroCustomFragment();
        fragment.setArguments(extras);
        return fragment;
    }
}
