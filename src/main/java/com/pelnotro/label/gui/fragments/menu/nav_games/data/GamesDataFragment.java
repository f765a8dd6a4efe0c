/*
 * Loads the organization's games from the server and shows them in a vertical list.
 * onInitComponents creates the GamesAdapter and wires the RecyclerView. onFragmentReady starts a
 * GamesObserver with the fragment's lifecycle, shows a loader while it runs, and on success hands
 * the adapter the sponsor, if any, followed by the games not marked hidden. The adapter field is
 * shared by these callbacks, so onInitComponents must have run before a result or an organization
 * update arrives.
 */
package com.pelnotro.label.gui.fragments.menu.nav_games.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.GameList;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.GameType;
import com.pelnotro.label.databinding.GamesDataFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.adapter.GamesAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.GamesObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.List;

/**
 * The organization's games, all events together, with the games sponsor first. Hidden games are
 * left out.
 */
public class GamesDataFragment extends BaseFragment<GamesDataFragmentBinding> {

    /**
     * Null until onInitComponents runs, yet both onSuccess and onOrganizationUpdate dereference
     * it.
     */
    private GamesAdapter adapter;

    public static GamesDataFragment newInstance(AwsAnalyticsParams params) {
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        GamesDataFragment fragment = new GamesDataFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected GamesDataFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return GamesDataFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitComponents() {
        // Starts empty; rows appear only when onSuccess passes the fetched list to onUpdate.
        adapter = new GamesAdapter(new ArrayList<>(), game -> {
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both spacings of the decoration are 16 dp, converted to pixels for the current screen
        // density.
        getBinding().recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16)));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentReady(GamesDataFragmentBinding binding) {
        // The request is started with this fragment's lifecycle, and onStart and onDone bracket it
        // with the loader.
        new GamesObserver("", GameType.ALL.getType(), 0, new BaseObs.BaseObsCallback<GameList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(GameList result) {
                // The sponsor comes first, then the games in server order. For example, sponsor S
                // with games A (hidden) and B gives [S, B]. A null items list leaves only the
                // sponsor.
                List<Object> items = new ArrayList<>();
                if (result.getSponsor() != null) items.add(result.getSponsor());
                if (result.getItems() != null)
                    for (Game game : result.getItems()) if (!game.isHide()) items.add(game);
                adapter.onUpdate(items);
                // The no-data check receives the same combined list the adapter shows, sponsor
                // included.
                onShowNoDataCheck(items);
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed load only reports the error, and the adapter keeps whatever it held
                // before.
                onShowError(error);
            }
        }).start(getLifecycle());
    }

    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // The no-argument onUpdate is called and no request is made, so the list is not fetched
        // again for the new organization.
        adapter.onUpdate();
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }
}
