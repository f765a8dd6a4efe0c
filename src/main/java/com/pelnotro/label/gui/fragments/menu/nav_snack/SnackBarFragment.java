/*
 * Fills the shared list screen with food and drink products but swaps in its own adapter. onLoad
 * starts a BarObserver with the fragment's lifecycle and flattens the BarResponse into one list,
 * highlighted products first. createAdapter replaces the default rows with SnackBarAdapter, whose
 * tap listener opens SnackProductScreen as a child dialog tagged with its class name.
 */
package com.pelnotro.label.gui.fragments.menu.nav_snack;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.gui.fragments.menu.nav_snack.adapter.SnackBarAdapter;
import com.pelnotro.label.gui.screens.snack.SnackProductScreen;
import com.pelnotro.label.logic.models.BarResponse;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.sequentially.BarObserver;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.telranor.sdk.model.FoodDrinkProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The food and drinks list: highlighted products first, then the others. A tap opens the
 * product's sheet.
 */
public class SnackBarFragment extends GeneralListFragment<FoodDrinkProduct> {

    public static SnackBarFragment newInstance(AwsAnalyticsParams awsAnalyticsParams) {
        return withParams(new SnackBarFragment(), awsAnalyticsParams);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_snack);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<FoodDrinkProduct>> callback) {
        new BarObserver(GeneralListFragment.<BarResponse, FoodDrinkProduct>mapped(callback, result -> {
            // Copying the highlighted list leaves the response's own list unchanged when the
            // others are appended. Two highlighted and three others give five rows, with the
            // highlighted two at positions 0 and 1.
            List<FoodDrinkProduct> items = new ArrayList<>(result.getHighlighted());
            items.addAll(result.getOthers());
            return items;
        })).start(getLifecycle());
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<FoodDrinkProduct> items) {
        // Each tap builds fresh analytics params set to the product page.
        return new SnackBarAdapter(items, product ->
                SnackProductScreen.newInstance(product, new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.FOOD_DRINKS_PRODUCT).build())
                        .show(getChildFragmentManager(), "SnackProductScreen"));
    }
}
