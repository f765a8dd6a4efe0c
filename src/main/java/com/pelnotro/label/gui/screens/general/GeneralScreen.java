/*
 * Opens a screen that shows one given fragment full screen, with an optional title. openScreen
 * stores the fragment, and the title if given, in static fields, then starts this activity.
 * onScreenReady takes both and clears them, sets the title, and places the fragment in the content
 * container. The fields are static, so the pending fragment belongs to whichever GeneralScreen
 * reaches onScreenReady next.
 */
package com.pelnotro.label.gui.screens.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.pelnotro.label.databinding.GeneralScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

import android.app.Activity;

/**
 * Hosts one fragment full screen. A fragment cannot travel in an Intent, so the one to show is
 * held until the screen takes it.
 */
public class GeneralScreen extends BaseScreen<GeneralScreenBinding> {

  /**
   * Set by openScreen and cleared by onScreenReady. Two opens made before the first screen is
   * ready leave only the later fragment here.
   */
  private static Fragment pendingFragment;

  public static void openScreen(Fragment fragment) {
    // A null fragment starts nothing.
    if (fragment == null) return;
    pendingFragment = fragment;
    Context context = getIntentContext();
    Intent intent = new Intent(context, GeneralScreen.class);
    // Android requires a new task flag to start an activity from a context that is not an
    // Activity.
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /** Same, with the title the screen shows. */
  public static void openScreen(Fragment fragment, String title) {
    // The title must be stored before openScreen runs, because the new screen may read it as soon
    // as it is ready.
    pendingTitle = title;
    openScreen(fragment);
  }

  private static String pendingTitle;

  @Override
  protected GeneralScreenBinding getContent(LayoutInflater inflater) {
    return GeneralScreenBinding.inflate(inflater);
  }

  @Override
  public void onScreenReady(GeneralScreenBinding binding) {
    // Reads and clears the pending fragment in one step, so a later open cannot reuse a fragment
    // already shown.
    Fragment fragment = pendingFragment;
    pendingFragment = null;
    if (pendingTitle != null) setTitle(pendingTitle);
    pendingTitle = null;
    // The fragment is placed only into an empty container. If the fragment manager has already
    // restored a fragment there, that one is kept. commitNow applies the change before the method
    // returns.
    if (fragment != null && getSupportFragmentManager().findFragmentById(binding.generalScreenContent.getId()) == null) {
      getSupportFragmentManager().beginTransaction().replace(binding.generalScreenContent.getId(), fragment).commitNow();
    }
  }

  @Override public void onBundle(Bundle bundle) { }
  @Override public void onLoginStatusChanged(LoginStatusChanged event) { }
  @Override public void onUserUpdate(User user) { }
  @Override public void onOrganizationUpdate(Organization organization) { }
}
