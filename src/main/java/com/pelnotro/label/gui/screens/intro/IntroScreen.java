/*
 * Runs the onboarding slides. When the screen is ready it requests intro data and builds the slide
 * list from it; if the request fails, the list is built from no data, which gives the built-in
 * defaults. The list is kept in the fragments field and shown in a ViewPager. A page-change
 * listener restyles the back and next buttons for each slide. The next button checks the languages
 * slide, asks for location permission on the location slide and advances. On the last slide it
 * clears the onboarding preference and starts the main or sign-in screen in a fresh task.
 */
package com.pelnotro.label.gui.screens.intro;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telranor.sdk.model.OnboardingScreen;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.SpecialSegments;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FavoritesType;
import com.pelnotro.label.config.internal.OnboardScreenType;
import com.pelnotro.label.databinding.IntroScreenBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.intro.adapter.IntroScreenAdapter;
import com.pelnotro.label.gui.screens.intro.sliders.IntroBaseFragment;
import com.pelnotro.label.gui.screens.intro.sliders.IntroCustomFragment;
import com.pelnotro.label.gui.screens.intro.sliders.IntroFavoritesFragment;
import com.pelnotro.label.gui.screens.intro.sliders.IntroLocationFragment;
import com.pelnotro.label.gui.screens.intro.sliders.IntroNotificationsFragment;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.signin.SignInExternalScreen;
import com.pelnotro.label.gui.screens.signin.SignInScreen;
import com.pelnotro.label.logic.models.IntroData;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.sequentially.IntroDataObserver;
import com.pelnotro.label.utils.language.AppTranslate;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen to be shown only the first time to introduce to users, what are the Application functionalities.
 */
public class IntroScreen extends BaseScreen<IntroScreenBinding> {

    // Data
    private List<IntroBaseFragment<?>> fragments;

    @Override
    protected IntroScreenBinding getContent(LayoutInflater inflater) {
        return IntroScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged isLogged) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    // ------------------------------------------------------------------------
    // Screen Action
    // ------------------------------------------------------------------------
    @Override
    public void onScreenReady(IntroScreenBinding binding) {
        // Get data request
        addOnboardingGetData();
        // Add on back pressed callback
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back closes this activity and every activity below it in the same affinity, so
                // the user cannot leave onboarding for an earlier screen.
                finishAffinity();
            }
        });
    }

    // ------------------------------------------------------------------------
    // Screen Get Onboarding
    // ------------------------------------------------------------------------
    private void addOnboardingGetData() {
        // Passing the lifecycle ties the request to this screen; the callbacks below then fill the
        // pager.
        new IntroDataObserver(new BaseObs.BaseObsCallback<IntroData>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            // The field must be assigned before addSliders runs, because addGoNext reads the field
            // rather than the list handed to addSliders.
            @Override
            public void onSuccess(IntroData data) {
                // Update
                fragments = getPreparedScreens(data);
                // Add sliders
                addSliders(getBinding(), fragments);
            }

            // A failed request still shows an intro. getPreparedScreens(null) falls back to the
            // default slides, so no error is shown to the user.
            @Override
            public void onFailure(Throwable e) {
                // Update
                fragments = getPreparedScreens(null);
                // Add sliders
                addSliders(getBinding(), fragments);
            }
        }).start(getLifecycle());
    }

    // ------------------------------------------------------------------------
    // Sliders
    // ------------------------------------------------------------------------
    private void addSliders(final IntroScreenBinding binding, final List<IntroBaseFragment<?>> fragments) {
        // set the number of fragments
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // Map items
        binding.viewPager.setAdapter(new IntroScreenAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Add on page change listener
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Empty method 1
            }

            @Override
            public void onPageSelected(int position) {
                // Both buttons are restyled from the fragment at the new position, so their
                // colours and text follow each slide's own settings.
                addBackButtonUpdate(binding, position, fragments);
                addNexButtonUpdate(binding, position, fragments);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Empty method 3
            }
        };

        // Set page change listener
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // Update pager manually for sliders
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                // ViewPager does not call onPageSelected for the page it starts on. Posting this
                // call styles the buttons for the first slide once the pager has been laid out.
                pageChangeListener.onPageSelected(binding.viewPager.getCurrentItem());
            }
        });

        // Add back button action
        addBackButtonAction(binding);
        // Add next button action
        addNexButtonAction(binding, fragments);
    }

    // ------------------------------------------------------------------------
    // Create content
    // ------------------------------------------------------------------------
    private List<IntroBaseFragment<?>> getPreparedScreens(IntroData data) {
        // Get onboarding
        final List<OnboardingScreen> onboarding = (data != null && data.getOnboarding() != null && data.getOnboarding().getScreens() != null && !data.getOnboarding().getScreens().isEmpty()) ? data.getOnboarding().getScreens() : new ArrayList<>();
        // Get segments
        final SpecialSegments segments = (data != null && data.getSegments() != null) ? data.getSegments() : null;

        // ################################
        // LIST OF FRAGMENTS BY SCREENS
        // ################################
        final List<IntroBaseFragment<?>> fragments = new ArrayList<>();

        // ################################
        // BUILD SCREENS
        // ################################
        if (!onboarding.isEmpty()) {
            // Check screens list
            for (OnboardingScreen screen : onboarding) {
                // Check screen type languages
                if (screen.getType().equals(OnboardScreenType.LANGUAGES.getType()) && GlobalOrganization.getInstance().isLanguagesEnable() && segments != null && segments.getLanguages() != null && !segments.getLanguages().isEmpty()) {
                    // Create languages fragment
                    fragments.add(IntroFavoritesFragment.newInstance(FavoritesType.LANGUAGES.getType(), screen, segments));
                }

                // Check screen type favorites
                if (screen.getType().equals(OnboardScreenType.FAVORITES.getType()) && GlobalOrganization.getInstance().isFavoritesEnable() && segments != null && segments.getFavorites() != null && !segments.getFavorites().isEmpty()) {
                    // Create favorites fragment
                    fragments.add(IntroFavoritesFragment.newInstance(FavoritesType.FAVORITES.getType(), screen, segments));
                }

                // Check Location screen
                if (screen.getType().equals(OnboardScreenType.GEOLOCATION.getType())) {
                    // Create location fragment
                    fragments.add(IntroLocationFragment.newInstance(screen));
                }

                // Check Notifications screen
                if (screen.getType().equals(OnboardScreenType.NOTIFICATIONS.getType())) {
                    // Create notifications fragment
                    fragments.add(IntroNotificationsFragment.newInstance(screen));
                }

                // Check Custom screen
                if (screen.getType().equals(OnboardScreenType.CUSTOM.getType()) && screen.getEnabled()) {
                    // Create custom fragment
                    fragments.add(IntroCustomFragment.newInstance(screen));
                }
            }
        }
        // This fallback always adds the location and notifications slides, so the returned list is
        // never empty. addSliders relies on that for its offscreen limit and for selecting page 0.
        if (fragments.isEmpty()) {
            // Check app languages
            if (GlobalOrganization.getInstance().isLanguagesEnable() && segments != null && segments.getLanguages() != null && !segments.getLanguages().isEmpty()) {
                // Add languages fragment
                fragments.add(IntroFavoritesFragment.newInstance(FavoritesType.LANGUAGES.getType(), null, segments));
            }

            // Check app favorites
            if (GlobalOrganization.getInstance().isFavoritesEnable() && segments != null && segments.getFavorites() != null && !segments.getFavorites().isEmpty()) {
                // Add favorites fragment
                fragments.add(IntroFavoritesFragment.newInstance(FavoritesType.FAVORITES.getType(), null, segments));
            }

            // Create location fragment
            fragments.add(IntroLocationFragment.newInstance(null));
            // Create notifications fragment
            fragments.add(IntroNotificationsFragment.newInstance(null));
        }
        // Slide order follows the server list. A screen of an unmatched type, a disabled custom
        // screen, or a languages or favorites screen whose feature is off or whose segments are
        // empty is dropped. Without a server list, or when none of its screens is kept,
        // languages and favorites come first when enabled, then location and notifications.
        return fragments;
    }

    // ------------------------------------------------------------------------
    // Back button
    // ------------------------------------------------------------------------
    private void addBackButtonAction(final IntroScreenBinding binding) {
        // The target page is clamped at 0. On the first slide this button is hidden anyway, as
        // addBackButtonUpdate shows.
        binding.itemBack.setOnClickListener(v -> {
            // Get current position
            int currentPosition = binding.viewPager.getCurrentItem();
            // Prev position
            int prevPosition = currentPosition - 1;
            // Go prev slide
            binding.viewPager.setCurrentItem(Math.max(prevPosition, 0), true);
        });
    }

    /**
     * A fragment that reports an OnboardingScreen is styled from its dark-mode flag. Dark mode
     * gives a 20% white background, a white icon and no elevation; otherwise the button gets a
     * white background, a primary-colour icon and 2dp elevation. A fragment with no screen gets a
     * primary background and a white icon.
     */
    private void addBackButtonUpdate(final IntroScreenBinding binding, int position, List<IntroBaseFragment<?>> fragments) {
        // Get current fragment
        IntroBaseFragment<?> fragment = fragments.get(position);
        OnboardingScreen screen = fragment != null ? fragment.getScreen() : null;

        // Check screen
        if (screen != null) {
            // Set background
            binding.itemBack.setBackgroundColor(fragment.isDarkMode() ? ColorUtils.setAlphaComponent(Color.WHITE, 0.2f) : Color.WHITE);
            // Set icon color
            binding.itemBack.setIconTint(fragment.isDarkMode() ? ColorStateList.valueOf(Color.WHITE) : ColorStateList.valueOf(GlobalBRBinding.getPrimaryColor()));

            // Update elevation
            binding.itemBack.setElevation(fragment.isDarkMode() ? 0f : ConvertUtils.dp2px(2));
        } else {
            // Set background
            binding.itemBack.setBackgroundColor(GlobalBRBinding.getPrimaryColor());
            // Set icon color
            binding.itemBack.setIconTint(ColorStateList.valueOf(Color.WHITE));
        }

        // Check visibility
        if (position == 0) {
            // The first slide has nothing before it, so the back button is removed there.
            binding.itemBack.setVisibility(View.GONE);
        } else {
            binding.itemBack.setVisibility(View.VISIBLE);
        }
    }

    // ------------------------------------------------------------------------
    // Next button
    // ------------------------------------------------------------------------
    private void addNexButtonAction(final IntroScreenBinding binding, List<IntroBaseFragment<?>> fragments) {
        // The position is read when the button is clicked and captured for the permission
        // callbacks, so advancing always starts from the page where the click happened.
        binding.itemNext.setOnClickListener(v -> {
            // Get current position
            int currentPosition = binding.viewPager.getCurrentItem();
            // Check current page
            if (fragments.get(currentPosition) instanceof IntroFavoritesFragment) {
                // Get fragment
                IntroFavoritesFragment favoritesFragment = (IntroFavoritesFragment) fragments.get(currentPosition);
                // Check fragment type
                if (!TextUtils.isEmpty(favoritesFragment.getType()) && favoritesFragment.getType().equals(FavoritesType.LANGUAGES.getType()) && favoritesFragment.getSettings() != null && favoritesFragment.getSettings().getLanguagesMap() != null && favoritesFragment.getSettings().getLanguagesMap().isEmpty()) {
                    // This blocks only a languages slide whose settings exist and hold an empty
                    // languages map. If the settings or the map are null, the user passes through
                    // without a toast.
                    ToastUtils.showShort(getString(R.string.favorites_no_language_selected_info));
                    return;
                }
            }

            // Check if current page is Geolocation
            if (fragments.get(currentPosition) instanceof IntroLocationFragment) {
                // Check permission
                AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                    @Override
                    public void onGranted() {
                        // All three outcomes (granted, denied, feature missing) advance the pager.
                        // The answer only affects the permission itself, never the slide flow.
                        addGoNext(binding, currentPosition);
                    }

                    @Override
                    public void onDenied(List<String> message) {
                        addGoNext(binding, currentPosition);
                    }

                    @Override
                    public void onFeatureMissing(String feature) {
                        addGoNext(binding, currentPosition);
                    }
                }, "LOCATION");
            } else {
                // Go next slide
                addGoNext(binding, currentPosition);
            }
        });
    }

    /**
     * For a fragment with an OnboardingScreen, the colours follow dark mode and the label is the
     * screen's translated button text. Without a screen, the first and last slides read "start", a
     * favorites slide elsewhere reads "validate" and others read "next". For example, with the
     * four default slides (languages, favorites, location, notifications), positions 0 to 3 read
     * start, validate, next and start.
     */
    private void addNexButtonUpdate(final IntroScreenBinding binding, int position, final List<IntroBaseFragment<?>> fragments) {
        // Get current fragment
        IntroBaseFragment<?> fragment = fragments.get(position);
        OnboardingScreen screen = fragment != null ? fragment.getScreen() : null;

        // Check screen
        if (screen != null) {
            // Set background
            binding.itemNext.setBackgroundColor(fragment.isDarkMode() ? Color.WHITE : GlobalBRBinding.getPrimaryColor());
            // Set text color
            binding.itemNext.setTextColor(fragment.isDarkMode() ? GlobalBRBinding.getPrimaryColor() : Color.WHITE);
            // Set text
            binding.itemNext.setText(AppTranslate.getInstance().getTranslatedValue(screen.getButtonTextTranslations(), screen.getButtonText()));
        } else {
            // Update text direct
            if (position == 0 || position == fragments.size() - 1) {
                // Set text start
                binding.itemNext.setText(getString(R.string.button_start));
            } else {
                // Check favorites
                if (fragments.get(position) instanceof IntroFavoritesFragment) {
                    // Set text validate
                    binding.itemNext.setText(getString(R.string.button_validate));
                } else {
                    // Set text next
                    binding.itemNext.setText(getString(R.string.button_next));
                }
            }

            // Update color
            binding.itemNext.setBackgroundColor(GlobalBRBinding.getPrimaryColor());
            // The unconditional visibility line that follows makes sure the button shows on every
            // slide, unlike the back button.
            binding.itemNext.setTextColor(Color.WHITE);
        }

        // Set visibility
        binding.itemNext.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing happens while the pager has no adapter. Before the last page it moves one slide
     * forward, clamped to the list bounds; for example, with 4 slides a click on position 2 moves
     * to 3. On the last page it ends onboarding and picks the next screen.
     */
    private void addGoNext(IntroScreenBinding binding, int currentPosition) {
        if (binding.viewPager.getAdapter() != null) {
            if (currentPosition < binding.viewPager.getAdapter().getCount() - 1) {
                // Get next position
                int nextPosition = Math.min(currentPosition + 1, fragments.size() - 1);
                // Go next slide
                binding.viewPager.setCurrentItem(Math.max(nextPosition, 0), true);
            } else {
                // Remove onboard
                AppPreferences.getInstance().setShowOnboard(false);

                // Check saved user
                if (GlobalUser.getInstance().isLogged(false)) {
                    // Start screen
                    Intent intent = new Intent(getIntentContext(), MainScreen.class);
                    // NEW_TASK together with CLEAR_TASK starts the main screen as the only
                    // activity in a fresh task, so back cannot return to the intro.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder.create(getIntentContext()).addNextIntent(intent).startActivities();
                } else {
                    // Check sign type
                    if (GlobalOrganization.getInstance().isOnlyBusiness()) {
                        // Check provider
                        if (GlobalOrganization.getInstance().isBfanProvider()) {
                            // Start sign in screen
                            Intent intent = SignInScreen.getIntent(GlobalOrganization.getInstance().isOnlyBusiness() ? SignInScreen.SignInType.BUSINESS : GlobalOrganization.getInstance().isOnlyFan() ? SignInScreen.SignInType.FAN : SignInScreen.SignInType.FAN_AND_BUSINESS);
                            // This branch only runs when isOnlyBusiness() is already true, so the
                            // ternary above resolves to the BUSINESS sign-in type.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            TaskStackBuilder.create(getIntentContext()).addNextIntent(intent).startActivities();
                        } else {
                            // Start sign in external screen
                            Intent intent = new Intent(getIntentContext(), SignInExternalScreen.class);
                            // Organizations that use only business sign-in but a different
                            // provider go to the external sign-in screen, again in a cleared task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            TaskStackBuilder.create(getIntentContext()).addNextIntent(intent).startActivities();
                        }
                    } else {
                        // Start screen
                        Intent intent = new Intent(getIntentContext(), MainScreen.class);
                        // Users who are not logged in, in organizations not limited to business
                        // sign-in, go straight to the main screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        TaskStackBuilder.create(getIntentContext()).addNextIntent(intent).startActivities();
                    }
                }
            }
        }
    }
}
