package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import android.os.Handler;
import android.os.Looper;

import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the Firestore listener singletons: opens snapshot listeners and forwards each snapshot (or error) to an
 * FSListenerRegistrationCallback, wrapped in onStart/onDone.
 */
public abstract class FSBaseListener {
    protected static final Throwable INIT_EXCEPTION = new IllegalStateException("Firestore is not initialized");

    // One single-thread executor per listener, so its snapshots are converted and delivered in arrival order.
    protected final ExecutorService deliveryExecutor = Executors.newSingleThreadExecutor();

    protected boolean isFirestoreInitialized() {
        try {
            return getFirestore() != null;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    protected FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    protected ListenerRegistration getListenerRegistration(DocumentReference reference, final FSListenerRegistrationCallback<DocumentSnapshot> callback) {
        return reference.addSnapshotListener(forward(callback));
    }

    protected ListenerRegistration getListenerRegistration(Query query, final FSListenerRegistrationCallback<QuerySnapshot> callback) {
        return query.addSnapshotListener(forward(callback));
    }

    private static <T> EventListener<T> forward(final FSListenerRegistrationCallback<T> callback) {
        return (value, error) -> {
            callback.onStart();
            if (error != null) callback.onFailed(error);
            else callback.onEvent(value);
            callback.onDone();
        };
    }

    /**
     * Converts off the main thread and delivers the result to onChanged on the main thread; a null result is not
     * delivered and a conversion error goes to onFailure.
     */
    protected <T> void deliver(final Callable<T> prepare, final FSCallback<T> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        deliveryExecutor.execute(() -> {
            try {
                T result = prepare.call();
                if (result != null) handler.post(() -> callback.onChanged(result));
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
                handler.post(() -> callback.onFailure(e));
            }
        });
    }

    public void onStopListenerRegistration(ListenerRegistration registration) {
        if (registration != null) registration.remove();
    }
}
