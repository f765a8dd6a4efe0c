/*
 * Listens in real time to the current organization's offline build document and hands each
 * snapshot, mapped to OfflineMode, straight to the FSCallback. Unlike the listeners that use an
 * executor, mapping runs inline inside the event hook with no main-looper hop, so delivery happens
 * on whatever thread the base class calls onEvent on. Start, done and failure hooks are forwarded
 * unchanged, and one shared instance comes from getInstance.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import com.telranor.sdk.model.OfflineMode;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

public class FSOfflineModeListener extends FSBaseListener {
    public static volatile FSOfflineModeListener instance;

    private FSOfflineModeListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSOfflineModeListener getInstance() {
        if(instance == null) {
            synchronized (FSOfflineModeListener.class) {
                if(instance == null) {
                    instance = new FSOfflineModeListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final FSCallback<OfflineMode> callback) {
        // A null callback returns null silently, while an uninitialized Firestore returns null
        // after reporting INIT_EXCEPTION through onFailure.
        if (callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        DocumentReference documentReference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("offline").document("build");

        return getListenerRegistration(documentReference, new FSListenerRegistrationCallback<DocumentSnapshot>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onEvent(DocumentSnapshot documentSnapshot) {
                // Mapping and delivery both finish before this hook returns, so snapshots reach
                // the callback in the order the hook receives them.
                final OfflineMode offlineMode = getPreparedObject(documentSnapshot);
                callback.onChanged(offlineMode);
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                // Has error
                callback.onFailure(exception);
            }
        });
    }

    /**
     * A mapping failure is logged and yields null, the same value toObject gives for a missing
     * document, so onChanged must accept null.
     */
    private OfflineMode getPreparedObject(DocumentSnapshot documentSnapshot) {
        OfflineMode offlineMode;
        try {
            offlineMode = documentSnapshot.toObject(OfflineMode.class);
        }catch (Exception e){
            offlineMode = null;
            AppExceptionManager.getInstance().logException(e);
        }

        return offlineMode;
    }
}
