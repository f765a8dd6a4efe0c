/*
 * Listens in real time to a user's useremails subcollection and delivers every email document in
 * it as a list of UserEmailItem. A snapshot is processed only when it carries at least one
 * document change. Processing then runs on the base class's deliveryExecutor, and the list is
 * posted to the main looper. Start, done and failure hooks are forwarded to the FSCallback, and
 * one shared instance comes from getInstance.
 */
package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import android.os.Handler;
import android.os.Looper;

import com.telranor.sdk.model.User;
import com.telranor.sdk.model.UserEmailItem;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class FSUserEmailsListener extends FSBaseListener {
    public static volatile FSUserEmailsListener instance;

    private FSUserEmailsListener() {
        if(instance != null) {
            throw new AssertionError();//Prevent reflection class
        }
    }

    public static FSUserEmailsListener getInstance() {
        if(instance == null) {
            synchronized (FSUserEmailsListener.class) {
                if(instance == null) {
                    instance = new FSUserEmailsListener();
                }
            }
        }
        return instance;
    }

    public ListenerRegistration getRealtimeListener(final User user, final FSCallback<List<UserEmailItem>> callback) {
        // A null user or callback returns null without any callback; the user's identity id
        // selects the users document, so the registration stays tied to that user.
        if (user == null || callback == null) {
            return null;
        }

        // Unlike the null checks above, an uninitialized Firestore is reported to the callback
        // through onFailure before null is returned.
        if(!isFirestoreInitialized()) {
            callback.onFailure(INIT_EXCEPTION);
            return null;
        }

        CollectionReference collectionReference = getFirestore()
                .collection("users").document(user.getIdentityId())
                .collection("useremails");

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
                // ADDED, REMOVED and MODIFIED are all the values of DocumentChange.Type, so in
                // effect this only checks that a first change exists. A snapshot with an empty
                // change list delivers nothing, while a snapshot with any change delivers the
                // whole collection, not just the changed documents.
                if(documentSnapshot != null && documentSnapshot.getDocumentChanges() != null && !documentSnapshot.getDocumentChanges().isEmpty()
                        && documentSnapshot.getDocumentChanges().get(0) != null
                        && (documentSnapshot.getDocumentChanges().get(0).getType() == DocumentChange.Type.ADDED
                        || documentSnapshot.getDocumentChanges().get(0).getType() == DocumentChange.Type.REMOVED
                        || documentSnapshot.getDocumentChanges().get(0).getType() == DocumentChange.Type.MODIFIED)) {
                    Handler handler = new Handler(Looper.getMainLooper());

                    deliveryExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            final List<UserEmailItem> userEmailItemList = getPreparedObject(documentSnapshot);

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Deliver data to listeners
                                    callback.onChanged(userEmailItemList);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailed(FirebaseFirestoreException exception) {
                // Has error
                callback.onFailure(exception);
            }
        });
    }

    /**
     * Rebuilds the list from all documents in the snapshot, in snapshot order; a null snapshot or
     * a null document list yields an empty list.
     */
    private List<UserEmailItem> getPreparedObject(QuerySnapshot documentSnapshot) {
        List<UserEmailItem> userEmailItemList = new ArrayList<>();
        if(documentSnapshot != null ) {
            if( documentSnapshot.getDocuments() != null) {
                for (int i = 0; i < documentSnapshot.getDocuments().size(); i++) {
                    // A document that fails to map is logged and skipped; one that maps to null is
                    // kept as a null entry, so callers must handle nulls.
                    try {
                        UserEmailItem responseUserEmailItem = documentSnapshot.getDocuments().get(i).toObject(UserEmailItem.class);
                        userEmailItemList.add(responseUserEmailItem);
                    }catch (Exception e) {
                        AppExceptionManager.getInstance().logException(e);
                    }
                }
            }
        }

        return userEmailItemList;
    }
}
