/*
 * Listens in real time to the current organization's segments collection and delivers all its
 * documents as a map from segment id to Segment. Each query snapshot is turned into a new map on
 * the base class's deliveryExecutor and posted to the main looper. Start, done and failure hooks
 * are forwarded to the FSCallback. The whole collection is rebuilt on every snapshot rather than
 * patched from document changes, and one shared instance comes from getInstance.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import android.os.Handler;
import android.os.Looper;

import com.telranor.sdk.model.Segment;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;

public class FSSegmentsListener extends FSBaseListener {
    public static volatile FSSegmentsListener instance;

    private FSSegmentsListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSSegmentsListener getInstance() {
        if(instance == null) {
            synchronized (FSSegmentsListener.class) {
                if(instance == null) {
                    instance = new FSSegmentsListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final FSCallback<HashMap<String, Segment>> callback) {
        // A null callback returns null silently, while an uninitialized Firestore reports
        // INIT_EXCEPTION through onFailure before returning null.
        if (callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        CollectionReference collectionReference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("segments");

        return getListenerRegistration(collectionReference, new FSListenerRegistrationCallback<QuerySnapshot>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onEvent(QuerySnapshot documentSnapshot) {
                // Snapshots are queued on one shared single-thread executor. The map is built off the
                // main thread and posted to the main looper in arrival order.
                Handler handler = new Handler(Looper.getMainLooper());

                deliveryExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each map is built fresh for its snapshot, so the callback owns it and
                        // maps delivered earlier are not changed afterwards.
                        final HashMap<String, Segment> segmentHashMap = getPreparedObject(documentSnapshot);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Deliver data to listeners
                                callback.onChanged(segmentHashMap);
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
     * Never returns null: a null snapshot or a null document list yields an empty map.
     */
    private HashMap<String, Segment> getPreparedObject(QuerySnapshot documentSnapshot) {
        HashMap<String, Segment> responseSegmentsList = new HashMap<>();
        if(documentSnapshot != null ) {
            if( documentSnapshot.getDocuments() != null) {
                for (int i = 0; i < documentSnapshot.getDocuments().size(); i++) {
                    // A document that fails to map is logged and skipped, so the map can hold
                    // fewer entries than the snapshot has documents.
                    try {
                        Segment responseSegment = documentSnapshot.getDocuments().get(i).toObject(Segment.class);
                        // Keys are String.valueOf of the id, so a document that maps to null is
                        // stored under the key "null" with a null value. Duplicate ids keep only
                        // the later document: documents with ids a, b, a give keys a and b, with a
                        // holding the third document.
                        responseSegmentsList.put(String.valueOf(responseSegment != null ? responseSegment.getId() : null), responseSegment);
                    }catch (Exception e) {
                        AppExceptionManager.getInstance().logException(e);
                    }
                }
            }
        }

        return responseSegmentsList;
    }
}
