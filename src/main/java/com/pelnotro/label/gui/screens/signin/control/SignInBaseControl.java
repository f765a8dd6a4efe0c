package com.pelnotro.label.gui.screens.signin.control;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telranor.sdk.model.User;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.UserSignInObserver;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;

/**
 * Base of the sign in controls: reports the steps of a provider flow to the screen callback on
 * the main thread, and finishes a provider sign-in by loading the back-end profile of the user.
 */
public abstract class SignInBaseControl {

    private final OnSignInCallback onSignInCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SignInBaseControl(OnSignInCallback onSignInCallback) {
        this.onSignInCallback = onSignInCallback;
    }

    public void onSignInStart() {
        handler.post(onSignInCallback::onStart);
    }

    /**
     * The provider accepted the user: store the provider, stamp the identity id of the new
     * session and load the profile the back end keeps for it.
     */
    public void onSignInRequest(User user) {
        handler.post(() -> {
            try {
                AppPreferences.getInstance().setProviderType(user.getProvider());
                String identityId = AmazonSwitchManager.getInstance().getIdentityId();
                if (!TextUtils.isEmpty(identityId)) user.setIdentityId(identityId);
            } catch (Exception e) {
                onSignInFailure(e);
                return;
            }
            new UserSignInObserver(user, new BaseObs.BaseObsCallback<User>() {
                @Override
                public void onSuccess(User profile) {
                    if (profile == null) {
                        onSignInFailure(new Throwable("User profile from the back end is null"));
                        return;
                    }
                    if (TextUtils.isEmpty(profile.getIdentityId())) profile.setIdentityId(user.getIdentityId());
                    profile.setProvider(user.getProvider());
                    profile.setAccessToken(user.getAccessToken());
                    profile.setIdToken(user.getIdToken());
                    onSignInCallback.onDone();
                    onSignInCallback.onSuccess(profile);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    onSignInFailure(throwable);
                }
            }).start();
        });
    }

    public void onSignInFailure(Throwable throwable) {
        handler.post(() -> {
            onSignInCallback.onDone();
            onSignInCallback.onFailure(throwable);
        });
    }

    public void onSignInCancel() {
        handler.post(() -> {
            onSignInCallback.onDone();
            onSignInCallback.onCancel();
        });
    }

    public interface OnSignInCallback {
        void onStart();

        void onDone();

        void onSuccess(User user);

        void onFailure(Throwable throwable);

        void onCancel();
    }
}
