/*
 * Shows one user's point transactions in a single-column list. openScreen sends the user and
 * analytics parameters as JSON extras, and onBundle parses the user back into a field. When the
 * screen is ready it sets the toolbar and requests that user's transactions. Each result goes
 * through addPopulateData, which builds the RecyclerView on the first response and updates the
 * existing adapter after that. Either way, it then asks the base screen to check whether the empty
 * state applies.
 */
package com.pelnotro.label.gui.screens.infouser.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserTransaction;
import com.telranor.sdk.model.UserTransactions;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.UserTransactionsScreenBinding;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.infouser.transactions.adapter.UserTransactionsAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.UserTransactionsObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Current user transactions screen.
 */
public class UserTransactionsScreen extends BaseScreen<UserTransactionsScreenBinding> {

    // Data
    private User user;

    /**
     * Open screen.
     */
    public static void openScreen(User user, AwsAnalyticsParams awsAnalyticsParams) {
        // Both objects travel as JSON strings made by the shared Gson helper, so they must be
        // serializable by it; "EXTRA_USER" is the key onBundle reads back.
        Intent intent = new Intent(getIntentContext(), UserTransactionsScreen.class);
        intent.putExtra("EXTRA_USER", AppGson.getInstance().objectToJson(user));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(awsAnalyticsParams));
        ActivityUtils.startActivity(intent);
    }

    // ------------------------------------------------------------------------
    // Screen Override
    // ------------------------------------------------------------------------
    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // Get parameters
                String showUser = bundle.getString("EXTRA_USER");
                // Gson returns null for a missing extra, so user simply stays null. Malformed JSON
                // throws instead; the exception is logged and user also stays null.
                user = AppGson.getInstance().getGson().fromJson(showUser, User.class);
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

    @Override
    protected UserTransactionsScreenBinding getContent(LayoutInflater inflater) {
        return UserTransactionsScreenBinding.inflate(inflater);
    }

    /**
     * Until the first response arrives the RecyclerView has no adapter, so the instanceof check
     * fails and an organization change does nothing. After that, the adapter's onUpdate is called
     * on its current rows.
     */
    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Update adapter
        if (getBinding().recyclerView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getBinding().recyclerView.getAdapter()).onUpdate();
        }
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged isLogged) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    // ------------------------------------------------------------------------
    // Screen Action
    // ------------------------------------------------------------------------
    @Override
    public void onScreenReady(UserTransactionsScreenBinding binding) {
        // Add init actionbar
        addInitActionBar();
        // Add get data request
        getDataRequest(getShownUser());
    }

    // ------------------------------------------------------------------------
    // Screen Layout
    // ------------------------------------------------------------------------
    private void addInitActionBar() {
        // Get actionbar
        MaterialToolbar actionBar = findViewById(R.id.toolbar);

        String title = getString(R.string.info_user_achievements);

        // Add actionbar
        setActionBar(actionBar, title);
    }

    // ------------------------------------------------------------------------
    // Screen Request
    // ------------------------------------------------------------------------
    private void getDataRequest(User user) {
        // Get user transactions
        new UserTransactionsObserver(user != null ? user.getIdentityId() : "", new BaseObs.BaseObsCallback<UserTransactions>() {
            // Shows the base screen's loader while the request runs; onDone below hides it again.
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(UserTransactions items) {
                // A null response becomes an empty list, so the list is still built or cleared and
                // the empty-state check still runs.
                addPopulateData(getBinding().recyclerView, items != null ? items.getItems() : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures go to the base screen's error handling, and the list is left exactly as
                // it was.
                onShowError(e);
            }
        }).start(getLifecycle());
    }

    // ------------------------------------------------------------------------
    // Recycler View
    // ------------------------------------------------------------------------
    private void addPopulateData(RecyclerView recyclerView, List<UserTransaction> items) {
        // The layout manager, spacing decoration and adapter are set up only on the first result.
        // addItemDecoration adds another decoration on every call, so repeating it on each reload
        // would stack a further 16dp of spacing each time. Later results are passed to the
        // existing adapter through onUpdate.
        if (recyclerView.getAdapter() == null) {
            // Set layout manager
            recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
            // Set item decoration
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            // Set adapter
            recyclerView.setAdapter(new UserTransactionsAdapter(items));
        } else {
            // Update adapter
            ((UserTransactionsAdapter) recyclerView.getAdapter()).onUpdate(items);
        }
        // Check
        onShowNoDataCheck(items);
    }

    // ------------------------------------------------------------------------
    // Screen Get / Set
    // ------------------------------------------------------------------------
    private User getShownUser() {
        // Returns the user parsed in onBundle, or null if the extra was missing or could not be
        // parsed; getDataRequest then sends an empty identity id.
        return this.user;
    }
}
