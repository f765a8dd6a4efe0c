/*
 * Listens in real time to the commentary subcollection of one event under the current organization
 * and delivers the whole commentary as a list sorted newest first. Each query snapshot is parsed
 * and sorted on the base class's deliveryExecutor, then posted to the main looper. Start, done and
 * failure hooks are forwarded to the FSCallback. The event is fixed per registration, so following
 * another event needs a new registration; one shared instance comes from getInstance.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import android.os.Handler;
import android.os.Looper;

import com.telranor.sdk.model.Commentary;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FSTimeLineListener extends FSBaseListener {
    public static volatile FSTimeLineListener instance;

    private FSTimeLineListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSTimeLineListener getInstance() {
        if(instance == null) {
            synchronized (FSTimeLineListener.class) {
                if(instance == null) {
                    instance = new FSTimeLineListener();
                }
            }
        }
        return instance;
    }

    /**
     * eventId is used as the document id exactly as given. Only callback is null-checked, and a
     * null callback returns null silently; an uninitialized Firestore reports INIT_EXCEPTION
     * before returning null.
     */
    public ListenerRegistration getRealtimeListener(String eventId, final FSCallback<List<Commentary>> callback) {
        if (callback == null) {
            return null;
        }

        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        CollectionReference collectionReference = getFirestore()
                .collection("organizations").document(GlobalOrganization.getInstance().getOrganizationId())
                .collection("events").document(eventId)
                .collection("commentary");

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
                // Snapshots are queued on one shared single-thread executor. Parsing and sorting run
                // off the main thread, and the list is posted to the main looper in arrival order.
                Handler handler = new Handler(Looper.getMainLooper());

                deliveryExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A new list is built for each snapshot, so the callback owns it and lists
                        // delivered earlier stay as they were.
                        final List<Commentary> commentaryList = getPreparedObject(documentSnapshot);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Deliver data to listeners
                                callback.onChanged(commentaryList);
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
     * Returns an empty list, never null, when the snapshot or its document list is null or has no
     * documents.
     */
    private List<Commentary> getPreparedObject(QuerySnapshot documentSnapshot) {
        List<Commentary> commentaryList = new ArrayList<>();
        Commentary commentary;
        if(documentSnapshot != null ) {
            if( documentSnapshot.getDocuments() != null) {
                for (int i = 0; i < documentSnapshot.getDocuments().size(); i++) {
                    try {
                        // A document that fails to map is logged and skipped; a document that maps
                        // to null is still added as a null entry.
                        commentary = documentSnapshot.getDocuments().get(i).toObject(Commentary.class);
                        commentaryList.add(commentary);
                    }catch (Exception e) {
                        AppExceptionManager.getInstance().logException(e);
                    }
                }
                if(!commentaryList.isEmpty()) {
                    // Order by timestamp descending. Last Commentary comes first
                    Collections.sort(commentaryList, new Comparator<Commentary>() {
                        @Override
                        public int compare(Commentary commentary1, Commentary commentary2) {
                            // Any pair that includes a null entry compares as equal, so null
                            // entries reach the comparator without causing an exception.
                            if(commentary1 != null && commentary2 != null) {
                                // The larger timestamp returns -1, which places it before the
                                // smaller one.
                                if (commentary1.getTimestamp() > commentary2.getTimestamp()) {
                                    return -1;
                                } else if (commentary1.getTimestamp() < commentary2.getTimestamp()) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            } else {
                                return 0;
                            }
                        }
                    });
                }
            }
        }

        return commentaryList;
    }
}
