/*
 * Starts the app's sign-in service asynchronously and, once it reports success, registers the
 * user, segment and offline-mode listeners on the main thread before emitting Success. A failure
 * is wrapped in AppInitializationException and sent as the stream error. Because the emit happens
 * from the listener callback, the stream waits until the initialization reports back.
 */
package com.pelnotro.label.logic.server.observers.general;

import android.os.Handler;
import android.os.Looper;

import com.telranor.sdk.model.Success;
import com.pelnotro.label.global.GlobalOfflineMode;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.logic.manager.exception.AppInitializationException;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;
import com.pelnotro.label.logic.services.amazon.AmazonSwitchManager;

import io.reactivex.rxjava3.core.Observable;

/**
 * Starts the app: initializes the sign-in service, then follows the user, the segments and the
 * offline mode of the organization. A failed initialization ends as AppInitializationException.
 */
public class AppStartObserver extends BaseObs<Success> {

    public AppStartObserver(BaseObsCallback<Success> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.<Success>create(emitter -> AmazonSwitchManager.getInstance().initAmazonService(
                        new AmazonSwitchManager.InitializationListener() {
                            @Override
                            public void onSuccess() {
                                // the listeners keep their registration in LiveData: main thread only
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    GlobalUser.getInstance().registerListener();
                                    GlobalSegments.getInstance().registerListener();
                                    GlobalOfflineMode.getInstance().registerListener();
                                    // Success is emitted only after all three registrations, so
                                    // subscribers can rely on the listeners already being in
                                    // place.
                                    emitter.onNext(new Success());
                                });
                            }

                            @Override
                            public void onFailed(Throwable error) {
                                // The error from initAmazonService is kept as the cause, and no
                                // listener is registered on this path.
                                emitter.onError(new AppInitializationException(error));
                            }
                        }))
        ).build(), callback);
    }
}
