/*
 * Shows an offline screen with a title, a description and one button per offline link, all taken
 * from the global offline mode and translated. Each button opens a locally stored PDF, JPG or PNG
 * file in an external viewer through a FileProvider URI. While started, the screen listens for
 * connectivity broadcasts and leaves itself through onBackPressed once a connection is available.
 * The receiver is created in onScreenReady, registered in onStart and unregistered in onStop.
 */
package com.pelnotro.label.gui.screens.offline;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.telranor.sdk.model.OfflineMode;
import com.telranor.sdk.model.OfflineModeLink;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.OfflineOptionItemBinding;
import com.pelnotro.label.databinding.OfflineScreenBinding;
import com.pelnotro.label.global.GlobalOfflineMode;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.splash.StartScreen;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.language.AppTranslate;
import com.pelnotro.label.utils.network.AppConnectionChangeReceiver;
import com.pelnotro.label.utils.network.IOnConnectionChangeCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class OfflineScreen extends BaseScreen<OfflineScreenBinding> {

    /**
     * Created by addInitItems and null until then; the register, listen and unregister helpers all
     * return early while it is null.
     */
    private AppConnectionChangeReceiver appConnectionChangeReceiver;

    /**
     * Add this screen to the activity stack
     */
    public static void openScreen() {
        // The delay is 1200 ms when the start screen is on top and 5 ms otherwise. The launch is
        // posted to the main looper, so it runs on the UI thread whichever thread calls this.
        long delay;
        if (ActivityUtils.getTopActivity() instanceof StartScreen) {
            delay = 1200;
        } else {
            delay = 5;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getIntentContext(), OfflineScreen.class);
                // If an OfflineScreen already exists in the task, CLEAR_TOP closes the activities
                // above it instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityUtils.startActivity(intent);
                // If the start screen is still the top activity at this point, it is finished so
                // it is not left beneath the offline screen.
                if (ActivityUtils.getTopActivity() instanceof StartScreen) {
                    ActivityUtils.getTopActivity().finish();
                }
            }
        }, delay);
    }

    @Override
    protected OfflineScreenBinding getContent(LayoutInflater inflater) {
        return OfflineScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(OfflineScreenBinding binding) {
        // The receiver is created before the views are filled; onStart needs it to be non-null to
        // register anything.
        addInitItems();
        addTitle(GlobalOfflineMode.getInstance().getOfflineMode(), binding.offlineTitle);
        addDescription(GlobalOfflineMode.getInstance().getOfflineMode(), binding.offlineDescription);
        addOptions(GlobalOfflineMode.getInstance().getOfflineMode(), binding.offlineOptions);
    }

    @Override
    protected void onStart() {
        // Registering here and unregistering in onStop ties the broadcast receiver to the started
        // state.
        addOnRegisterNetworkBroadcast(getAppConnectionChangeReceiver());
        addConnectionListener(getAppConnectionChangeReceiver());
        super.onStart();
    }

    /**
     * Creates the connection change receiver
     */
    private void addInitItems() {
        appConnectionChangeReceiver = new AppConnectionChangeReceiver();
    }

    /**
     * Add the title if the offline mode and the text view exist
     */
    private void addTitle(OfflineMode offlineMode, AppCompatTextView textView) {
        if (offlineMode != null && textView != null) {
            textView.setText(AppTranslate.getInstance().getTranslatedValue(offlineMode.getTitleTranslations(), offlineMode.getTitle()));
        }
    }

    /**
     * Add the description if the offline mode and the text view exist
     */
    private void addDescription(OfflineMode offlineMode, AppCompatTextView textView) {
        if (offlineMode != null && textView != null) {
            textView.setText(AppTranslate.getInstance().getTranslatedValue(offlineMode.getDescriptionTranslations(), offlineMode.getDescription()));
        }
    }

    /**
     * Add the links to the scroll container if the offline mode and the container exist
     */
    private void addOptions(OfflineMode offlineMode, LinearLayoutCompat scrollContainer) {
        if (offlineMode == null || scrollContainer == null) {
            return;
        }
        // Clearing first means repeated calls replace the buttons rather than adding duplicates.
        scrollContainer.removeAllViews();

        for (OfflineModeLink offlineModeLink: offlineMode.getLinks()) {
            OfflineOptionItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.offline_option_item, scrollContainer, false);
            // Each item's binding receives the organization from GlobalOrganization as a layout
            // variable.
            binding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

            AppCompatButton itemButton = binding.getRoot().findViewById(R.id.offline_item_button);
            itemButton.setText(AppTranslate.getInstance().getTranslatedValue(offlineModeLink.getTitleTranslations(), offlineModeLink.getTitle()));
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String url = AppTranslate.getInstance().getTranslatedValue(offlineModeLink.getUrlTranslations(), offlineModeLink.getUrl());
                        final String filename = url.substring(url.lastIndexOf("/") + 1).split("[?&]")[0];
                        final File file = new File(GlobalOfflineMode.getInstance().getOfflineModePath() + "/" + filename);
                        String fileExtension = FileUtils.getFileExtension(file);
                        // getUriForFile requires the fixed authority to match a FileProvider
                        // declared for the app and the file to lie in one of its configured paths;
                        // otherwise it throws and the catch below logs the error.
                        Uri fileUri = FileProvider.getUriForFile(AppApplication.getContext(), "com.pelnotro.jlbourg.prod.fileprovider", file);
                        // Only lower-case pdf, jpg and png are handled; any other extension,
                        // including "jpeg" or "PDF", does nothing on tap.
                        if (fileExtension.equals("pdf")) {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            // The read grant lets the viewing app open the content URI without
                            // having access to this app's files.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(fileUri, "application/pdf");
                            startActivity(intent);
                        } else if (fileExtension.equals("jpg") || fileExtension.equals("png")) {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(fileUri, fileExtension.equals("jpg") ? "image/jpeg" : "image/png");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Errors such as no app able to show the file, a FileProvider mismatch or
                        // a null URL are logged, and the tap has no further effect.
                        AppExceptionManager.getInstance().logException(e);
                    }
                }
            });

            scrollContainer.addView(binding.getRoot());
        }
    }

    /**
     * Add method to close the activity on connection.
     */
    private void addConnectionListener(AppConnectionChangeReceiver appConnectionChangeReceiver) {
        if (appConnectionChangeReceiver == null) {
            return;
        }

        appConnectionChangeReceiver.setOnConnectionListener(new IOnConnectionChangeCallback() {
            @Override
            public void onConnectionChanged(boolean available) {
                // isFinishing stops onBackPressed from being called again while the screen is
                // already closing, for example when several connectivity broadcasts arrive.
                if (available && !isFinishing()) {
                    onBackPressed();
                }
            }
        });
    }

    private void addOnRegisterNetworkBroadcast(AppConnectionChangeReceiver appConnectionChangeReceiver) {
        if (appConnectionChangeReceiver == null) {
            return;
        }

        try {
            // Registers for the connectivity change action. Any registration error is logged, and
            // in that case the screen never closes on reconnect.
            registerReceiver(appConnectionChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }
    }

    protected void addOnUnregisterNetworkChanges(AppConnectionChangeReceiver appConnectionChangeReceiver) {
        if (appConnectionChangeReceiver == null) {
            return;
        }

        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // registration failed in onStart; that exception is caught and logged.
            unregisterReceiver(appConnectionChangeReceiver);
        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }
    }

    public AppConnectionChangeReceiver getAppConnectionChangeReceiver() {
        return appConnectionChangeReceiver;
    }

    @Override
    protected void onStop() {
        addOnUnregisterNetworkChanges(getAppConnectionChangeReceiver());
        super.onStop();
    }

    /**
     * The organization, user, login-status and bundle callbacks are left empty; this screen reacts
     * only to connectivity changes.
     */
    @Override
    public void onOrganizationUpdate(Organization organization) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    @Override
    public void onBundle(Bundle bundle) {

    }
}
