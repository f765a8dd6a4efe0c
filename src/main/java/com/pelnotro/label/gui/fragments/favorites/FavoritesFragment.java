/*
 * Builds a two-column grid of segments for one of two modes chosen by an argument: the language
 * mode, where only one choice can be held, or the favorites mode, where any number can be held.
 * The segments come from the intro data request. Each tap changes a working settings object built
 * from the saved one, stores it globally at once, then refreshes the grid. In the language mode a
 * tap also switches the app locale.
 */
package com.pelnotro.label.gui.fragments.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Segment;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.FavoritesType;
import com.pelnotro.label.databinding.FavoritesFragmentBinding;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.pelnotro.label.gui.screens.intro.adapter.IntroFavoriteAdapter;
import com.pelnotro.label.logic.models.IntroData;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.sequentially.IntroDataObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppLocale;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Settings page to choose the app language (one) or the favorites (several) among the
 * organization's special segments; the choice is saved at once.
 */
public class FavoritesFragment extends BaseFragment<FavoritesFragmentBinding> {

    /**
     * Decides both which segment list is shown and whether a tap replaces the single language or
     * toggles one favorite.
     */
    private FavoritesType type;
    /**
     * Working copy of the saved choices. It is created in onBundle, so onBundle has to run before
     * any tap reaches addList.
     */
    private FavoritesSettings settings;

    /**
     * The type travels as its enum name and the analytics parameters as JSON text, since a Bundle
     * holds only simple values.
     */
    public static FavoritesFragment newInstance(FavoritesType type, AwsAnalyticsParams params) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_FAVORITES_TYPE", type.name());
        extras.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A missing bundle or a missing type name falls back to the favorites mode. A present name
        // is turned back into the enum with valueOf.
        type = bundle != null && bundle.getString("EXTRA_FAVORITES_TYPE") != null ? FavoritesType.valueOf(bundle.getString("EXTRA_FAVORITES_TYPE")) : FavoritesType.FAVORITES;
        FavoritesSettings saved = GlobalSegments.getInstance().getFavoritesSettings();
        // Null maps from the saved settings are replaced by empty ones, so later clear, put and
        // remove calls always have a map to act on. Maps that are present are the saved object's
        // own instances, so editing them here edits that object too.
        settings = new FavoritesSettings(saved.getLanguagesMap() != null ? saved.getLanguagesMap() : new LinkedHashMap<>(),
                saved.getFavoritesMap() != null ? saved.getFavoritesMap() : new LinkedHashMap<>());
    }

    @Override
    protected FavoritesFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FavoritesFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onFragmentReady(FavoritesFragmentBinding binding) {
        // Two segments per row.
        binding.itemRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The request is tied to the fragment lifecycle. onStart and onDone show and hide the
        // loader around it.
        new IntroDataObserver(new BaseObs.BaseObsCallback<IntroData>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(IntroData data) {
                // Missing segment data, or a missing list for the current mode, ends up as an
                // empty list, so addList always receives a non-null list.
                List<Segment> items = data.getSegments() == null ? null
                        : type == FavoritesType.LANGUAGES ? data.getSegments().getLanguages() : data.getSegments().getFavorites();
                addList(binding, items != null ? items : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).start(getLifecycle());
    }

    private void addList(FavoritesFragmentBinding binding, List<Segment> items) {
        // A one-element array lets the tap lambda refer to the adapter while that adapter is still
        // being constructed. A plain local variable would not yet be assigned at that point and
        // could not be captured.
        IntroFavoriteAdapter[] adapter = new IntroFavoriteAdapter[1];
        adapter[0] = new IntroFavoriteAdapter(items, false, (segment, selected) -> {
            if (type == FavoritesType.LANGUAGES) {
                // Deselecting a language is ignored, so some language always stays chosen once one
                // has been picked.
                if (!selected) return;
                // Clearing before putting keeps at most one language. With "a" chosen, tapping "b"
                // leaves only "b" in the map.
                settings.getLanguagesMap().clear();
                settings.getLanguagesMap().put(segment.getId(), segment);
            } else if (selected) {
                // Favorites are keyed by segment id, so selecting the same segment twice keeps a
                // single entry, and removing an absent id changes nothing.
                settings.getFavoritesMap().put(segment.getId(), segment);
            } else {
                settings.getFavoritesMap().remove(segment.getId());
            }
            // Every tap is stored immediately; there is no separate save step.
            GlobalSegments.getInstance().setFavoritesSettings(settings);
            // The refresh is posted to the list's message queue, so it runs after the current tap
            // callback returns rather than inside it.
            binding.itemRecycler.post(() -> adapter[0].onUpdate(settings));
            // The locale is switched last, after the choice has already been stored.
            if (type == FavoritesType.LANGUAGES) AppLocale.getInstance().setLocale(getCompactActivity(), segment);
        });
        binding.itemRecycler.setAdapter(adapter[0]);
        // Runs after the adapter is set, so the empty-state check sees the final list, including
        // the empty list that stands in for missing data.
        onShowNoDataCheck(items);
    }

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
