/*
 * Profile page for a user. It shows the avatar, the username, the display name and the points. For
 * the signed-in user it also shows edit, settings and sign-out actions. openScreen passes the user
 * and analytics parameters as JSON extras, and onBundle decodes the user. onScreenReady decides
 * whether this is the signed-in user, replaces the user with the global one if so, and wires each
 * action to its own screen. User updates redraw the header only for the signed-in user. When login
 * is lost, the screen closes.
 */
package com.pelnotro.label.gui.screens.infouser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.InfoUserScreenBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.infouser.transactions.UserTransactionsScreen;
import com.pelnotro.label.gui.screens.profile.info.ProfileEditScreen;
import com.pelnotro.label.gui.screens.settings.UserSettingsScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Locale;

/**
 * Profile hub of a user: header, points, and for the signed-in user the profile edition, the
 * points history, the settings and the sign out.
 */
public class InfoUserScreen extends BaseScreen<InfoUserScreenBinding> {

    /**
     * The user shown on this page. After onScreenReady it is the global signed-in user whenever
     * the page belongs to the signed-in user.
     */
    private User user;

    public static void openScreen(User user, AwsAnalyticsParams params) {
        Intent intent = new Intent(getIntentContext(), InfoUserScreen.class);
        intent.putExtra("EXTRA_USER", AppGson.getInstance().objectToJson(user));
        // Both extras are JSON strings. onBundle here reads back only "EXTRA_USER".
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // With no user extra, the field stays null and onScreenReady treats the page as the
        // signed-in user's.
        if (bundle != null && bundle.getString("EXTRA_USER") != null) {
            user = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_USER"), User.class);
        }
    }

    @Override
    protected InfoUserScreenBinding getContent(LayoutInflater inflater) {
        return InfoUserScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(InfoUserScreenBinding binding) {
        setActionBar(findViewById(R.id.toolbar), getString(R.string.info_user_profile));
        // A null user or a user matching the signed-in one both count as the current user. The
        // current user's data is then taken from GlobalUser rather than from the extra.
        boolean current = user == null || GlobalUser.getInstance().isCurrentUser(user);
        if (current) user = GlobalUser.getInstance().getAWSUser();
        addHeader(binding, user);
        // Edit, settings and sign out are shown only on the signed-in user's page. The points
        // history button is always visible.
        binding.infoUserEdit.setVisibility(current ? View.VISIBLE : View.GONE);
        binding.infoUserSettings.setVisibility(current ? View.VISIBLE : View.GONE);
        binding.infoUserSignOut.setVisibility(current ? View.VISIBLE : View.GONE);
        binding.infoUserEdit.setOnClickListener(v -> ProfileEditScreen.openScreen(params(AwsAnalyticsPage.USER_PROFILE_EDIT)));
        // The history opens for the user shown, whether or not that user is the signed-in one.
        binding.infoUserTransactions.setOnClickListener(v -> UserTransactionsScreen.openScreen(user, params(AwsAnalyticsPage.USER_TRANSACTIONS)));
        binding.infoUserSettings.setOnClickListener(v -> UserSettingsScreen.openScreen(params(AwsAnalyticsPage.SETTINGS)));
        binding.infoUserSignOut.setOnClickListener(v -> AppDialogs.getInstance().logOut().show());
    }

    /**
     * Each action gets a fresh parameter set that contains only its target page.
     */
    private static AwsAnalyticsParams params(AwsAnalyticsPage page) {
        return new AwsAnalyticsParams.Builder().withPage(page).build();
    }

    private void addHeader(InfoUserScreenBinding binding, User user) {
        // With no user, such as when nobody is signed in and no extra was given, the header is
        // left as inflated.
        if (user == null) return;
        AppImage.getInstance().user(GlobalUser.getInstance().getIconUrl(user), binding.infoUserHeader.itemImage, AppImage.USER_DEFAULT_SIZE, false);
        binding.infoUserHeader.itemTitle.setText(user.getUsername());
        binding.infoUserHeader.itemSubtitle.setText(GlobalUser.getInstance().getDisplayName(user));
        // The points string is formatted in the device locale with the value from GlobalUser. For
        // example, 1500 points fills the format's single argument with 1500.
        binding.infoUserPoints.setText(String.format(Locale.getDefault(), getString(R.string.info_user_points), GlobalUser.getInstance().getPointsValue(user)));
    }

    @Override
    public void onUserUpdate(User updated) {
        // Both conditions must hold: the update is for the signed-in user, and this page shows
        // that user or no one. On another user's profile, updates to the signed-in user do not
        // change the header.
        if (updated != null && GlobalUser.getInstance().isCurrentUser(updated)
                && (user == null || GlobalUser.getInstance().isCurrentUser(user))) {
            user = updated;
            addHeader(getBinding(), user);
        }
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
        // Closes the page as soon as the user is no longer logged in, so that no profile stays on
        // screen after sign out.
        if (!GlobalUser.getInstance().isLogged(false)) finish();
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
