/*
 * Shows a web page inside the app. Once the screen is ready, it places a GeneralWebFragment, built
 * from the intent's "EXTRA_URL" string, into the general screen's content container. The
 * BaseScreen callbacks for bundles, login status, user and organization updates are left empty, so
 * the page does not react to those events.
 */
package com.pelnotro.label.gui.screens.webview;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelnotro.label.databinding.GeneralScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.fragments.web.GeneralWebFragment;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

/**
 * The in-app web page that CustomTabs falls back to when no custom tab can open: it shows the
 * URL given as "EXTRA_URL" in a GeneralWebFragment.
 */
public class AppWebScreen extends BaseScreen<GeneralScreenBinding> {

  @Override
  protected GeneralScreenBinding getContent(LayoutInflater inflater) {
    return GeneralScreenBinding.inflate(inflater);
  }

  @Override
  public void onScreenReady(GeneralScreenBinding binding) {
    // After the activity is recreated, the fragment manager restores its fragments. The fragment
    // is therefore added only while the container is empty, so a restored web fragment is kept
    // rather than replaced by a fresh one.
    if (getSupportFragmentManager().findFragmentById(binding.generalScreenContent.getId()) == null) {
      // commitNow runs the transaction synchronously, so the fragment is attached before
      // onScreenReady returns.
      getSupportFragmentManager().beginTransaction()
          .replace(binding.generalScreenContent.getId(), GeneralWebFragment.newInstance(getIntent().getStringExtra("EXTRA_URL")))
          .commitNow();
    }
  }

  @Override public void onBundle(Bundle bundle) { }
  @Override public void onLoginStatusChanged(LoginStatusChanged event) { }
  @Override public void onUserUpdate(User user) { }
  @Override public void onOrganizationUpdate(Organization organization) { }
}
