/*
 * Shows the general screen layout with no content. Every hook is empty, so it reads no extras,
 * binds nothing and ignores login, user and organization updates.
 */
package com.pelnotro.label.gui.screens.business.profile;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelnotro.label.databinding.GeneralScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

/**
 * The business profile editor. Only the analytics page map names it; nothing opens it.
 */
public class ProfileBusinessEditScreen extends BaseScreen<GeneralScreenBinding> {

    @Override
    protected GeneralScreenBinding getContent(LayoutInflater inflater) {
        return GeneralScreenBinding.inflate(inflater);
    }

    /**
     * Nothing is filled in, so the layout appears just as inflated.
     */
    @Override
    public void onScreenReady(GeneralScreenBinding binding) {
    }

    /**
     * Any extras the screen is started with are ignored.
     */
    @Override
    public void onBundle(Bundle bundle) {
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
