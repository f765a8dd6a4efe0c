/*
 * Base for fragments whose ViewBinding must also be a ViewDataBinding at runtime. onCreate
 * registers a bus listener tied to the lifecycle. onCreateView passes the arguments resolved by
 * BaseBridge to onBundle, inflates the binding and binds the current organization. onViewCreated
 * then calls onInitActionBar, onInitComponents and onFragmentReady in that order and logs a screen
 * view event. Firestore listeners registered by subclasses and the stored argument data are
 * released in onDestroy, and helper methods cover errors, loading and empty-state views.
 */
package com.pelnotro.label.gui.base.fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.helpers.BaseObsHelper;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.view.load.AppLoadViewUtil;
import com.pelnotro.label.gui.view.load.AppNoDataView;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.OnOrganizationUpdate;
import com.pelnotro.label.logic.models.OnUserUpdate;
import com.pelnotro.label.logic.services.analitycs.AwsAnalyticsTracker;
import com.pelnotro.label.logic.services.analitycs.types.AwsAnalyticScreen;
import com.pelnotro.label.utils.bridge.base.BaseBridge;
import com.pelnotro.label.utils.bus.AppBusListener;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VB extends ViewBinding> extends BaseAbstractFragment {

    private final List<ListenerRegistration> fireStoreListeners = new ArrayList<>();
    /**
     * Set in onCreateView and null before that.
     */
    public VB binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is bound to this fragment's lifecycle, and each handler below also checks
        // isAdded before calling a subclass hook.
        AppBusProvider.getInstance().registerBusListener(getLifecycle(), new ParentBusListener());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onBundle runs before the binding exists, so subclasses must not touch the binding there.
        onBundle(BaseBridge.getInstance().getDataFromSharePreferences(getArguments()));
        binding = getContent(inflater, container, false);

        ((ViewDataBinding) getBinding()).setVariable(4, GlobalOrganization.getInstance().getAWSOrganization());
        ((ViewDataBinding) getBinding()).executePendingBindings();

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onInitActionBar();
        onInitComponents();
        onFragmentReady(getBinding());

        // The screen event is built from the arguments on a new single-thread executor, then sent
        // from the main thread, which also shuts that executor down; each view creation makes its
        // own executor.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService myExecutor = Executors.newSingleThreadExecutor();
        myExecutor.execute(() -> {
            AnalyticsEvent eventBuilder = AwsAnalyticScreen.SCREEN.getEvent(getArguments());
            mainHandler.post(() -> {
                myExecutor.shutdown();
                AwsAnalyticsTracker.getInstance().createEvent(eventBuilder); //send event to AWS about Screen view
            });
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle drops everything the superclass saved, so no state is restored from
        // it; argument data is read through BaseBridge instead.
        outState.clear();
    }

    public VB getBinding() {
        return binding;
    }

    protected abstract VB getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    public abstract void onFragmentReady(VB binding);

    public BaseObsHelper getBaseObsHelper() {
        return BaseObsHelper.getInstance();
    }

    public void onShowError(Throwable error) {
        if (isAdded() && error != null) {
            AppErrorManager.getInstance().errorManager(error);
        }
    }

    /**
     * Returns the list's size, for example 20 items give 20, while a null or empty list gives 0.
     */
    public int getListOffset(List<?> list) {
        if (list != null && !list.isEmpty()) {
            return list.size();
        }

        return 0;
    }

    /**
     * Only a Collection or an AbstractMap is checked: an empty one shows the no-data view and a
     * non-empty one hides it. Null or any other type, including a Map that does not extend
     * AbstractMap, leaves the view unchanged.
     */
    public void onShowNoDataCheck(Object listOfItems) {
        if (isAdded()) {
            if (listOfItems instanceof Collection) {
                if (((Collection) listOfItems).isEmpty()) {
                    AppNoDataView.getInstance().showLoadNoData(this);
                } else {
                    AppNoDataView.getInstance().hideLoadNoData(this);
                }
            }
            if (listOfItems instanceof AbstractMap) {
                if (((AbstractMap) listOfItems).isEmpty()) {
                    AppNoDataView.getInstance().showLoadNoData(this);
                } else {
                    AppNoDataView.getInstance().hideLoadNoData(this);
                }
            }
        }
    }

    public void onHideNoDataCheck() {
        if (isAdded()) {
            AppNoDataView.getInstance().hideLoadNoData(this);
        }
    }

    /**
     * Passing false does nothing; hiding goes through onHideLoad.
     */
    public void onShowLoad(boolean show) {
        if (isAdded()) {
            if (show) {
                AppLoadViewUtil.getInstance().showBigLoad(getView());
            }
        }
    }

    public void onHideLoad() {
        if (isAdded()) {
            AppLoadViewUtil.getInstance().hideBigLoad(getView());
        }
    }


    /**
     * Casts the host activity, so the host must be a BaseScreen; before attachment getActivity
     * gives null.
     */
    public BaseScreen<?> getCompactActivity() {
        return (BaseScreen<?>) getActivity();
    }

    /**
     * Returns the top activity while the app is in the foreground and one exists; otherwise it
     * returns the application context.
     */
    public static Context getIntentContext() {
        if (AppUtils.isAppForeground()) {
            ContextWrapper topActivity = ActivityUtils.getTopActivity();
            return topActivity == null ? Utils.getApp() : topActivity;
        }
        return Utils.getApp();
    }

    /**
     * Returns the index of the first tab whose text equals the title, so tabs A, B, C with title B
     * give 1. An empty title or no match falls back to the selected position, which is -1 when no
     * tab is selected.
     */
    public int getTabPositionByLabel(@NonNull TabLayout tabLayout, String titleObject) {
        int defaultPosition = tabLayout.getSelectedTabPosition();
        if (!TextUtils.isEmpty(titleObject)) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.getText() != null) {
                    if (tab.getText().equals(titleObject)) {
                        return i;
                    }
                }
            }
        }
        return defaultPosition;
    }

    protected void registerFireStoreListener(ListenerRegistration listenerRegistration) {
        this.fireStoreListeners.add(listenerRegistration);
    }

    private void unregisterFireStoreListeners() {
        if (!fireStoreListeners.isEmpty()) {
            for (ListenerRegistration registration : fireStoreListeners) {
                registration.remove();
            }
            fireStoreListeners.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed and the loader hidden before the argument data is cleared and the
        // superclass detaches the transaction.
        unregisterFireStoreListeners();
        onHideLoad();
        // The passed extras are kept while the fragment can be recreated.
        if (isRemoving() || requireActivity().isFinishing()) BaseBridge.getInstance().removeDataFromSharePreferences(getArguments());
        super.onDestroy();
    }

    /**
     * Bus handlers run on the main thread in posting order and do nothing while the fragment is
     * not added.
     */
    private class ParentBusListener extends AppBusListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(LoginStatusChanged loginStatusChanged) {
            if (BaseFragment.this.isAdded()) {
                onLoginStatusChanged(loginStatusChanged);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnOrganizationUpdate onOrganizationUpdate) {
            if (BaseFragment.this.isAdded()) {
                // After the subclass hook, the current organization is bound into the view binding
                // again.
                onOrganizationUpdate(onOrganizationUpdate.getOrganization());

                ((ViewDataBinding) BaseFragment.this.getBinding()).setVariable(4, GlobalOrganization.getInstance().getAWSOrganization());
                ((ViewDataBinding) BaseFragment.this.getBinding()).executePendingBindings();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnUserUpdate onUserUpdate) {
            if (BaseFragment.this.isAdded()) {
                onUserUpdate(onUserUpdate.getUser());
            }
        }
    }

}
