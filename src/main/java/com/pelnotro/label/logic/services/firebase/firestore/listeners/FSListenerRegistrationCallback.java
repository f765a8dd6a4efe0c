package com.pelnotro.label.logic.services.firebase.firestore.listeners;

import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Raw snapshot callback used by the FSBaseListener subclasses.
 */
public interface FSListenerRegistrationCallback<T> {
    void onStart();

    void onDone();

    void onEvent(T snapshot);

    void onFailed(FirebaseFirestoreException exception);
}
