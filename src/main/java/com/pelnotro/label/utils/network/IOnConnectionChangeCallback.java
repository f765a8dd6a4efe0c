/*
 * Listener that AppConnectionChangeReceiver calls with the current connection state.
 */
package com.pelnotro.label.utils.network;

public interface IOnConnectionChangeCallback {
    void onConnectionChanged(boolean available);
}
