// Stand-in for Firebase Firestore's CollectionReference.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A null id is not rejected here, unlike Firestore, which throws.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }
}
