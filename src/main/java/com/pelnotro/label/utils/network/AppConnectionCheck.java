/*
 * Singleton with two network checks that show the connection dialog from AppDialogs.
 * hasInternetConnection reports the current state, and openOfflineModeOrModal prefers the offline
 * screen whenever offline data is kept.
 */
package com.pelnotro.label.utils.network;

import com.blankj.utilcode.util.NetworkUtils;
import com.pelnotro.label.global.GlobalOfflineMode;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.screens.offline.OfflineScreen;

/**
 * Connection checks: the offline screen when offline data is kept, else the connection dialog.
 */
public class AppConnectionCheck {

    public static AppConnectionCheck getInstance() {
        return Loader.INSTANCE;
    }

    private AppConnectionCheck() {
    }

    /**
     * The dialog only appears when offline and showDialog is true; exit is passed to the dialog
     * builder unchanged.
     */
    public boolean hasInternetConnection(boolean showDialog, boolean exit) {
        boolean connected = NetworkUtils.isConnected();
        if (!connected && showDialog) AppDialogs.getInstance().connection(exit).show();
        return connected;
    }

    /**
     * Kept offline data opens the offline screen regardless of show. With show false and no data,
     * nothing happens.
     */
    public void openOfflineModeOrModal(boolean show, boolean exit) {
        if (GlobalOfflineMode.getInstance().isOffLineModeDataAvailable()) {
            OfflineScreen.openScreen();
        } else if (show) {
            AppDialogs.getInstance().connection(exit).show();
        }
    }

    private static class Loader {
        static final AppConnectionCheck INSTANCE = new AppConnectionCheck();
    }
}
