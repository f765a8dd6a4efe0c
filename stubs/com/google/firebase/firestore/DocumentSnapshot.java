// Stand-in for Firebase Firestore's DocumentSnapshot: a copy of one document's fields at one moment.
package com.google.firebase.firestore;

import com.google.firebase.StandInData;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(path);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        // A dotted name is looked up as one field here, whereas Firestore reads the dots as a path
        // into nested maps.
        return data == null ? null : data.get(field);
    }

    @SuppressWarnings("unchecked")
    public <T> T toObject(Class<T> type) {
        return data == null ? null : (T) StandInData.convert(data, type);
    }
}
