/*
 * Profile-only form on SignInUpdateBaseScreen. It shows and copies just the shared profile fields,
 * receives the user as JSON under EXTRA_USER, and passes the saved user to a callback held in a
 * static field.
 */
package com.pelnotro.label.gui.screens.signin.update;

import android.content.Intent;

import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SignInUpdateScreenBinding;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Fan profile completion: username, names and email, plus the organization's mandatory fields.
 */
public class SignInFanUpdateScreen extends SignInUpdateBaseScreen {

    /**
     * Static and shared by all instances; a later openScreen replaces the callback of an earlier
     * one.
     */
    private static OnFanCaseCallback callback;

    public static void openScreen(User user, OnFanCaseCallback onFanCaseCallback) {
        callback = onFanCaseCallback;
        Intent intent = new Intent(getIntentContext(), SignInFanUpdateScreen.class);
        intent.putExtra("EXTRA_USER", AppGson.getInstance().objectToJson(user));
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sign_in_update_title);
    }

    @Override
    protected void onShowFields(SignInUpdateScreenBinding binding) {
        // Adds no fields beyond the base set, so validation covers only the profile fields and the
        // organization's mandatory extras.
        showProfileFields(binding);
    }

    @Override
    protected void onFillUser(SignInUpdateScreenBinding binding, User user) {
        fillProfileFields(binding, user);
    }

    @Override
    protected void onSaved(User user) {
        // Skipped when no callback was registered.
        if (callback != null) callback.onDone(user);
    }

    public interface OnFanCaseCallback {
        void onDone(User user);
    }
}
