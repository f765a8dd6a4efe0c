/*
 * Watches one game document, organizations/{organizationId}/games/{game id}, and passes each
 * version to an FSCallback<Game>, using the same forwarding and off-main-thread conversion as the
 * other FSBaseListener subclasses. Call onStopListenerRegistration with the returned registration
 * to end it.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import com.telranor.sdk.model.Game;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * Singleton that listens to one game document; a missing document delivers the game given.
 */
public class FSGameListener extends FSBaseListener {
    public static volatile FSGameListener instance;

    private FSGameListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSGameListener getInstance() {
        if(instance == null) {
            synchronized (FSGameListener.class) {
                if(instance == null) {
                    instance = new FSGameListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final Game originalObject, final FSCallback<Game> callback) {
        // A null game or callback returns null with no callback; when Firestore is not
        // initialized, onFailure runs synchronously and null is returned without onStart or
        // onDone.
        if (originalObject == null || callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        // The game's id names the document, and the organization id is taken once, at registration
        // time.
        DocumentReference reference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("games").document(originalObject.getId());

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
                // snapshot.exists() decides: a present document is mapped with toObject on the
                // delivery executor, while a deleted or never-created one re-delivers
                // originalObject unchanged.
                deliver(() -> snapshot.exists() ? snapshot.toObject(Game.class) : originalObject, callback);
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                callback.onFailure(exception);
            }
        });
    }
}
