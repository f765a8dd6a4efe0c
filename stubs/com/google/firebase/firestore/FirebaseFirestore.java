// Stand-in for Firebase Firestore's FirebaseFirestore: an in-memory store (StandInData) with snapshot listeners.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(path);
    }
}
