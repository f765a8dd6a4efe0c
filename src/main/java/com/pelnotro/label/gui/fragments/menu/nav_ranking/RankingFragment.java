package com.pelnotro.label.gui.fragments.menu.nav_ranking;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.logic.server.observers.BaseObs;

import java.util.ArrayList;
import java.util.List;

/**
 * The fans' ranking. The app has no source for it, so the menu entry shows the empty list. Otherwise only the analytics page map names it.
 */
public class RankingFragment extends GeneralListFragment<Object> {

    @Override
    protected String getTitle() {
        return getString(R.string.menu_ranking);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<Object>> callback) {
        callback.onSuccess(new ArrayList<>());
    }
}
