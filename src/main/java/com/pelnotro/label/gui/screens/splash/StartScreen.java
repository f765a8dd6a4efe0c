/*
 * Serves as the app's launch screen: it holds the system splash until a DNS reachability check
 * passes, runs the start-up server request, reads any notification extra and pending dynamic link,
 * optionally plays a splash video, and then opens the right next screen. Control runs onCreate →
 * addStartInitialization → addCollectDataIfExist → addShowVideoIfExist → addGoDestionation, with
 * background work always posted back to the main looper before views are touched. onPause and
 * onResume share currentPosition so the video continues where it stopped. Back presses are
 * swallowed for the whole life of the screen.
 */
package com.pelnotro.label.gui.screens.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.TaskStackBuilder;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.widget.TextViewCompat;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Success;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.DeepLinkType;
import com.pelnotro.label.config.internal.NotificationsConfig;
import com.pelnotro.label.databinding.StartScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.intro.IntroScreen;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.signin.SignInExternalScreen;
import com.pelnotro.label.gui.screens.signin.SignInScreen;
import com.pelnotro.label.gui.screens.signin.update.SignInBusinessUpdateScreen;
import com.pelnotro.label.logic.models.AppNotification;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.general.AppStartObserver;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 启动屏幕
 */
public class StartScreen extends BaseScreen<StartScreenBinding> {

    /**
     * Playback position in milliseconds saved by onPause; -1L is the sentinel for "nothing saved",
     * which keeps onResume from seeking or starting the video on first launch.
     */
    private long currentPosition = -1L;

    /**
     * Explicit intent built on the shared context from BaseScreen rather than on an activity
     * instance.
     */
    public static Intent getOpenScreen() {
        return new Intent(BaseScreen.getIntentContext(), StartScreen.class);
    }

    // Keep the splash screen until the connectivity check succeeds, then start initialization
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Mutable flag captured by both the splash condition and the posted result; it stays true,
        // keeping the splash up, until connectivity is confirmed.
        AtomicBoolean keepScreenStart = new AtomicBoolean(true);
        // The splash must be installed before super.onCreate, as the AndroidX splash library
        // requires, so the system splash hands over to this activity correctly.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);


        // The splash stays visible for as long as this returns true, so a failed check leaves it
        // on screen behind the connection dialog.
        splashScreen.setKeepOnScreenCondition(() -> keepScreenStart.get());
        final Handler handler = new Handler(Looper.getMainLooper());

        // The DNS lookup blocks, so it runs on a worker thread; the handler brings the result back
        // to the main thread, where dialogs and views may be used. Nothing here retries after a
        // failure.
        Executors.newSingleThreadExecutor().execute(() -> {
            boolean isConnected = NetworkUtils.isAvailableByDns("www.google.com");
            handler.post(() -> {
                if (!isConnected) {
                    AppDialogs.getInstance().connection(true).show();
                } else {
                    keepScreenStart.set(false);
                    addStartInitialization(getBinding());
                }
            });
        });
    }

    @Override
    protected StartScreenBinding getContent(LayoutInflater inflater) {
        // Supplies the view binding that BaseScreen later hands out through getBinding().
        return StartScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(StartScreenBinding binding) {
        // There is no back.
        final OnBackPressedCallback backCallBack = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing. We don't want the user to go back
            }
        };
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press reaches the empty handler and the user cannot leave the splash flow.
        getOnBackPressedDispatcher().addCallback(this, backCallBack);
    }

    // Overriding this method ensure that we start at the same position than before
    // when the app is resumed
    @Override
    protected void onResume() {
        // Example: the video is paused at 3500 ms, so onPause stores 3500; on return it is sought
        // to 3500 and restarted. On a cold start the value is still -1L and this block is skipped.
        if (getBinding() != null && !isFinishing() && currentPosition != -1L) { // If there is a video
            // OnResume is raised on app start without any previous position. Checking if currentPosition != -1L also
            // avoids calling this code on app start
            getBinding().startVideo.seekTo(currentPosition); // Set the paused position (saved during onPause) to the video
            getBinding().startVideo.start(); // Re-Start video
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The position is saved only while the video is actually playing, so pausing before
        // playback begins keeps -1L and the later onResume will not start the video early.
        if (getBinding() != null && !isFinishing() && getBinding().startVideo.isPlaying()) {
            currentPosition = getBinding().startVideo.getCurrentPosition(); // Save video current position
            getBinding().startVideo.pause(); // Pause video
        }
        super.onPause();
    }

    private void addStartInitialization(StartScreenBinding binding) {
        // The start-up request reports through three callbacks: onStart shows the static image,
        // success moves on to collecting launch data, and failure ends the flow in the error
        // display.
        AppStartObserver obs = new AppStartObserver(new BaseObs.BaseObsCallback<Success>() {
            // Executed before the computation takes place
            @Override
            public void onStart() {
                // Until the request finishes, only the static image is shown; the video and skip
                // button stay invisible so they do not flash before the video is prepared.
                binding.startVideo.setVisibility(View.INVISIBLE);
                binding.startVideoSkip.setVisibility(View.INVISIBLE);
                binding.startImage.setVisibility(View.VISIBLE);
            }

            // Executed when API response successfully
            @Override
            public void onSuccess(Success s) {
                if (!AppUtils.isRunningTest()) {
                    addCollectDataIfExist(binding);
                } else {
                    // We are running TEST. Skip all actions
                    // When running Espresso tests, we skip all actions !!!!
                    Intent intent = new Intent(getIntentContext(), MainScreen.class);
                    // Under instrumentation tests the notification, link and video steps are
                    // skipped and MainScreen opens at once, with advertising turned off.
                    intent.putExtra("EXTRA_SHOW_ADVERTISING", false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The clear-task flags remove this screen from the back stack, and
                    // TaskStackBuilder adds MainScreen's declared parents below it.
                    TaskStackBuilder.create(getIntentContext()).addParentStack(MainScreen.class).addNextIntent(intent).startActivities();
                }
            }

            // Executed when an ERROR caught during the computation
            @Override
            public void onFailure(Throwable e) {
                // Errors go to BaseScreen's handler; no navigation follows, so the user stays on
                // this screen.
                onShowError(e);
            }
        });
        // The observer receives the activity lifecycle so its work is bound to this screen.
        obs.start(getLifecycle());
    }

    // check if intent contains EXTRA_NOTIFICATION, if so, we unpack it and find
    // the concerned screen to open after Start screen
    // then open startVideo
    private void addCollectDataIfExist(StartScreenBinding binding) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // The JSON extra is parsed off the main thread. Whether the dynamic-link lookup succeeds
        // or fails, addShowVideoIfExist is posted to the main thread, with a null link on failure,
        // so the flow always continues.
        Executors.newSingleThreadExecutor().execute(() -> {
            AppNotification n = null;
            Bundle args = getIntent().getExtras();
            if (args != null && args.containsKey("EXTRA_NOTIFICATION")) {
                // The notification stays null when there are no extras or no "EXTRA_NOTIFICATION"
                // key, and the normal flow then treats it as absent.
                n = AppGson.getInstance().getGson().fromJson(args.getString("EXTRA_NOTIFICATION"), AppNotification.class);
            }
            // Copied into an effectively final variable so the listener lambdas below can capture
            // it.
            AppNotification finalN = n;
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(pendingDynamicLinkData -> handler.post(() -> addShowVideoIfExist(binding, finalN, pendingDynamicLinkData)))
                    .addOnFailureListener(e -> handler.post(() -> addShowVideoIfExist(binding, finalN, null)));
        });
    }

    // look up the "splash_video" raw resource; without it go straight to the destination
    // otherwise play it from a rawresource uri
    // set onComplete and onError using same method of addGoDestination
    // animate image and video alpha, then show the skip button
    private void addShowVideoIfExist(StartScreenBinding binding, AppNotification n, PendingDynamicLinkData p) {
        // getIdentifier returns 0 when the package has no raw resource with that name, and in that
        // case the video step is skipped entirely.
        int id = getResources().getIdentifier("splash_video", "raw", getPackageName());
        if (id == 0) {
            binding.startVideo.setVisibility(View.INVISIBLE);
            binding.startVideoSkip.setVisibility(View.INVISIBLE);
            addGoDestionation(n, p);
            return;
        }

        // The video plays muted, without controls and without asking for audio focus, so it does
        // not interrupt audio from other apps.
        binding.startVideo.setHandleAudioFocus(false);
        binding.startVideo.setVolume(0F);
        binding.startVideo.setVideoControls(null);
        binding.startVideo.setMedia(Uri.parse("rawresource:///" + id));
        // Completion and playback errors both lead to addGoDestionation, so a broken video still
        // lets the app move on. Skip can also call it, so more than one path may lead to
        // navigation.
        binding.startVideo.setOnCompletionListener(() -> addGoDestionation(n, p));
        binding.startVideo.setOnErrorListener(e -> {
            addGoDestionation(n, p);
            return false;
        });

        binding.startImage.setAlpha(1.0F);
        binding.startImage.setVisibility(View.VISIBLE);
        // Posting the animation waits until the view is laid out. The image fades from 1 to 0 over
        // 800 ms and is then removed from layout.
        binding.startImage.post(new Runnable() {
            @Override
            public void run() {
                binding.startImage.animate().alpha(0.0F).setDuration(800L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.startImage.setVisibility(View.GONE);
                    }
                });
            }
        });

        binding.startVideo.setAlpha(1.0F);
        binding.startVideo.setVisibility(View.VISIBLE);
        binding.startVideo.post(new Runnable() {
            @Override
            public void run() {
                binding.startVideo.animate().alpha(0.0F).setDuration(800L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.startImage.setVisibility(View.GONE);
                    }
                });
            }
        });

        // The video is set transparent right away, before the posted runnables run. Its fade-in
        // begins 400 ms later and lasts 800 ms, so it overlaps the image fade-out, and the video
        // is fully shown about 1200 ms after the runnable runs.
        binding.startVideo.setAlpha(0.0F);
        binding.startVideo.setVisibility(View.VISIBLE);
        binding.startVideo.post(new Runnable() {
            @Override
            public void run() {
                binding.startVideo.animate().alpha(1.0F).setDuration(800L).setStartDelay(400L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Playback starts when the fade-in begins, not when it ends, so frames are
                        // already moving while the video is still turning opaque.
                        binding.startVideo.start();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Skip appears only once the fade-in has finished.
                        binding.startVideoSkip.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        binding.startVideoSkip.setOnClickListener(v -> {
            // The player is stopped before leaving so it does not keep playing while the next
            // screen opens.
            binding.startVideo.stop();
            addGoDestionation(n, p);
        });
        // The text style is set in code, which overrides whatever the layout gives the skip
        // button.
        TextViewCompat.setTextAppearance(binding.startVideoSkip, R.style.Body_2_Medium);
    }

    // Opens the next screen depending on the organization, the user and the pending notification or link
    private void addGoDestionation(AppNotification n, PendingDynamicLinkData p) {
        // Only some branches assign this; the dialog branch and the asynchronous branches open
        // their screens without it.
        Intent intent = null;

        // If club is no more support return "noLongerSupportFromClub"
        if (GlobalOrganization.getInstance().isNoLongerSupportByClub()) {
            // This check comes first, so an organization that is no longer supported stops at a
            // dialog, whatever the onboarding state, notification or link.
            AppDialogs.getInstance().noLongerSupportFromClub().show();
        } else if (AppPreferences.getInstance().isShowOnboard()) {
            // Onboarding has to be shown: open the intro screen
            intent = new Intent(getIntentContext(), IntroScreen.class);
            // Onboarding takes priority over sign-in and over any notification or link, which are
            // dropped on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (GlobalOrganization.getInstance().isOnlyBusiness() && !GlobalUser.getInstance().isLogged(false)) {
            // If club is business only and there is no active BFan user.
            // Needs to log as a "Business User"
            if (GlobalOrganization.getInstance().isBfanProvider()) {
                // Business-only organizations require a signed-in user; the provider flag decides
                // between the built-in business sign-in and the external one.
                intent = SignInScreen.getIntent(SignInScreen.SignInType.BUSINESS);
            } else {
                // Sign in through an external provider
                intent = new Intent(getIntentContext(), SignInExternalScreen.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (GlobalOrganization.getInstance().isOnlyBusiness() && GlobalUser.getInstance().isLogged(false) && !GlobalUser.getInstance().isAlreadyRegisteredAsBusinessUser()) {
            // If user already exist, needs to accept changes for the new app.
            SignInBusinessUpdateScreen.openScreen(GlobalUser.getInstance().getAWSUser(), user -> {
                // After the user accepts the update, business mode is switched on locally and the
                // returned user replaces the stored one before MainScreen opens without
                // advertising.
                GlobalOrganization.getInstance().setLocalBusinessModEnabled(true);
                GlobalUser.getInstance().setAWSUser(user);

                Intent i = new Intent(getIntentContext(), MainScreen.class);
                i.putExtra("EXTRA_SHOW_ADVERTISING", false);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                TaskStackBuilder.create(getIntentContext()).addParentStack(MainScreen.class).addNextIntent(i).startActivities();
            });
        } else {
            // Normal flow
            if (n != null) {
                // open notification intent
                NotificationsConfig.getOpenIntent(n, result -> {
                    Intent i = new Intent(getIntentContext(), MainScreen.class);
                    // Advertising is shown only when the notification resolves to no target; a
                    // resolved target is stacked above MainScreen, so going back from it lands on
                    // the main screen.
                    i.putExtra("EXTRA_SHOW_ADVERTISING", result == null);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (result != null) {
                        TaskStackBuilder.create(getIntentContext()).addParentStack(MainScreen.class).addNextIntent(i).addNextIntent(result).startActivities();
                    } else {
                        TaskStackBuilder.create(getIntentContext()).addParentStack(MainScreen.class).addNextIntent(i).startActivities();
                    }
                });
            } else if (p != null) {
                // A dynamic link is used only when there is no notification, so a notification
                // takes precedence when both are present. The stacking and advertising rule here
                // match the notification branch.
                DeepLinkType.getOpenIntent(p, result -> {
                    Intent i = new Intent(getIntentContext(), MainScreen.class);
                    i.putExtra("EXTRA_SHOW_ADVERTISING", result == null);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (result != null) {
                        TaskStackBuilder.create(getIntentContext()).addParentStack(MainScreen.class).addNextIntent(i).addNextIntent(result).startActivities();
                    } else {
                        TaskStackBuilder.create(getIntentContext()).addParentStack(MainScreen.class).addNextIntent(i).startActivities();
                    }
                });
            } else {
                // Normal opening of App: go to main screen
                // open MainScreen with advertising
                intent = new Intent(getIntentContext(), MainScreen.class);
                // A plain launch with no notification or link opens MainScreen with advertising
                // enabled.
                intent.putExtra("EXTRA_SHOW_ADVERTISING", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                TaskStackBuilder.create(getIntentContext()).addParentStack(MainScreen.class).addNextIntent(intent).startActivities();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (getBinding() != null) {
            // The player is stopped only while the binding still exists, since onDestroy can be
            // reached without it.
            getBinding().startVideo.stop();
        }
        super.onDestroy();
    }


// override methods from BaseScreen

    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    /**
     * Like the organization callback above, these BaseScreen hooks are left empty because the
     * splash flow reads global state directly when it routes.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged status) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onBundle(Bundle bundle) {

    }
}
