/*
 * Base for the post-sign-in completion forms. onBundle parses the user from EXTRA_USER.
 * onScreenReady hides every EditText in the form and lets the subclass reveal its fields through
 * show(). From then on, visibility is the marker: isFilled checks only visible fields, and text()
 * returns null for hidden ones. On save, every visible field must be non-empty. The subclass then
 * copies values onto the user, and UserUpdateObserver sends it. On success the returned user gets
 * the local tokens, the screen finishes, and onSaved receives it.
 */
package com.pelnotro.label.gui.screens.signin.update;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.OrganizationSettings;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.SignInUpdateScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.UserUpdateObserver;
import com.pelnotro.label.utils.gson.AppGson;

import java.util.List;

/**
 * Form shown after a sign-in when the profile lacks required data: the fields are saved on the
 * back end and the stored user is handed to {@link #onSaved(User)}.
 */
public abstract class SignInUpdateBaseScreen extends BaseScreen<SignInUpdateScreenBinding> {

    /**
     * Parsed from EXTRA_USER, or a new User when the extra is absent. The same instance is filled
     * by onFillUser and sent for update.
     */
    protected User user;

    /**
     * Used as the toolbar title in onScreenReady.
     */
    protected abstract String getTitleText();

    /** Shows the fields the user has to fill in. */
    protected abstract void onShowFields(SignInUpdateScreenBinding binding);

    /** Copies the fields onto the user before saving. */
    protected abstract void onFillUser(SignInUpdateScreenBinding binding, User user);

    /**
     * Called after finish() with the server's user, carrying the access and id tokens of the local
     * one.
     */
    protected abstract void onSaved(User user);

    @Override
    public void onBundle(Bundle bundle) {
        // A missing bundle or extra leaves user null here; onScreenReady then replaces it with an
        // empty User.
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
        setActionBar(findViewById(R.id.toolbar), getTitleText());
        // Assumes every form field is a direct child of the username field's parent. A field
        // nested deeper is neither hidden here nor checked by addSave.
        View root = (View) binding.updateUsername.getParent();
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            // Hiding everything first means only the fields a subclass passes to show() appear,
            // and so only those are validated and read.
            if (child instanceof EditText) child.setVisibility(View.GONE);
        }
        // Needed before onShowFields, whose getters would otherwise be called on null.
        if (user == null) user = new User();
        onShowFields(binding);
        binding.updateSaveButton.setOnClickListener(v -> addSave(binding));
    }

    /** Shows the profile fields: username, names and email, plus the organization's mandatory fields. */
    protected void showProfileFields(SignInUpdateScreenBinding binding) {
        show(binding.updateUsername, user.getUsername());
        show(binding.updateFirstName, user.getFirstname());
        show(binding.updateLastName, user.getLastname());
        show(binding.updateEmail, user.getEmail());
        OrganizationSettings settings = GlobalOrganization.getInstance().getSettings();
        // Optional fields appear only when the organization settings list their type. With no
        // settings or no list, just the four base fields show.
        List<String> fields = settings != null ? settings.getMandatoryFields() : null;
        if (fields == null) return;
        if (fields.contains(FieldsType.GENDER.getType())) show(binding.updateGender, user.getGender());
        if (fields.contains(FieldsType.PHONE.getType())) show(binding.updatePhone, user.getPhone());
        if (fields.contains(FieldsType.ADDRESS.getType())) show(binding.updateAddress, user.getAddress1());
        if (fields.contains(FieldsType.BIRTHDAY.getType())) show(binding.updateBirthday, user.getBirthdate());
    }

    /** Copies the profile fields onto the user. */
    protected static void fillProfileFields(SignInUpdateScreenBinding binding, User user) {
        user.setUsername(text(binding.updateUsername));
        user.setFirstname(text(binding.updateFirstName));
        user.setLastname(text(binding.updateLastName));
        user.setEmail(text(binding.updateEmail));
        // A hidden optional field yields null, so the user's existing value is kept rather than
        // overwritten. The four base fields above are set unconditionally.
        if (text(binding.updateGender) != null) user.setGender(text(binding.updateGender));
        if (text(binding.updatePhone) != null) user.setPhone(text(binding.updatePhone));
        if (text(binding.updateAddress) != null) user.setAddress1(text(binding.updateAddress));
        if (text(binding.updateBirthday) != null) user.setBirthdate(text(binding.updateBirthday));
    }

    protected void show(EditText field, String value) {
        field.setVisibility(View.VISIBLE);
        // A null value leaves the now-visible field empty.
        field.setText(value);
    }

    /** Text of a visible field; a visible empty field gets an error and makes the form invalid. */
    private boolean isFilled(EditText field) {
        // Text is trimmed before the check, so a visible field holding only spaces counts as
        // empty. Hidden fields always pass.
        if (field.getVisibility() == View.VISIBLE && TextUtils.isEmpty(String.valueOf(field.getText()).trim())) {
            field.setError(getString(R.string.general_field_required));
            return false;
        }
        return true;
    }

    /**
     * Returns null for a hidden field, which callers read as "not on this form"; otherwise returns
     * the trimmed text.
     */
    protected static String text(EditText field) {
        return field.getVisibility() == View.VISIBLE ? String.valueOf(field.getText()).trim() : null;
    }

    private void addSave(SignInUpdateScreenBinding binding) {
        // Uses &= rather than short-circuiting, so every field is checked and each empty one gets
        // its error. Example: with username and email both empty, both are marked.
        boolean valid = true;
        View root = (View) binding.updateUsername.getParent();
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (child instanceof EditText) valid &= isFilled((EditText) child);
        }
        if (!valid) return;
        // Runs only after validation, so the user is changed only when the whole form is filled.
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
                // Copies the session tokens from the local user onto the returned one, so the
                // object handed to onSaved carries them.
                saved.setAccessToken(user.getAccessToken());
                saved.setIdToken(user.getIdToken());
                // finish() comes before onSaved, so the subclass callback runs once the screen has
                // been asked to close.
                finish();
                onSaved(saved);
            }

            @Override
            public void onFailure(Throwable error) {
                // The form stays open with its values, so the user can retry.
                onShowError(error);
            }
        }).start(getLifecycle());
    }

    /**
     * This and the next two overrides are left empty: the form reacts to no login, user or
     * organization events.
     */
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
