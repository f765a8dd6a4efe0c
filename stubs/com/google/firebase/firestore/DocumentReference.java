// Stand-in for Firebase Firestore's DocumentReference: the listener gets a snapshot on registration and after every
// write to the document, on the main thread; set/update/delete write the in-memory store and notify every listener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInData;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(path + "/" + name);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        final boolean[] active = {true};
        StandInData.Watcher w = changed -> {
            if (changed != null && !changed.equals(path)) return;
            DocumentSnapshot s;
            synchronized (StandInData.class) {
                s = new DocumentSnapshot(path, StandInData.asMap(StandInData.toData(StandInData.DOCS.get(path))));
            }
            StandInData.post(() -> { if (active[0]) listener.onEvent(s, null); });
        };
        StandInData.WATCHERS.add(w);
        w.changed(null);
        return () -> { active[0] = false; StandInData.WATCHERS.remove(w); };
    }

    public Task<Void> set(Object data) {
        synchronized (StandInData.class) {
            StandInData.DOCS.put(path, new LinkedHashMap<>(StandInData.asMap(StandInData.toData(data))));
        }
        StandInData.notifyChanged(path);
        // The task is already complete when returned, whereas Firestore's completes only once the
        // backend commits the write.
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> fields) {
        synchronized (StandInData.class) {
            Map<String, Object> doc = StandInData.DOCS.get(path);
            if (doc == null) return Tasks.forException(new FirebaseFirestoreException("No document " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            // Keys are stored as given, so a dotted key adds one top-level field, whereas
            // Firestore reads the dots as a path to a nested field.
            doc.putAll(StandInData.asMap(StandInData.toData(fields)));
        }
        StandInData.notifyChanged(path);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (StandInData.class) {
            StandInData.DOCS.remove(path);
        }
        StandInData.notifyChanged(path);
        return Tasks.forResult(null);
    }
}
