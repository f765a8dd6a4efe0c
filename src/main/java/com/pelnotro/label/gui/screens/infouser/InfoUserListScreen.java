/*
 * Base screen that shows a user's data as a vertical list of text lines under a titled toolbar.
 * onBundle picks the user: the JSON in "EXTRA_USER" if present, otherwise the signed-in user.
 * onScreenReady asks the subclass for the title and the lines, then adds one text view for each
 * non-empty line. User, login and organization updates are ignored, so the list is built only
 * once.
 */
package com.pelnotro.label.gui.screens.infouser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.InfoUserListScreenBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the profile sub-pages that list lines of the user's data (extra "EXTRA_USER", else the
 * signed-in user).
 */
public abstract class InfoUserListScreen extends BaseScreen<InfoUserListScreenBinding> {

    /**
     * Set in onBundle before onScreenReady uses it. It may stay null if there is no extra and no
     * signed-in user.
     */
    protected User user;

    protected abstract int getTitleRes();

    /**
     * Subclasses append their lines to the given list. An empty or null line is allowed and is
     * simply not shown.
     */
    protected abstract void addLines(User user, List<String> lines);

    @Override
    public void onBundle(Bundle bundle) {
        String json = bundle != null ? bundle.getString("EXTRA_USER") : null;
        // The signed-in user is used only when the extra is missing or the bundle is null.
        user = json != null ? AppGson.getInstance().getGson().fromJson(json, User.class) : GlobalUser.getInstance().getAWSUser();
    }

    @Override
    protected InfoUserListScreenBinding getContent(LayoutInflater inflater) {
        return InfoUserListScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(InfoUserListScreenBinding binding) {
        setActionBar(findViewById(R.id.toolbar), getString(getTitleRes()));
        List<String> lines = new ArrayList<>();
        // A null user gives an empty list, so only the no-data check runs.
        if (user != null) addLines(user, lines);
        // Clears any earlier rows, so drawing again does not duplicate lines.
        binding.infoUserList.removeAllViews();
        for (String line : lines) {
            if (TextUtils.isEmpty(line)) continue;
            MaterialTextView text = new MaterialTextView(this);
            // The padding is 12 raw pixels above and below each line, not scaled to screen
            // density.
            text.setPadding(0, 12, 0, 12);
            text.setText(line);
            binding.infoUserList.addView(text);
        }
        // The check receives the full list, including the empty entries skipped above.
        onShowNoDataCheck(lines);
    }

    @Override
    public void onUserUpdate(User updated) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
