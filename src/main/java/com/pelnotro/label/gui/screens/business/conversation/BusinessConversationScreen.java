/*
 * Shows one business user passed in as JSON: photo, display name, and email and phone buttons.
 * openScreen packs the user into the intent, onBundle unpacks it and onScreenReady binds it. The
 * email and phone buttons each hand their value to another app through an implicit intent.
 */
package com.pelnotro.label.gui.screens.business.conversation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.BusinessConversationScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

/**
 * Contacting a business user met through an event: the user's picture and name, and their email
 * and phone, each handed to the app that writes or calls.
 */
public class BusinessConversationScreen extends BaseScreen<BusinessConversationScreenBinding> {

    private User user;

    public static void openScreen(User user, AwsAnalyticsParams params) {
        // A null user opens nothing.
        if (user == null) return;
        Intent intent = new Intent(getIntentContext(), BusinessConversationScreen.class);
        intent.putExtra("EXTRA_USER", AppGson.getInstance().objectToJson(user));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(getIntentContext() instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected BusinessConversationScreenBinding getContent(LayoutInflater inflater) {
        return BusinessConversationScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A missing bundle leaves the user null, and the screen then shows only its toolbar.
        user = bundle != null ? AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_USER"), User.class) : null;
    }

    @Override
    public void onScreenReady(BusinessConversationScreenBinding binding) {
        // Set up before the null check, so even an empty screen has its toolbar, with an empty
        // title.
        setActionBar(findViewById(R.id.toolbar), "");
        if (user == null) return;
        AppImage.getInstance().user(user.getPhotoURL(), binding.itemImage, AppImage.USER_DEFAULT_SIZE, true);
        binding.itemName.setText(user.getDisplayName());
        addAction(binding.itemEmail, user.getEmail(), "mailto:", Intent.ACTION_SENDTO);
        addAction(binding.itemPhone, user.getPhone(), "tel:", Intent.ACTION_DIAL);
    }

    private void addAction(View button, String value, String scheme, String action) {
        // An empty or null value hides the button; the click listener is still attached.
        button.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            try {
                startActivity(new Intent(action, Uri.parse(scheme + value)));
            } catch (Exception e) {
                // Failures such as no app being able to handle the intent are logged and not shown
                // to the user.
                AppExceptionManager.getInstance().logException(e);
            }
        });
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
