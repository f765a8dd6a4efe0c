package com.pelnotro.label.gui.fragments.menu.nav_store;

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
import com.pelnotro.label.gui.fragments.menu.nav_store.adapter.StoreAdapter;
import com.pelnotro.label.gui.screens.store.StoreProductScreen;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.telranor.sdk.model.ShopProductList;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.ShopProductsObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.ShopProduct;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's products with their discount and final price. A tap opens the product's sheet.
 */
public class StoreFragment extends BaseFragment<GeneralListFragmentBinding> {

    public static StoreFragment newInstance(AwsAnalyticsParams awsAnalyticsParams) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(awsAnalyticsParams));
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GeneralListFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return GeneralListFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
        getCompactActivity().setActionBar((MaterialToolbar) getBinding().getRoot().findViewById(R.id.toolbar), getString(R.string.menu_store));
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onFragmentReady(GeneralListFragmentBinding binding) {
        new ShopProductsObserver(new BaseObs.BaseObsCallback<ShopProductList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ShopProductList result) {
                List<ShopProduct> items = result != null && result.getItems() != null ? result.getItems() : new ArrayList<>();
                addPopulateData(getBinding().generalRecyclerView.recyclerView, items);
            }

            @Override
            public void onFailure(Throwable t) {
                onShowError(t);
            }
        }).start(getLifecycle());
    }

    private void addPopulateData(RecyclerView recyclerView, List<ShopProduct> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16)));
        recyclerView.setAdapter(new StoreAdapter(items, product ->
                StoreProductScreen.newInstance(product, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.STORE_PRODUCT).build())
                        .show(getChildFragmentManager(), "StoreProductScreen")));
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
