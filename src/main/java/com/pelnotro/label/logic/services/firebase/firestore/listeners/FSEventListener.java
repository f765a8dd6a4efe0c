/*
 * Watches one event document, organizations/{organizationId}/events/{event id}, and passes each
 * version to an FSCallback<Event>. getRealtimeListener builds the reference, FSBaseListener
 * forwards every snapshot, and deliver converts it on the listener's executor before posting
 * onChanged to the main thread. The returned registration stays live until it is handed to
 * onStopListenerRegistration.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import com.telranor.sdk.model.Event;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Singleton that listens to one event document; a missing document delivers the event given.
 */
public class FSEventListener extends FSBaseListener {
    public static volatile FSEventListener instance;

    private FSEventListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSEventListener getInstance() {
        if(instance == null) {
            synchronized (FSEventListener.class) {
                if(instance == null) {
                    instance = new FSEventListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final Event originalObject, final FSCallback<Event> callback) {
        // Null input returns null without touching the callback; an uninitialized Firestore
        // returns null after a synchronous onFailure, and onStart and onDone never run.
        if (originalObject == null || callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        // The organization id is read once here, so switching organization later leaves this
        // registration on the old document.
        DocumentReference reference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("events").document(originalObject.getId());

        return getListenerRegistration(reference, new FSListenerRegistrationCallback<DocumentSnapshot>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onEvent(DocumentSnapshot snapshot) {
                // This only queues the conversion, so onDone runs right after it and, with
                // Firestore's default main-thread delivery, reaches the callback before the
                // matching onChanged.
                deliver(() -> snapshot.exists() ? snapshot.toObject(Event.class) : originalObject, callback);
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                callback.onFailure(exception);
            }
        });
    }
}
