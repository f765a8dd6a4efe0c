/*
 * Edits the signed-in user's name and email fields and lets the user pick an avatar on a separate
 * screen. openScreen passes the current global user as JSON, onShowFields fills the form and wires
 * the avatar button, onFillUser copies the form back into a User, and onSaved makes that User the
 * global one.
 */
package com.pelnotro.label.gui.screens.profile.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.SignInUpdateScreenBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.profile.avatars.ProfileAvatarScreen;
import com.pelnotro.label.gui.screens.signin.update.SignInUpdateBaseScreen;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Edition of the signed-in user's profile, with the avatar choice.
 */
public class ProfileEditScreen extends SignInUpdateBaseScreen {

    /**
     * The current global user and the analytics params both travel as JSON strings in the intent
     * extras.
     */
    public static void openScreen(AwsAnalyticsParams params) {
        Intent intent = new Intent(getIntentContext(), ProfileEditScreen.class);
        intent.putExtra("EXTRA_USER", AppGson.getInstance().objectToJson(GlobalUser.getInstance().getAWSUser()));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.profile_edit);
    }

    @Override
    protected void onShowFields(SignInUpdateScreenBinding binding) {
        binding.updateAvatarButton.setVisibility(View.VISIBLE);
        // The avatar screen saves its choice into the global user, so on a good result the new
        // avatar and photo URL are copied from there into the user being edited; a later save then
        // keeps the new picture.
        binding.updateAvatarButton.setOnClickListener(v -> getBaseResult().launch(
                ProfileAvatarScreen.getOpenScreen(new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.USER_EDIT_IMAGE).build()),
                result -> {
                    // Nothing is copied on cancel, or when no global user exists.
                    if (result.getResultCode() == Activity.RESULT_OK && GlobalUser.getInstance().getAWSUser() != null) {
                        user.setAvatar(GlobalUser.getInstance().getAWSUser().getAvatar());
                        user.setPhotoURL(GlobalUser.getInstance().getAWSUser().getPhotoURL());
                    }
                }));
        // Prefills the four editable fields from the user being edited.
        show(binding.updateUsername, user.getUsername());
        show(binding.updateFirstName, user.getFirstname());
        show(binding.updateLastName, user.getLastname());
        show(binding.updateEmail, user.getEmail());
    }

    @Override
    protected void onFillUser(SignInUpdateScreenBinding binding, User user) {
        // Reads the same four fields back, so a field the user cleared is stored as its empty
        // text.
        user.setUsername(text(binding.updateUsername));
        user.setFirstname(text(binding.updateFirstName));
        user.setLastname(text(binding.updateLastName));
        user.setEmail(text(binding.updateEmail));
    }

    @Override
    protected void onSaved(User user) {
        // The saved user replaces the global one, which is what later screens read.
        GlobalUser.getInstance().setAWSUser(user);
    }
}
