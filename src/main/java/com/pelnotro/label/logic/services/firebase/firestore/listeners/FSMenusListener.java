/*
 * Listens in real time to the current organization's menus document and delivers it as FSMenusData
 * to an FSCallback. The document is the business build or the standard build, chosen from the
 * business mode when the listener is registered. Start, done and failure hooks are forwarded
 * unchanged. Each snapshot is mapped on its own background thread and posted to the main looper,
 * where a per-registration sequence counter drops results that a newer snapshot has overtaken. One
 * shared instance comes from getInstance.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import android.os.Handler;
import android.os.Looper;

import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.model.FSMenusData;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class FSMenusListener extends FSBaseListener {
    public static volatile FSMenusListener instance;

    private FSMenusListener() {
        // Blocks a second construction, such as one made through reflection, once the singleton
        // exists.
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSMenusListener getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to the
        // unlocked first read, and the second check inside the lock stops two racing threads from
        // each creating one.
        if(instance == null) {
            synchronized (FSMenusListener.class) {
                if(instance == null) {
                    instance = new FSMenusListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final FSCallback<FSMenusData> callback) {
        if (callback == null) {
            return null;
        }

        // An uninitialized Firestore is reported through onFailure, while a null callback returned
        // null silently above, so in both cases the caller gets no registration.
        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        /* The business build document is used when business mode is enabled */
        DocumentReference documentReference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("menus").document(GlobalOrganization.getInstance().isBusinessModeEnabled()? "build_business":"build");

        return getListenerRegistration(documentReference, new FSListenerRegistrationCallback<DocumentSnapshot>() {
            // One counter per registration, shared by all of its snapshots; each event takes the
            // next value as its ticket.
            private final AtomicLong latestSequence = new AtomicLong();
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
                // Example: snapshots take tickets 1 and 2 and are parsed on separate executors.
                // When ticket 1's result reaches the main thread after snapshot 2 has arrived, 1
                // != 2 and the result is dropped, even if snapshot 2 is still being parsed.
                final long sequence = latestSequence.incrementAndGet();
                Handler handler = new Handler(Looper.getMainLooper());
                ExecutorService executorService = Executors.newSingleThreadExecutor();

                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        final FSMenusData responseSegmentsList = getPreparedObject(documentSnapshot);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Stop the thread and deliver data to listeners if no newer snapshot arrived
                                executorService.shutdown();
                                if (sequence == latestSequence.get()) {
                                    callback.onChanged(responseSegmentsList);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                // Has error
                callback.onFailure(exception);
            }
        });
    }

    /**
     * toObject gives null for a missing document, and a mapping exception is logged and replaced
     * with an empty FSMenusData, so onChanged may receive null or an empty object but never an
     * exception.
     */
    private FSMenusData getPreparedObject(DocumentSnapshot documentSnapshot) {
        FSMenusData fsMenusData;
        try {
            fsMenusData = documentSnapshot.toObject(FSMenusData.class);
        }catch (Exception e){
            AppExceptionManager.getInstance().logException(e);
            fsMenusData = new FSMenusData();
        }

        return fsMenusData;
    }


}
