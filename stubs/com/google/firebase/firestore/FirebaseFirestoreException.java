// Stand-in for Firebase Firestore's FirebaseFirestoreException.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * There are only four codes here, while Firestore's Code enum has seventeen, among them OK and
     * CANCELLED.
     */
    public enum Code { UNKNOWN, NOT_FOUND, PERMISSION_DENIED, UNAVAILABLE }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
