package com.pelnotro.label.logic.services.firebase.firestore.callback;

/**
 * Result callback of the Firestore listeners: onStart and onDone around each snapshot, onChanged with the mapped
 * value (on the main thread), onFailure with the Firestore error or the not-initialized error.
 */
public interface FSCallback<T> {
    default void onStart() {
    }

    void onChanged(T response);

    default void onFailure(Throwable throwable) {
    }

    default void onDone() {
    }
}
