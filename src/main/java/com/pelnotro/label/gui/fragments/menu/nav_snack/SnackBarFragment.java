package com.pelnotro.label.gui.fragments.menu.nav_snack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralListFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_snack.adapter.SnackBarAdapter;
import com.pelnotro.label.gui.screens.snack.SnackProductScreen;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.pelnotro.label.logic.models.BarResponse;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.sequentially.BarObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.FoodDrinkProduct;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The food and drinks list: highlighted products first, then the others. A tap opens the
 * product's sheet.
 */
public class SnackBarFragment extends BaseFragment<GeneralListFragmentBinding> {

    public static SnackBarFragment newInstance(AwsAnalyticsParams awsAnalyticsParams) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(awsAnalyticsParams));
        SnackBarFragment fragment = new SnackBarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GeneralListFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return GeneralListFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
        getCompactActivity().setActionBar((MaterialToolbar) getBinding().getRoot().findViewById(R.id.toolbar), getString(R.string.menu_snack));
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onFragmentReady(GeneralListFragmentBinding binding) {
        new BarObserver(new BaseObs.BaseObsCallback<BarResponse>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(BarResponse result) {
                List<FoodDrinkProduct> items = new ArrayList<>();
                if (result != null) {
                    items.addAll(result.getHighlighted());
                    items.addAll(result.getOthers());
                }
                addPopulateData(getBinding().generalRecyclerView.recyclerView, items);
            }

            @Override
            public void onFailure(Throwable t) {
                onShowError(t);
            }
        }).start(getLifecycle());
    }

    private void addPopulateData(RecyclerView recyclerView, List<FoodDrinkProduct> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16)));
        recyclerView.setAdapter(new SnackBarAdapter(items, product ->
                SnackProductScreen.newInstance(product, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.FOOD_DRINKS_PRODUCT).build())
                        .show(getChildFragmentManager(), "SnackProductScreen")));
        onShowNoDataCheck(items);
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
