package com.pelnotro.label.gui.screens.signin.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SignInUpdateScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.UserUpdateObserver;
import com.pelnotro.label.utils.gson.AppGson;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Form shown after a sign-in when the profile lacks required data: the fields are saved on the
 * back end and the stored user is handed to {@link #onSaved(User)}.
 */
public abstract class SignInUpdateBaseScreen extends BaseScreen<SignInUpdateScreenBinding> {

    protected User user;

    protected abstract String getTitleText();

    /** Shows the fields the user has to fill in. */
    protected abstract void onShowFields(SignInUpdateScreenBinding binding);

    /** Copies the fields onto the user before saving. */
    protected abstract void onFillUser(SignInUpdateScreenBinding binding, User user);

    protected abstract void onSaved(User user);

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null && bundle.getString("EXTRA_USER") != null) {
            user = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_USER"), User.class);
        }
    }

    @Override
    protected SignInUpdateScreenBinding getContent(LayoutInflater inflater) {
        return SignInUpdateScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(SignInUpdateScreenBinding binding) {
        setActionBar((MaterialToolbar) findViewById(R.id.toolbar), getTitleText());
        View root = (View) binding.updateUsername.getParent();
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (child instanceof EditText) child.setVisibility(View.GONE);
        }
        if (user == null) user = new User();
        onShowFields(binding);
        binding.updateSaveButton.setOnClickListener(v -> addSave(binding));
    }

    protected void show(EditText field, String value) {
        field.setVisibility(View.VISIBLE);
        field.setText(value);
    }

    /** Text of a visible field; a visible empty field gets an error and makes the form invalid. */
    private boolean isFilled(EditText field) {
        if (field.getVisibility() == View.VISIBLE && TextUtils.isEmpty(String.valueOf(field.getText()).trim())) {
            field.setError(getString(R.string.general_field_required));
            return false;
        }
        return true;
    }

    protected static String text(EditText field) {
        return field.getVisibility() == View.VISIBLE ? String.valueOf(field.getText()).trim() : null;
    }

    private void addSave(SignInUpdateScreenBinding binding) {
        boolean valid = true;
        View root = (View) binding.updateUsername.getParent();
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (child instanceof EditText) valid &= isFilled((EditText) child);
        }
        if (!valid) return;
        onFillUser(binding, user);
        new UserUpdateObserver(user, new BaseObs.BaseObsCallback<User>() {
            @Override
            public void onStart() {
                onShowProgressDialog(getString(R.string.general_load_message));
            }

            @Override
            public void onDone() {
                onHideProgressDialog();
            }

            @Override
            public void onSuccess(User saved) {
                saved.setAccessToken(user.getAccessToken());
                saved.setIdToken(user.getIdToken());
                finish();
                onSaved(saved);
            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).start(getLifecycle());
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
