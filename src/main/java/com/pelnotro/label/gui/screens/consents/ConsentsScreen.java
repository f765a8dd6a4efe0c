/*
 * Shows the organization's consent terms, lets the user accept or decline them, and saves the
 * choice on the user's profile. onScreenReady reads the terms from the stored organization and the
 * current choice from the stored user. Save writes a new consent, with the terms' version, into
 * that user object and sends it through UserUpdateObserver. On success the stored user is replaced
 * and the screen closes. No extras are read, since onBundle is empty.
 */
package com.pelnotro.label.gui.screens.consents;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnotro.label.R;
import com.pelnotro.label.databinding.ConsentsScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.UserUpdateObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.language.AppTranslate;
import com.telranor.sdk.model.ConsentData;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.OrganizationConsents;
import com.telranor.sdk.model.User;

/**
 * The organization's terms of consent: a link to read them and the user's choice, saved on the
 * user's profile with the version of the terms.
 */
public class ConsentsScreen extends BaseScreen<ConsentsScreenBinding> {

    /**
     * Uses the shared intent context. NEW_TASK is added when that context is not an activity,
     * because Android requires it to start an activity from a non-activity context.
     */
    public static void openScreen(AwsAnalyticsParams params) {
        Intent intent = new Intent(getIntentContext(), ConsentsScreen.class);
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        if (!(getIntentContext() instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ConsentsScreenBinding getContent(LayoutInflater inflater) {
        return ConsentsScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onScreenReady(ConsentsScreenBinding binding) {
        setActionBar(findViewById(R.id.toolbar), getString(R.string.consents_screen_title));
        Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
        OrganizationConsents consents = organization != null ? organization.getOrgConsents() : null;
        // Picks the URL translated for the current language, falling back to the plain URL. It is
        // null when the organization or its consents are missing.
        String url = consents != null ? AppTranslate.getInstance().getTranslatedValue(consents.getUrlTranslations(), consents.getUrl()) : null;
        // Hides the read button for a null or empty URL, so its click handler only runs when there
        // is a link.
        binding.consentsRead.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        binding.consentsRead.setOnClickListener(v -> CustomTabs.getInstance().openCustomTab(url));

        User user = GlobalUser.getInstance().getAWSUser();
        // The box is checked only when the stored consent's accepted value is TRUE. A missing
        // user, consent or value leaves it unchecked.
        binding.consentsAccepted.setChecked(user != null && user.getConsent() != null && Boolean.TRUE.equals(user.getConsent().getAccepted()));
        binding.consentsSave.setOnClickListener(v -> {
            // With no stored user there is nothing to save, and the tap does nothing.
            if (user == null) return;
            ConsentData consent = new ConsentData();
            consent.setAccepted(binding.consentsAccepted.isChecked());
            // The version is null when the organization has no consents, so the saved choice then
            // carries no version.
            consent.setVersion(consents != null ? consents.getVersion() : null);
            // The user object is changed before the request is sent. The same version is also
            // recorded as the user's last consents version.
            user.setConsent(consent);
            user.setConsentsLastVersion(consent.getVersion());
            new UserUpdateObserver(user, new BaseObs.BaseObsCallback<User>() {
                @Override
                public void onStart() {
                    onShowLoad(true);
                }

                @Override
                public void onDone() {
                    onHideLoad();
                }

                @Override
                public void onSuccess(User saved) {
                    // The server's copy replaces the stored user before the screen closes.
                    GlobalUser.getInstance().setAWSUser(saved);
                    finish();
                }

                @Override
                public void onFailure(Throwable error) {
                    // On failure the screen stays open, so the user can press Save again.
                    onShowError(error);
                }
            }).start(getLifecycle());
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
