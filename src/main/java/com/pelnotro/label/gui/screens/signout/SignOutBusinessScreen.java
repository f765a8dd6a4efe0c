/*
 * Runs a business sign-out request on a screen that the user cannot back out of, then closes the
 * screen and reports the result. openScreen stores the caller's callback in a static field and
 * starts the activity. onScreenReady waits 350 ms and then starts a BusinessSignOutObserver bound
 * to the screen's lifecycle, with a loader shown while it runs. On success the screen turns off
 * local business mode, leaves and calls onSuccess; on failure it leaves and calls onFailed. The
 * overridden onBackPressed does nothing, so these two result paths are the only way this class
 * closes the screen.
 */
package com.pelnotro.label.gui.screens.signout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Success;
import com.telranor.sdk.model.User;
import com.pelnotro.label.databinding.SignOutBusinessScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.BusinessSignOutObserver;
import com.blankj.utilcode.util.ActivityUtils;

public class SignOutBusinessScreen extends BaseScreen<SignOutBusinessScreenBinding> {

    /**
     * Static so that openScreen can hand it to the activity instance that the system creates. A
     * later openScreen call replaces it, and the result goes to whichever callback is stored when
     * the request ends.
     */
    private static OnBusinessSignOutCallback callback;

    /**
     * OPEN: This screen
     *
     * @param callback for result
     */
    public static void openScreen(OnBusinessSignOutCallback callback) {
        SignOutBusinessScreen.callback = callback;
        // The intent carries no extras, because the callback reaches the new instance through the
        // static field instead.
        ActivityUtils.startActivity(new Intent(getIntentContext(), SignOutBusinessScreen.class));
    }


    @Override
    protected SignOutBusinessScreenBinding getContent(LayoutInflater inflater) {
        return SignOutBusinessScreenBinding.inflate(inflater);
    }

    //======================================================================================================
    //
    //  ATTACH DATA/VALUES TO VIEWS
    //
    //======================================================================================================

    @Override
    public void onScreenReady(SignOutBusinessScreenBinding content) {
        // Starts the sign-out request on the main thread 350 ms after the screen is ready.
        new Handler(Looper.getMainLooper()).postDelayed(this::onSignOutProcess, 350);
    }

    //======================================================================================================
    //
    //  ANOTHER
    //
    //======================================================================================================

    private void onSignOutProcess() {
        new BusinessSignOutObserver(new BaseObs.BaseObsCallback<Success>() {

            // Fetched once, when the callback object is built, so onStart and onDone show and
            // close the same loader.
            final AppLoader loader = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() {
                loader.show();
            }

            @Override
            public void onDone() {
                // The loader closes 350 ms later, the same delay that onSuccess and onFailure wait
                // before leaving the screen.
                new Handler(Looper.getMainLooper()).postDelayed(loader::close, 350);
            }

            // Calling SignOutBusinessScreen.super.onBackPressed skips this class's empty override
            // and runs the parent's back handling, which is what actually closes the screen.
            @Override
            public void onSuccess(Success o) {
                // Do callback
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Turn off the local business mode
                    GlobalOrganization.getInstance().setLocalBusinessModEnabled(false);
                    // Leave this screen
                    SignOutBusinessScreen.super.onBackPressed();

                    // The static callback is null when openScreen was given null, so it is checked
                    // at call time.
                    if (getCallback() != null) {
                        getCallback().onSuccess();
                    }
                }, 350);
            }

            // Same path as onSuccess, except that local business mode is left as it was.
            @Override
            public void onFailure(Throwable e) {
                // Do callback
                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    // Leave this screen
                    SignOutBusinessScreen.super.onBackPressed();

                    // The observer's throwable is passed on unchanged, so the caller decides how
                    // to report it.
                    if (getCallback() != null) {
                        getCallback().onFailed(e);
                    }
                }, 350);
            }
        }).start(getLifecycle());
    }

    //======================================================================================================
    //
    //  OVERRIDE ACTIONS
    //
    //======================================================================================================

    @Override
    public void onBackPressed() {

    }

    //======================================================================================================
    //
    //  INTERFACE CALLBACK TO PLACE RESULT
    //
    //======================================================================================================

    public OnBusinessSignOutCallback getCallback() {
        return callback;
    }

    @Override
    public void onBundle(Bundle extras) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    /**
     * The result contract for openScreen; either method runs after this screen has already been
     * asked to close.
     */
    public interface OnBusinessSignOutCallback {
        void onSuccess();

        void onFailed(Throwable throwable);
    }
}
