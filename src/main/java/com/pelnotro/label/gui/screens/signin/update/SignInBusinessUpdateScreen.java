/*
 * Collects a user's profile fields plus company and job title. Once SignInUpdateBaseScreen has
 * saved them, the stored user goes to the callback given to openScreen. The user reaches the
 * screen as JSON under EXTRA_USER. The callback is kept in a static field, not in the intent.
 * Before saving, onFillUser also adds the current organization id to the user's business
 * organization ids, without adding it twice.
 */
package com.pelnotro.label.gui.screens.signin.update;

import android.content.Intent;

import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserBusinessData;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SignInUpdateScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Business registration: the profile fields, company and job title; the organization joins
 * the user's business organizations.
 */
public class SignInBusinessUpdateScreen extends SignInUpdateBaseScreen {

    /**
     * Static, so every instance shares it. Each openScreen call replaces it, and onSaved reports
     * to whichever callback was set last.
     */
    private static OnBusinessSignInCallback callback;

    public static void openScreen(User user, OnBusinessSignInCallback onBusinessSignInCallback) {
        callback = onBusinessSignInCallback;
        // getIntentContext comes from the base screen class. The user is serialized with AppGson
        // so that SignInUpdateBaseScreen.onBundle can parse it back from the same EXTRA_USER key.
        Intent intent = new Intent(getIntentContext(), SignInBusinessUpdateScreen.class);
        intent.putExtra("EXTRA_USER", AppGson.getInstance().objectToJson(user));
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sign_in_update_business_title);
    }

    @Override
    protected void onShowFields(SignInUpdateScreenBinding binding) {
        showProfileFields(binding);
        // A user without business data shows both fields empty, because show() is given null text.
        UserBusinessData data = user.getBusinessData();
        show(binding.updateCompany, data != null ? data.getCompany() : null);
        show(binding.updateJobTitle, data != null ? data.getJobTitle() : null);
    }

    @Override
    protected void onFillUser(SignInUpdateScreenBinding binding, User user) {
        fillProfileFields(binding, user);
        // Reuses the existing business data so its other values survive. Both fields were made
        // visible in onShowFields, so text() returns trimmed strings here, not null.
        UserBusinessData data = user.getBusinessData() != null ? user.getBusinessData() : new UserBusinessData();
        data.setCompany(text(binding.updateCompany));
        data.setJobTitle(text(binding.updateJobTitle));
        user.setBusinessData(data);
        // Copies the list before changing it, so the user's earlier list object is left as it was.
        // Example: ids ["a"] with current organization "b" become ["a","b"]; if the current one is
        // "a", the list stays ["a"].
        List<String> orgIds = user.getBusinessOrgIds() != null ? new ArrayList<>(user.getBusinessOrgIds()) : new ArrayList<>();
        if (!orgIds.contains(GlobalOrganization.getInstance().getOrganizationId())) orgIds.add(GlobalOrganization.getInstance().getOrganizationId());
        user.setBusinessOrgIds(orgIds);
    }

    @Override
    protected void onSaved(User user) {
        // With no callback set, the saved user is dropped silently; the screen has already been
        // finished by the base class.
        if (callback != null) callback.onDone(user);
    }

    public interface OnBusinessSignInCallback {
        void onDone(User user);
    }
}
