/*
 * Keeps one process-wide offline-mode configuration and the files it links to, stored in an
 * "offline" folder under the app cache directory. After registerListener, each non-null update
 * from the realtime listener is saved to preferences and cached in memory. Three seconds later, on
 * the main looper, a download pass starts for every linked file not yet on disk. getOfflineMode
 * falls back to preferences when no update has arrived yet. isOffLineModeDataAvailable reports
 * whether every link already has its file locally, and unRegisterListener stops further updates.
 */
package com.pelnotro.label.global;

import android.os.Handler;
import android.os.Looper;

import com.telranor.sdk.model.OfflineMode;
import com.telranor.sdk.model.OfflineModeLink;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.server.observers.general.DownloadToFileObserver;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSOfflineModeListener;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.firebase.firestore.ListenerRegistration;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GlobalOfflineMode {

    /**
     * Lazily created with double-checked locking; volatile makes sure a thread that sees a
     * non-null value sees a fully built object.
     */
    public static volatile GlobalOfflineMode instance;
    private final File offlineModePath;
    private ListenerRegistration liveListener;
    private OfflineMode offlineMode;

    private GlobalOfflineMode() {
        // A second construction attempt after the singleton exists fails at once.
        if (instance != null) {
            throw new AssertionError();
        }
        // createOrExistsDir makes the folder if it is absent, so the download and existence checks
        // below can build paths inside it directly.
        offlineModePath = new File(AppApplication.getContext().getCacheDir() + "/offline/");
        FileUtils.createOrExistsDir(offlineModePath);
    }

    public static GlobalOfflineMode getInstance() {
        if (instance == null) {
            synchronized (GlobalOfflineMode.class) {
                if (instance == null) {
                    instance = new GlobalOfflineMode();
                }
            }
        }
        return instance;
    }

    public void registerListener() {
        // The registration is kept so unRegisterListener can remove it later.
        this.liveListener = FSOfflineModeListener.getInstance().getRealtimeListener(new FSCallback<OfflineMode>() {
            @Override
            public void onChanged(OfflineMode offlineMode) {
                if (offlineMode != null) {
                    // Save offline mode
                    AppPreferences.getInstance().setOfflineMode(offlineMode);
                    // Null updates are skipped, so the last good configuration stays both in
                    // preferences and in memory.
                    GlobalOfflineMode.this.offlineMode = offlineMode;

                    // Download the offline files after a short delay
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The delayed task uses the configuration captured from this update, not the
                    // field, so each update schedules its own pass.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getOfflineData(offlineMode, getOfflineModePath().getAbsolutePath());
                        }
                    }, 3000);
                }
            }
        });
    }

    public void unRegisterListener() {
        if (this.liveListener != null) {
            this.liveListener.remove();
        }
    }

    /**
     * Loads from preferences only while nothing is cached; if that read throws, the exception is
     * logged and null is returned.
     */
    public OfflineMode getOfflineMode() {
        if (offlineMode == null) {
            try {
                this.offlineMode = AppPreferences.getInstance().getOfflineMode();
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }

        return this.offlineMode;
    }

    /**
     * True only when the organization enables offline mode, a configuration exists, and every
     * link's file is on disk; a configuration with no links gives true.
     */
    public boolean isOffLineModeDataAvailable() {

        // Offline mode must be enabled and configured
        if (!GlobalOrganization.getInstance().isOfflineMode() || getOfflineMode() == null) {
            return false;
        }

        for (OfflineModeLink link : getOfflineMode().getLinks()) {

            String url = AppTranslate.getInstance().getTranslatedValue(link.getUrlTranslations(), link.getUrl());
            String fileName = url.substring(url.lastIndexOf("/") + 1).split("[?&]")[0]; // Extract file name from url string
            File file = new File(getOfflineModePath() + "/" + fileName);

            // return false if any file is missing
            if (!file.exists()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Does nothing without a configuration or network; files already present are never fetched
     * again, so a changed file under the same name is kept.
     */
    private void getOfflineData(OfflineMode offlineMode, String offlineModePath) {
        // Check if any organization data files to download
        if (offlineMode != null && NetworkUtils.isConnected()) {
            for (OfflineModeLink link : offlineMode.getLinks()) {

                String url = AppTranslate.getInstance().getTranslatedValue(link.getUrlTranslations(), link.getUrl());

                // Extract file name
                Pattern pattern = Pattern.compile("[^/\\\\&\\?]+\\.\\w{3,4}(?=([\\?&].*$|$))");
                Matcher matcher = pattern.matcher(url);
                String fileName = "";
                if (matcher.find()) {
                    if (matcher.group() != null) {
                        fileName = matcher.group();
                    } else if (matcher.group(0) != null) {
                        fileName = matcher.group(0);
                    } else if (matcher.group(1) != null) {
                        fileName = matcher.group(1);
                    }
                }

                // If nothing matched, fileName is empty and this path is the offline folder
                // itself, which exists, so no download starts.
                File file = new File(offlineModePath + "/" + fileName);
                if (!file.exists()) {
                    // maybe chnage it to WorkManager that handle more robust background operations
                    DownloadToFileObserver downloadToFileObserver = new DownloadToFileObserver(url, file.getAbsolutePath(), null);
                    downloadToFileObserver.start();
                }
            }
        }
    }

    public File getOfflineModePath() {
        return offlineModePath;
    }
}
