/*
 * Copies the system's current notification permission into the stored device preferences by
 * reading them, setting the notifications flag and writing them back, synchronously on each init
 * call.
 */
package com.pelnotro.label.gui.controls.start;

import androidx.core.app.NotificationManagerCompat;

import com.telranor.sdk.model.UserDevicePreferences;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.gui.controls.start.base.StartBaseControl;
import com.pelnotro.label.logic.preferences.AppPreferences;

/**
 * Keeps the device preferences (system notification permission) in step at each start.
 */
public class StartDevicePrefsControl extends StartBaseControl {

    private static class Loader {
        static volatile StartDevicePrefsControl INSTANCE = new StartDevicePrefsControl();
    }

    public static StartDevicePrefsControl getInstance() {
        return Loader.INSTANCE;
    }

    public void init() {
        UserDevicePreferences preferences = AppPreferences.getInstance().getDevicePreferences();
        // areNotificationsEnabled reports the app-level system switch, so a permission changed in
        // settings while the app was closed is picked up here.
        preferences.setNotifications(NotificationManagerCompat.from(AppApplication.getContext()).areNotificationsEnabled());
        AppPreferences.getInstance().setDevicePreferences(preferences);
    }
}
