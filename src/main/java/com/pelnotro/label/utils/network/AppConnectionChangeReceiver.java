/*
 * Broadcast receiver that, on each broadcast it gets, asks NetworkUtils whether the device is
 * connected now and passes that to its single listener. The intent contents are not read.
 */
package com.pelnotro.label.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Reports network changes (CONNECTIVITY_CHANGE) to its listener.
 */
public class AppConnectionChangeReceiver extends BroadcastReceiver {
    /**
     * Only one listener; a new call replaces it, and null silences the receiver.
     */
    private IOnConnectionChangeCallback callback;

    public void setOnConnectionListener(IOnConnectionChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read when the broadcast arrives, not taken from the intent.
        if (callback != null) callback.onConnectionChanged(NetworkUtils.isConnected());
    }
}
