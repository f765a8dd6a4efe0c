package com.pelnotro.label.gui.fragments.menu.nav_deals;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.logic.server.observers.BaseObs;

import java.util.ArrayList;
import java.util.List;

/**
 * The good deals. The app has no source for them, so the menu entry shows the empty list. Otherwise only the analytics page map names it.
 */
public class DealsFragment extends GeneralListFragment<Object> {

    @Override
    protected String getTitle() {
        return getString(R.string.menu_good_deals);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<Object>> callback) {
        callback.onSuccess(new ArrayList<>());
    }
}
