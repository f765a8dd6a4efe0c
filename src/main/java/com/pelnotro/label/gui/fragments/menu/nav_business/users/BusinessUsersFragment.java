/*
 * Fills the shared list page with a title from a string resource. Its load step answers
 * synchronously through the callback with a new empty list.
 */
package com.pelnotro.label.gui.fragments.menu.nav_business.users;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.common.GeneralListFragment;
import com.pelnotro.label.logic.server.observers.BaseObs;

import java.util.ArrayList;
import java.util.List;

/**
 * The business directory. Only the analytics page map names it.
 */
public class BusinessUsersFragment extends GeneralListFragment<Object> {

    @Override
    protected String getTitle() {
        return getString(R.string.business_users);
    }

    @Override
    protected void onLoad(BaseObs.BaseObsCallback<List<Object>> callback) {
        callback.onSuccess(new ArrayList<>());
    }
}
