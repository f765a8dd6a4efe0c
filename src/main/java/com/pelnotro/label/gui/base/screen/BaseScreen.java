/*
 * Activity base that builds a typed view binding and runs a fixed start-up order: bus listener,
 * content view, organization variable, bundle data from BaseBridge, onScreenReady, then a screen
 * analytics event. It also offers toolbar, error, loading, empty-data and progress-dialog helpers,
 * and chooses the sign-in screen from the organization's provider. Bus events for login,
 * organization and user changes reach the subclass hooks on the main thread unless the screen is
 * finishing.
 */
package com.pelnotro.label.gui.base.screen;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.signin.SignInExternalScreen;
import com.pelnotro.label.gui.screens.signin.SignInScreen;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.AbstractMap;
import java.util.Collection;

/**
 * Screen base with a typed binding: content, bundle, then onScreenReady, and the bus hooks.
 */
public abstract class BaseScreen<VB extends ViewBinding> extends BaseAbstractScreen {
    public int APP_BAR_LIMIT = 132;

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    protected VB binding;
    private AppLoader progressDialog;

    protected abstract VB getContent(LayoutInflater inflater);

    public abstract void onScreenReady(VB binding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBusProvider.getInstance().registerBusListener(getLifecycle(), new ParentBusListener());
        binding = getContent(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needs the binding, so it must follow getContent; onScreenReady then sees the
        // organization already bound.
        applyOrganization();
        // onBundle gets the extras resolved through BaseBridge before onScreenReady runs; the
        // stored data is removed in onDestroy only when the screen is finishing.
        onBundle(BaseBridge.getInstance().getDataFromSharePreferences(getIntent().getExtras()));
        onScreenReady(binding);
        AwsAnalyticsTracker.getInstance().createEvent(AwsAnalyticScreen.SCREEN.getEvent(getIntent().getExtras()));
    }

    private void applyOrganization() {
        // Plain ViewBinding classes have no variables and are skipped. Id 4 is the id that
        // VideoYoutubeScreenBindingImpl.setVariable accepts for its organization, and bindings
        // without it return false. executePendingBindings applies the value now instead of on the
        // next frame.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setVariable(4, GlobalOrganization.getInstance().getAWSOrganization());
            ((ViewDataBinding) binding).executePendingBindings();
        }
    }

    public VB getBinding() {
        return binding;
    }

    public BaseScreen<?> getCompactActivity() {
        return this;
    }

    public static Context getIntentContext() {
        if (AppUtils.isAppForeground()) {
            ContextWrapper topActivity = ActivityUtils.getTopActivity();
            // The top activity is used only while the app is in the foreground and an activity
            // exists; otherwise the application context is returned.
            return topActivity == null ? Utils.getApp() : topActivity;
        }
        return Utils.getApp();
    }

    public void setActionBar(MaterialToolbar toolbar, String title) {
        setActionBar(toolbar, title, R.drawable.baseline_arrow_back_white_24);
    }

    public void setActionBar(MaterialToolbar toolbar, String title, int imgIcon) {
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // MainScreen gets no up arrow and an empty title. Every other screen shows imgIcon as
            // the up indicator and shows the title, with null shown as empty.
            boolean up = !(this instanceof MainScreen);
            getSupportActionBar().setDisplayHomeAsUpEnabled(up);
            getSupportActionBar().setDisplayShowHomeEnabled(up);
            if (up) getSupportActionBar().setHomeAsUpIndicator(imgIcon);
            setTitle(up && title != null ? title : "");
        }
        // Navigation clicks go back on every screen, including MainScreen.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public void onShowError(Throwable error) {
        // Nothing is reported while the screen is finishing or when the error is null.
        if (!isFinishing() && error != null) {
            AppErrorManager.getInstance().errorManager(error);
        }
    }

    public void onShowLoad(boolean show) {
        // Passing false does nothing; the load view is hidden only through onHideLoad.
        if (show && binding != null) AppLoadViewUtil.getInstance().showBigLoad(binding.getRoot());
    }

    public void onHideLoad() {
        if (binding != null) AppLoadViewUtil.getInstance().hideBigLoad(binding.getRoot());
    }

    public void onShowNoDataCheck(Object listOfItems) {
        boolean empty;
        // Only Collections and AbstractMap subclasses such as HashMap are checked; null or any
        // other type returns without changing the no-data view.
        if (listOfItems instanceof Collection) empty = ((Collection<?>) listOfItems).isEmpty();
        else if (listOfItems instanceof AbstractMap) empty = ((AbstractMap<?, ?>) listOfItems).isEmpty();
        else return;
        if (empty) AppNoDataView.getInstance().showLoadNoData(this);
        else AppNoDataView.getInstance().hideLoadNoData(this);
    }

    public void onShowProgressDialog(String message) {
        // Closes any earlier dialog first, so only one dialog is held and none is left showing.
        onHideProgressDialog();
        progressDialog = AppLoader.getInstance().getLoader(message);
        progressDialog.show();
    }

    public void onHideProgressDialog() {
        if (progressDialog != null) progressDialog.close();
        progressDialog = null;
    }

    public void openSignInScreen(SignInScreen.SignInType signInType) {
        // Any provider other than the built-in one, such as Reach5 or Keycloak, opens the external
        // sign-in screen; signInType reaches only SignInScreen.
        if (!GlobalOrganization.getInstance().isBfanProvider()) {
            SignInExternalScreen.openScreen();
        } else {
            SignInScreen.openScreen(signInType);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the progress dialog so that it does not outlive the screen.
        onHideProgressDialog();
        // The passed extras are kept while the screen can be recreated.
        if (isFinishing()) BaseBridge.getInstance().removeDataFromSharePreferences(getIntent().getExtras());
        super.onDestroy();
    }

    private class ParentBusListener extends AppBusListener {

        /**
         * MAIN_ORDERED queues delivery on the main thread, so a post from the main thread does not
         * run this handler inside the posting call.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(LoginStatusChanged loginStatusChanged) {
            if (!isFinishing()) onLoginStatusChanged(loginStatusChanged);
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnOrganizationUpdate onOrganizationUpdate) {
            // The subclass hook runs first, then the organization is rebound into the layout.
            if (!isFinishing()) {
                onOrganizationUpdate(onOrganizationUpdate.getOrganization());
                applyOrganization();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnUserUpdate onUserUpdate) {
            if (!isFinishing()) onUserUpdate(onUserUpdate.getUser());
        }
    }
}
