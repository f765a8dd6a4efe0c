/*
 * Watches the current organization's events collection and hands the full list of events to an
 * FSCallback<List<Event>> on every change, not only the changed documents. getPreparedObject
 * builds the list on the listener's executor and deliver posts it to the main thread; the returned
 * registration lives until it is passed to onStopListenerRegistration.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import com.telranor.sdk.model.Event;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Singleton that listens to the organization's events collection and delivers every event on each change.
 */
public class FSEventsListener extends FSBaseListener {
    public static volatile FSEventsListener instance;

    private FSEventsListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSEventsListener getInstance() {
        if(instance == null) {
            synchronized (FSEventsListener.class) {
                if(instance == null) {
                    instance = new FSEventsListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final FSCallback<List<Event>> callback) {
        // A null callback returns null silently; an uninitialized Firestore returns null after a
        // synchronous onFailure, with no onStart or onDone.
        if (callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        // The organization id is fixed when the listener is created; a later organization change
        // needs a new registration.
        CollectionReference reference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("events");

        return getListenerRegistration(reference, new FSListenerRegistrationCallback<QuerySnapshot>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onEvent(QuerySnapshot snapshot) {
                // onDone follows as soon as this is queued, so with Firestore's default
                // main-thread delivery the callback sees onDone before the list arrives.
                deliver(() -> getPreparedObject(snapshot), callback);
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                callback.onFailure(exception);
            }
        });
    }

    /**
     * Maps each document, in the snapshot's order, to an Event; an empty collection yields an
     * empty list, which is still delivered because deliver only drops null.
     */
    private List<Event> getPreparedObject(QuerySnapshot snapshot) {
        List<Event> events = new ArrayList<>();
        for (DocumentSnapshot document : snapshot.getDocuments()) {
            events.add(document.toObject(Event.class));
        }
        return events;
    }
}
