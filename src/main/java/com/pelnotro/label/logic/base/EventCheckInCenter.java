/*
 * Sends a check-in for the signed-in user off the main thread and reports back on the activity's
 * UI thread. execute calls onStart on the caller's thread and runs the blocking request on a new
 * single-thread executor. It then always calls onDone, followed by exactly one of onSuccess or
 * onFailure.
 */
package com.pelnotro.label.logic.base;

import android.app.Activity;

import com.telranor.sdk.model.Event;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.models.CheckInData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Executors;

/**
 * Checks the signed-in user in at an event; on success posts CheckInData so the headers update.
 */
public class EventCheckInCenter {

    /**
     * Used only to return to its UI thread for the listener calls.
     */
    private final Activity activity;

    public EventCheckInCenter(Activity activity) {
        this.activity = activity;
    }

    public void execute(Event event, OnCheckInListener listener) {
        listener.onStart();
        Executors.newSingleThreadExecutor().execute(() -> {
            Throwable error = null;
            // Any Throwable, including runtime errors, is caught and passed to onFailure instead
            // of ending the worker thread.
            try {
                AmazonSwitchManager.getInstance().getAuthBFanApiClient().checkInPost(event.getId(),
                        GlobalOrganization.getInstance().getOrganizationId(), GlobalUser.getInstance().getIdentityId(),
                        BaseObs.getAppInfo());
            } catch (Throwable t) {
                error = t;
            }
            // Copied into an effectively final local so the UI-thread lambda can read it.
            final Throwable failure = error;
            activity.runOnUiThread(() -> {
                listener.onDone();
                if (failure == null) {
                    listener.onSuccess();
                    // The bus post comes after onSuccess returns.
                    EventBus.getDefault().post(new CheckInData(event));
                } else {
                    listener.onFailure(failure);
                }
            });
        });
    }

    /**
     * Only the two outcome methods must be implemented; onStart and onDone default to doing
     * nothing.
     */
    public static abstract class OnCheckInListener {
        public void onStart() {
        }

        public void onDone() {
        }

        public abstract void onSuccess();

        public abstract void onFailure(Throwable throwable);
    }
}
