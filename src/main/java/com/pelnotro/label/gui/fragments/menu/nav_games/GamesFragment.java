/*
 * Hosts the games list inside this fragment's own layout. newInstance packs the analytics params
 * as JSON into the arguments, getContent inflates the layout, and onFragmentReady places a
 * GamesDataFragment for the GAMES analytics page into the binding's container. The remaining
 * callbacks are empty, so this fragment itself does nothing on user, organization or login
 * changes.
 */
package com.pelnotro.label.gui.fragments.menu.nav_games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.GamesFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_games.data.GamesDataFragment;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;

/**
 * The games menu entry: hosts the list of the organization's games.
 */
public class GamesFragment extends BaseFragment<GamesFragmentBinding> {

    /**
     * The params travel as a JSON string in the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static GamesFragment newInstance(AwsAnalyticsParams params) {
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        GamesFragment fragment = new GamesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected GamesFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return GamesFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onFragmentReady(GamesFragmentBinding binding) {
        // The child is added only when the container is empty. After recreation the child fragment
        // manager restores the earlier GamesDataFragment, and replacing it would discard that
        // instance for a new one.
        if (getChildFragmentManager().findFragmentById(binding.container.getId()) == null) {
            // commitNow runs the transaction at once, so the child exists as soon as
            // onFragmentReady returns.
            getChildFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), GamesDataFragment.newInstance(new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.GAMES).build()))
                    .commitNow();
        }
    }

    @Override
    public void onInitActionBar() {
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onBundle(Bundle bundle) {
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
