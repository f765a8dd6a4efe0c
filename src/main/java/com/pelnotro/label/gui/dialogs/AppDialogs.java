/*
 * Builds, styles and shows bottom-anchored dialogs through one shared FancyDialog slot on a single
 * process-wide instance. Each builder method creates a new dialog in that slot and sets its title,
 * message, icon and button actions against the current activity. It then applies the standard
 * style and returns the instance, so callers chain a builder, optional with* tweaks, then a show
 * variant. The with* methods and show variants act on whatever the slot holds and do nothing when
 * it is null. Showing and closing are posted to the UI thread of the activity current at call
 * time, and close() empties the slot.
 */
package com.pelnotro.label.gui.dialogs;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.signin.SignInScreen;
import com.pelnotro.label.gui.screens.signout.SignOutBusinessScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.button.MaterialButton;
import com.lolodev.fancydialogs.FancyDialog;

import java.util.Locale;

public class AppDialogs {

  /**
   * The one dialog being built or shown; every builder overwrites it, so building a second dialog
   * before the first is shown drops the first, and close() sets it back to null.
   */
  private FancyDialog dialog;

  /**
   * Returns the single instance held by Loader.
   */
  public static AppDialogs getInstance() {

    return Loader.INSTANCE;
  }

  /**
   * Builds a dialog with only a title, message and standard style; no icon or buttons are set
   * here, so callers add them with the with* methods before showing.
   */
  public AppDialogs general(String title, String message) {

    dialog = FancyDialog.newInstance();
    dialog.withTitle(title);
    dialog.withMessage(message);

    addStandardStyle(dialog);

    return this;
  }

  /**
   * The activity is captured at build time, so the OK action checks the activity that was current
   * when the dialog was built, not when it is clicked.
   */
  public AppDialogs error(String message) {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.general_error_title));
    dialog.withMessage(message);
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_error));
    // Pressing OK while on the start screen exits the whole app; on any other activity the action
    // does nothing further.
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      if (actvt instanceof StartScreen)
        AppUtils.exitApp();
    });

    addStandardStyle(dialog);

    return this;
  }

  /**
   * Builds an information dialog whose OK button has no action of its own.
   */
  public AppDialogs info(String message) {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.general_info_title));
    dialog.withMessage(message);
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_info));
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), null);

    addStandardStyle(dialog);

    return this;
  }

  public AppDialogs login() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.sign_in_title));
    dialog.withMessage(actvt.getString(R.string.sign_in_message));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_log_in_out));
    // The activity is looked up again at click time rather than reusing actvt, so the sign-in
    // screen opens from whichever activity is current then.
    dialog.withPositiveButton(actvt.getString(R.string.sign_in_ok_btn), () -> {
      AppApplication.getCompactActivity().openSignInScreen(SignInScreen.SignInType.FAN);
    });
    dialog.withNegativeButton(actvt.getString(R.string.button_cancel), null);

    addStandardStyle(dialog);
    // Cancelable is turned off after addStandardStyle because that style sets it to true; swapping
    // the two calls would leave this dialog cancelable.
    dialog.withCancelable(false);

    return this;
  }

  /**
   * Builds one of two sign-out dialogs, chosen by GlobalUser.shouldShowBusinessSignOut(): a custom
   * three-button view, or a plain OK/cancel confirmation.
   */
  public AppDialogs logOut() {

    if (GlobalUser.getInstance().shouldShowBusinessSignOut()) {

      final AppCompatActivity actvt = AppApplication.getCompactActivity();

      // The inflated layout must contain buttons with ids action_1 to action_3; this branch sets
      // no positive or negative button, so these three are the dialog's only actions.
      final View view = actvt.getLayoutInflater().inflate(R.layout.business_logout_content, null);

      final MaterialButton actionBtn1 = view.findViewById(R.id.action_1);
      final MaterialButton actionBtn2 = view.findViewById(R.id.action_2);
      final MaterialButton actionBtn3 = view.findViewById(R.id.action_3);

      dialog = FancyDialog.newInstance();
      dialog.withTitle(actvt.getString(R.string.profile_business_logout_title));
      dialog.withMessage(actvt.getString(R.string.profile_business_logout_message));
      dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_log_in_out));
      dialog.withView(view);

      addStandardStyle(dialog);

      // Each handler closes through the shared instance; because close() runs later on the UI
      // thread, it dismisses whatever dialog the slot holds at that moment.
      actionBtn1.setOnClickListener(e -> {

        getInstance().close();

        // On success the app is relaunched; on failure the error is shown on the activity that is
        // current when the callback arrives.
        SignOutBusinessScreen.openScreen(new SignOutBusinessScreen.OnBusinessSignOutCallback() {

          @Override
          public void onSuccess() {

            AppUtils.relaunchApp();
          }

          @Override
          public void onFailed(Throwable error) {

            AppApplication.getCompactActivity().onShowError(error);
          }
        });
      });

      // The second action signs out directly, without going through the business sign-out screen.
      actionBtn2.setOnClickListener(e -> {

        getInstance().close();

        GlobalUser.getInstance().signOutAction(true);
      });

      // The third action only closes the dialog; its tint uses the same secondary color the
      // standard style gives positive buttons.
      actionBtn3.setBackgroundTintList(ColorStateList.valueOf(GlobalBRBinding.getSecondaryColor()));
      actionBtn3.setOnClickListener(e -> close());
    }
    else {

      final AppCompatActivity actvt = AppApplication.getCompactActivity();

      dialog = FancyDialog.newInstance();
      dialog.withTitle(actvt.getString(R.string.sign_out_title));
      dialog.withMessage(actvt.getString(R.string.sign_out_msg));
      dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_log_in_out));
      dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {

        getInstance().close();

        // For a business-only organization, sign-out first goes through SignOutBusinessScreen and
        // the user is signed out only if that succeeds; otherwise the user is signed out at once.
        if (GlobalOrganization.getInstance().isOnlyBusiness()) {

          SignOutBusinessScreen.openScreen(new SignOutBusinessScreen.OnBusinessSignOutCallback() {

            @Override
            public void onSuccess() {

              GlobalUser.getInstance().signOutAction(true);
            }

            @Override
            public void onFailed(Throwable error) {

              AppApplication.getCompactActivity().onShowError(error);
            }
          });
        }
        else
          GlobalUser.getInstance().signOutAction(true);
      });
      dialog.withNegativeButton(actvt.getString(R.string.button_cancel), null);

      addStandardStyle(dialog);
    }

    return this;
  }

  public AppDialogs session() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.session_title));
    dialog.withMessage(actvt.getString(R.string.session_message));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_log_in_out));
    // OK is the only button and signs the user out; cancel is disabled below, after the style, for
    // the same reason as in login().
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      GlobalUser.getInstance().signOutAction(true);
    });

    addStandardStyle(dialog);
    dialog.withCancelable(false);

    return this;
  }

  /**
   * With exit true, OK calls finishAffinity, which finishes this activity and the ones below it in
   * the same task.
   */
  public AppDialogs connection(boolean exit) {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.conn_down_title));
    dialog.withMessage(actvt.getString(R.string.conn_down_message));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_no_connection));
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      if (exit)
        actvt.finishAffinity();
    });

    addStandardStyle(dialog);
    // Made non-cancelable only on the start screen; elsewhere it stays cancelable as the standard
    // style left it.
    dialog.withCancelable(!(actvt instanceof StartScreen));

    return this;
  }

  public AppDialogs invalidAppDateAndTime() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.general_error_title));
    dialog.withMessage(actvt.getString(R.string.general_error_time_invalid));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_error));
    // Opens the system date settings, then finishes this activity and those below it in the task.
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      actvt.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
      actvt.finishAffinity();
    });

    addStandardStyle(dialog);
    dialog.withCancelable(false);

    return this;
  }

  public AppDialogs invalidAppState() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.invalid_state_title));
    dialog.withMessage(actvt.getString(R.string.invalid_state_message));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_error));
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      // Stored preferences are deleted before the relaunch, so the relaunched app starts without
      // the saved state.
      AppPreferences.getInstance().deletePreferences();
      AppUtils.relaunchApp(true);
    });

    addStandardStyle(dialog);
    dialog.withCancelable(false);

    return this;
  }

  public AppDialogs installBrowser() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.browser_missing_title));
    dialog.withMessage(actvt.getString(R.string.browser_missing_message));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_info));
    // Opens a store page with ACTION_VIEW; if no app can handle it, startActivity throws and the
    // error is only logged.
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      try {
        actvt.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")));
      }
      catch (Exception error) {
        AppExceptionManager.getInstance().logException(error);
      }
    });

    addStandardStyle(dialog);
    dialog.withCancelable(false);

    return this;
  }

  public AppDialogs installGooglePlayServices(String appName) {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.google_play_service_title));
    // appName is passed twice so the format string can use it in two places; String.format ignores
    // any argument the format does not use.
    dialog.withMessage(String.format(Locale.getDefault(),
        actvt.getString(R.string.google_play_service_message), appName, appName));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_info));
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
        // Restricting the intent to the store package makes startActivity throw when that app is
        // absent, which the catch below logs.
        intent.setPackage("com.android.vending");

        actvt.startActivity(intent);
      }
      catch (Exception error) {
        AppExceptionManager.getInstance().logException(error);
      }
    });

    addStandardStyle(dialog);
    dialog.withCancelable(false);

    return this;
  }

  public AppDialogs enableNotifications() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.general_notification_title));
    dialog.withMessage(actvt.getString(R.string.general_notification_message));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_info));
    dialog.withPositiveButton(actvt.getString(R.string.button_enabled), () -> {
      try {
        Intent intent = new Intent();

        // SDK_INT above N_MR1 means API 26 or later, which reads the package from
        // EXTRA_APP_PACKAGE; older releases get the app_package and app_uid extras instead, with
        // the same action.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
          intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
          intent.putExtra(Settings.EXTRA_APP_PACKAGE, actvt.getPackageName());
        }
        else {
          intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
          intent.putExtra("app_package", actvt.getPackageName());
          intent.putExtra("app_uid", actvt.getApplicationInfo().uid);
        }

        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        actvt.startActivity(intent);
      }
      catch (Exception error) {
        AppExceptionManager.getInstance().logException(error);
      }
    });
    dialog.withNegativeButton(actvt.getString(R.string.button_cancel), null);

    addStandardStyle(dialog);
    dialog.withCancelable(false);

    return this;
  }

  public AppDialogs noLongerSupportFromClub() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    dialog = FancyDialog.newInstance();
    dialog.withTitle(actvt.getString(R.string.no_longer_support_title));
    dialog.withMessage(actvt.getString(R.string.no_longer_support_message));
    dialog.withIcon(ContextCompat.getDrawable(actvt, R.drawable.dialog_info));
    dialog.withPositiveButton(actvt.getString(R.string.button_ok), () -> {
      // A signed-in user is first signed out of the providers and the data is cleared in that
      // callback; otherwise it is cleared at once. clearApplicationUserData erases all of the
      // app's local data.
      if (GlobalUser.getInstance().isLogged(false))
        GlobalUser.getInstance().signOutProviders(listener -> {
          (((ActivityManager) AppApplication.getInstance().getSystemService(
              Context.ACTIVITY_SERVICE))).clearApplicationUserData();
        });
      else
        (((ActivityManager) AppApplication.getInstance().getSystemService(
            Context.ACTIVITY_SERVICE))).clearApplicationUserData();
    });

    addStandardStyle(dialog);
    dialog.withCancelable(false);

    return this;
  }

  /**
   * Returns without effect when there is no current activity, the slot is empty, or the activity
   * is finishing; otherwise it shows through the activity's support fragment manager.
   */
  public void show() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    if (actvt == null || dialog == null || actvt.isFinishing())
      return;

    // The dialog field is read when the runnable runs on the UI thread, not when show() is called.
    // A build that runs in between changes what is shown; after a close() nothing is shown.
    actvt.runOnUiThread(() -> {
      if (dialog != null)
        dialog.show(actvt.getSupportFragmentManager());
    });
  }

  /**
   * Same checks as show(), but it forwards the shown dialog to listener; a null listener is
   * allowed and is simply not called.
   */
  public void show(OnShowListener listener) {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    if (actvt == null || dialog == null || actvt.isFinishing())
      return;

    actvt.runOnUiThread(() -> {
      if (dialog != null)
        dialog.show(actvt.getSupportFragmentManager(), temp -> {
          if (listener != null)
            listener.onShow(temp);
        });
    });
  }

  /**
   * With business true, the business style is applied on the UI thread just before showing. That
   * style resets cancelable to true and replaces the button and icon colors set at build time.
   */
  public void show(boolean business) {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    if (actvt == null || dialog == null || actvt.isFinishing())
      return;

    actvt.runOnUiThread(() -> {
      if (dialog == null)
        return;

      if (business)
        addBusinessStyle(dialog);

      dialog.show(actvt.getSupportFragmentManager());
    });
  }

  /**
   * With no current activity nothing is posted and the slot keeps its dialog; otherwise the dialog
   * is dismissed and the slot emptied on the UI thread.
   */
  public void close() {

    final AppCompatActivity actvt = AppApplication.getCompactActivity();

    if (actvt != null) {
      actvt.runOnUiThread(() -> {
        if (dialog != null) {
          // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss raises
          // after the activity has saved its state.
          dialog.dismissAllowingStateLoss();
          dialog = null;
        }
      });
    }
  }

  /**
   * The with* modifiers below change the dialog last built and return this for chaining. Each is a
   * no-op on an empty slot, so they must follow a builder call.
   */
  public AppDialogs withView(View view) {

    if (dialog != null && view != null)
      dialog.withView(view);

    return this;
  }

  public AppDialogs withView(View view, int textviewId) {

    if (dialog != null && view != null)
      dialog.withView(view, textviewId);

    return this;
  }

  /**
   * Replaces the positive button; the wrapper makes a null listener safe, giving a button with no
   * action of its own.
   */
  public AppDialogs withPositiveButtonListener(String text, OnButtonClickListener listener) {

    if (dialog != null) {
      dialog.withPositiveButton(text, () -> {
        if (listener != null)
          listener.onClick();
      });
    }

    return this;
  }

  /**
   * Same wrapping as the positive button, applied to the negative button.
   */
  public AppDialogs withNegativeButtonListener(String text, OnButtonClickListener listener) {

    if (dialog != null) {
      dialog.withNegativeButton(text, () -> {
        if (listener != null)
          listener.onClick();
      });
    }

    return this;
  }

  public AppDialogs withCancelable(boolean cancelable) {

    if (dialog != null)
      dialog.withCancelable(cancelable);

    return this;
  }

  public AppDialogs withDismissAfterAction(boolean dm) {

    if (dialog != null)
      dialog.withDismissAfterAction(dm);

    return this;
  }

  /**
   * An icon id of 0 is ignored. A failure to load the drawable, such as an unknown resource id, is
   * logged instead of thrown.
   */
  public AppDialogs withIcon(int icon) {

    if (dialog != null && icon != 0) {
      try {
        dialog.withIcon(ContextCompat.getDrawable(AppApplication.getCompactActivity(), icon));
      }
      catch (Exception error) {
        AppExceptionManager.getInstance().logException(error);
      }
    }

    return this;
  }

  public AppDialogs withIconColor(int color) {

    if (dialog != null)
      dialog.withIconColor(color);

    return this;
  }

  public AppDialogs withPositiveButtonBgColor(int color) {

    if (dialog != null)
      dialog.withPositiveButtonBgColor(color);

    return this;
  }

  public AppDialogs withButtonsOrientation(int orientation) {

    if (dialog != null)
      dialog.withButtonsOrientation(orientation);

    return this;
  }

  public AppDialogs withTitleTxtAllCaps(boolean allCaps) {

    if (dialog != null)
      dialog.withTitleTxtAllCaps(allCaps);

    return this;
  }

  public AppDialogs withTitleTxtGravity(int gravity) {

    if (dialog != null)
      dialog.withTitleTxtGravity(gravity);

    return this;
  }

  public AppDialogs withMessageTxtGravity(int gravity) {

    if (dialog != null)
      dialog.withMessageTxtGravity(gravity);

    return this;
  }

  /**
   * This is the shared look for every built dialog, with brand colors from GlobalBRBinding. It
   * also sets cancelable to true, so a non-cancelable setting must come after this call.
   */
  private void addStandardStyle(FancyDialog dl) {

    if (dl != null) {
      dl.withTitleTxtSize(20);
      dl.withTitleTxtGravity(Gravity.START);
      dl.withTitleTxtAllCaps(true);
      dl.withTitleTxtColor(ColorUtils.getColor(R.color.neutral_700));
      dl.withMessageTxtSize(16);
      dl.withMessageTxtGravity(Gravity.START);
      dl.withMessageTxtAllCaps(false);
      dl.withMessageTxtColor(ColorUtils.getColor(R.color.neutral_500));
      dl.withButtonsTxtSize(14);
      dl.withButtonsTextAllCaps(true);
      dl.withButtonsOrientation(LinearLayout.HORIZONTAL);
      dl.withButtonsHeight(42);
      dl.withPositiveButtonTxtColor(Color.WHITE);
      dl.withPositiveButtonBgColor(GlobalBRBinding.getSecondaryColor());
      dl.withNegativeButtonTxtColor(ColorUtils.getColor(R.color.neutral_500));
      dl.withIconColor(GlobalBRBinding.getPrimaryColor());
      dl.withGravity(Gravity.BOTTOM);
      dl.withCancelable(true);
      dl.withAnimation(true);
    }
  }

  /**
   * Matches addStandardStyle except that the positive button and icon take the business colors;
   * only show(boolean) applies it.
   */
  private void addBusinessStyle(FancyDialog dl) {

    if (dl != null) {
      dl.withTitleTxtSize(20);
      dl.withTitleTxtGravity(Gravity.START);
      dl.withTitleTxtAllCaps(true);
      dl.withTitleTxtColor(ColorUtils.getColor(R.color.neutral_700));
      dl.withMessageTxtSize(16);
      dl.withMessageTxtGravity(Gravity.START);
      dl.withMessageTxtAllCaps(false);
      dl.withMessageTxtColor(ColorUtils.getColor(R.color.neutral_500));
      dl.withButtonsTxtSize(14);
      dl.withButtonsTextAllCaps(true);
      dl.withButtonsOrientation(LinearLayout.HORIZONTAL);
      dl.withButtonsHeight(42);
      dl.withPositiveButtonTxtColor(Color.WHITE);
      dl.withPositiveButtonBgColor(GlobalBRBinding.getBusinessSecondaryColor());
      dl.withNegativeButtonTxtColor(ColorUtils.getColor(R.color.neutral_500));
      dl.withIconColor(GlobalBRBinding.getBusinessPrimaryColor());
      dl.withGravity(Gravity.BOTTOM);
      dl.withCancelable(true);
      dl.withAnimation(true);
    }
  }

  /**
   * Returns the dialog in the slot, which is null before any builder has run and after close() has
   * run.
   */
  public FancyDialog getDialog() {

    return dialog;
  }

  /**
   * Callback that withPositiveButtonListener and withNegativeButtonListener run on a button press.
   */
  public interface OnButtonClickListener {

    void onClick();
  }

  /**
   * Receives the shown dialog from show(OnShowListener).
   */
  public interface OnShowListener {

    void onShow(FancyDialog dialog);
  }

  /**
   * Holder class. INSTANCE is created when getInstance() first loads Loader, and class
   * initialization makes that creation happen once across threads.
   */
  private static class Loader {

    static volatile AppDialogs INSTANCE = new AppDialogs();
  }
}
