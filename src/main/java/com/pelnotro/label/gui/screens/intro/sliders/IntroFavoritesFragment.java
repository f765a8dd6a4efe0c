/*
 * Builds an onboarding page where the user picks the app language (one choice) or favorites (any
 * number) from the organization's special segments. newInstance packs the screen, the type and the
 * segments into arguments as JSON; onBundle restores the type and segments and builds working
 * settings from the globally saved ones. onFragmentReady fills the page and wires a two-column
 * grid whose selection callback edits those settings, saves them globally, refreshes the grid and,
 * for a chosen language, switches the locale. getType and getSettings expose the mode and the
 * result.
 */
package com.pelnotro.label.gui.screens.intro.sliders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telranor.sdk.model.OnboardingScreen;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Segment;
import com.telranor.sdk.model.SpecialSegments;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FavoritesType;
import com.pelnotro.label.databinding.IntroFavoritesFragmentBinding;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.pelnotro.label.gui.screens.intro.adapter.IntroFavoriteAdapter;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppLocale;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Onboarding slide to pick the app language (one) or the favorites (several) among the
 * organization's special segments.
 */
public class IntroFavoritesFragment extends IntroBaseFragment<IntroFavoritesFragmentBinding> {

    /**
     * The favorites type from the arguments; compared with FavoritesType.LANGUAGES to pick
     * language or favorites mode.
     */
    private String type;
    /**
     * Segments deserialized from the arguments; they stay null when no bundle is given, and the
     * grid then receives a null item list.
     */
    private SpecialSegments segments;
    /**
     * Working selections that the selection callback edits and writes back to GlobalSegments after
     * every tap.
     */
    private FavoritesSettings settings;

    public static IntroFavoritesFragment newInstance(String favoritesType, OnboardingScreen screen, SpecialSegments segments) {
        Bundle extras = new Bundle();
        // Objects go in as JSON strings; only the type and segments are read back in onBundle, and
        // the screen entry is not read in this class.
        extras.putString("EXTRA_ONBOARDING_SCREEN", AppGson.getInstance().objectToJson(screen));
        extras.putString("EXTRA_FAVORITES_TYPE", favoritesType);
        extras.putString("EXTRA_SEGMENTS", AppGson.getInstance().objectToJson(segments));
        IntroFavoritesFragment fragment = new IntroFavoritesFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        if (bundle != null) {
            type = bundle.getString("EXTRA_FAVORITES_TYPE");
            segments = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SEGMENTS"), SpecialSegments.class);
        }
        // In language mode the languages start from a new empty map instead of the saved one; in
        // favorites mode the saved languages map is reused. Favorites come from the saved map, or
        // a new empty map when none was saved, so whichever map the callback edits in the current
        // mode is never null.
        FavoritesSettings saved = GlobalSegments.getInstance().getFavoritesSettings();
        settings = new FavoritesSettings(isLanguages() ? new LinkedHashMap<>() : saved.getLanguagesMap(), saved.getFavoritesMap() != null ? saved.getFavoritesMap() : new LinkedHashMap<>());
    }

    @Override
    public IntroFavoritesFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return IntroFavoritesFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onFragmentReady(IntroFavoritesFragmentBinding binding) {
        addScreenBackground(binding.itemBackground, getScreen());
        addScreenTitle(binding.itemTitle, getScreen(), getString(isLanguages() ? R.string.intro_languages_title : R.string.intro_favorites_title));
        addScreenDescription(binding.itemDescription, getScreen(), "");
        // The item list follows the mode; with null segments the adapter gets null.
        List<Segment> items = segments == null ? null : isLanguages() ? segments.getLanguages() : segments.getFavorites();
        // A one-element array lets the lambda below refer to the adapter before the assignment
        // finishes, since a local captured by a lambda must be effectively final.
        IntroFavoriteAdapter[] adapter = new IntroFavoriteAdapter[1];
        adapter[0] = new IntroFavoriteAdapter(items, isDarkMode(), (segment, selected) -> {
            if (isLanguages()) {
                // Language mode keeps at most one entry: the map is cleared on every tap and
                // refilled only on selection, so deselecting leaves no language chosen.
                settings.getLanguagesMap().clear();
                if (selected) {
                    settings.getLanguagesMap().put(segment.getId(), segment);
                }
            } else if (selected) {
                // Favorites are keyed by segment ID, so selecting the same segment twice keeps a
                // single entry and deselecting removes it.
                settings.getFavoritesMap().put(segment.getId(), segment);
            } else {
                settings.getFavoritesMap().remove(segment.getId());
            }
            // Each change is saved globally at once, not only when the page is left.
            GlobalSegments.getInstance().setFavoritesSettings(settings);
            // The refresh is posted to the recycler's message queue, so it runs after the current
            // tap handling rather than inside it.
            binding.itemRecycler.post(() -> adapter[0].onUpdate(settings));
            if (isLanguages() && selected) {
                // The locale changes only when a language is selected; deselecting clears the
                // choice but leaves the current locale in place.
                AppLocale.getInstance().setLocale(getCompactActivity(), segment);
            }
        });
        binding.itemRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.itemRecycler.setAdapter(adapter[0]);
    }

    private boolean isLanguages() {
        // Calling equals on the constant makes a null type give false, which puts the page in
        // favorites mode.
        return FavoritesType.LANGUAGES.getType().equals(type);
    }

    public String getType() {
        return type;
    }

    /**
     * Null until onBundle has run.
     */
    public FavoritesSettings getSettings() {
        return settings;
    }

    /**
     * Empty, like the other hooks below, so this page does not react to user, organization or
     * login updates.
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
