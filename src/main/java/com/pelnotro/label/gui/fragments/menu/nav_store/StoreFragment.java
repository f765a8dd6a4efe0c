/*
 * Fills the shared list screen with shop products. onLoad starts a ShopProductsObserver with the
 * fragment's lifecycle and maps the ShopProductList to its items. createAdapter swaps in
 * StoreAdapter, whose tap listener opens StoreProductScreen as a child dialog with analytics set
 * to the store-product page.
 */
package com.pelnotro.label.gui.fragments.menu.nav_store;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.gui.fragments.menu.nav_store.adapter.StoreAdapter;
import com.pelnotro.label.gui.screens.store.StoreProductScreen;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.ShopProductsObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.telranor.sdk.model.ShopProduct;
import com.telranor.sdk.model.ShopProductList;

import java.util.List;

/**
 * The shop's products with their discount and final price. A tap opens the product's sheet.
 */
public class StoreFragment extends GeneralListFragment<ShopProduct> {

    public static StoreFragment newInstance(AwsAnalyticsParams awsAnalyticsParams) {
        return withParams(new StoreFragment(), awsAnalyticsParams);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_store);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<ShopProduct>> callback) {
        new ShopProductsObserver(GeneralListFragment.<ShopProductList, ShopProduct>mapped(callback, ShopProductList::getItems)).start(getLifecycle());
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<ShopProduct> items) {
        // The params are built on each tap. The dialog goes to the child fragment manager under
        // the StoreProductScreen tag, so it belongs to this fragment.
        return new StoreAdapter(items, product ->
                StoreProductScreen.newInstance(product, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.STORE_PRODUCT).build())
                        .show(getChildFragmentManager(), "StoreProductScreen"));
    }
}
