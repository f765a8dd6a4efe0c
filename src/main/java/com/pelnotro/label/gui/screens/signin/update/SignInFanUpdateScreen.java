package com.pelnotro.label.gui.screens.signin.update;

import android.content.Intent;

import com.telranor.sdk.model.OrganizationSettings;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.FieldsType;
import com.pelnotro.label.databinding.SignInUpdateScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * Fan profile completion: username, names and email, plus the organization's mandatory fields.
 */
public class SignInFanUpdateScreen extends SignInUpdateBaseScreen {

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
        show(binding.updateUsername, user.getUsername());
        show(binding.updateFirstName, user.getFirstname());
        show(binding.updateLastName, user.getLastname());
        show(binding.updateEmail, user.getEmail());
        OrganizationSettings settings = GlobalOrganization.getInstance().getSettings();
        List<String> fields = settings != null ? settings.getMandatoryFields() : null;
        if (fields == null) return;
        if (fields.contains(FieldsType.GENDER.getType())) show(binding.updateGender, user.getGender());
        if (fields.contains(FieldsType.PHONE.getType())) show(binding.updatePhone, user.getPhone());
        if (fields.contains(FieldsType.ADDRESS.getType())) show(binding.updateAddress, user.getAddress1());
        if (fields.contains(FieldsType.BIRTHDAY.getType())) show(binding.updateBirthday, user.getBirthdate());
    }

    @Override
    protected void onFillUser(SignInUpdateScreenBinding binding, User user) {
        user.setUsername(text(binding.updateUsername));
        user.setFirstname(text(binding.updateFirstName));
        user.setLastname(text(binding.updateLastName));
        user.setEmail(text(binding.updateEmail));
        if (text(binding.updateGender) != null) user.setGender(text(binding.updateGender));
        if (text(binding.updatePhone) != null) user.setPhone(text(binding.updatePhone));
        if (text(binding.updateAddress) != null) user.setAddress1(text(binding.updateAddress));
        if (text(binding.updateBirthday) != null) user.setBirthdate(text(binding.updateBirthday));
    }

    @Override
    protected void onSaved(User user) {
        if (callback != null) callback.onDone(user);
    }

    public interface OnFanCaseCallback {
        void onDone(User user);
    }
}
