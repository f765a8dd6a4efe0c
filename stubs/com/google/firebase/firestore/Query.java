// Stand-in for Firebase Firestore's Query (a whole collection): the listener gets a snapshot on registration and
// after every write to a document of the collection, on the main thread.
package com.google.firebase.firestore;

import com.google.firebase.StandInData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        final Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        final boolean[] active = {true};
        StandInData.Watcher w = new StandInData.Watcher() {
            @Override
            public void changed(String changed) {
                if (changed != null && !path.equals(changed.substring(0, Math.max(0, changed.lastIndexOf('/'))))) return;
                List<DocumentSnapshot> docs = new ArrayList<>();
                List<DocumentChange> changes = new ArrayList<>();
                synchronized (StandInData.class) {
                    Map<String, Map<String, Object>> now = new LinkedHashMap<>();
                    // Documents come in the store's iteration order, while Firestore orders query
                    // results by document ID unless told otherwise.
                    for (Map.Entry<String, Map<String, Object>> e : StandInData.DOCS.entrySet()) {
                        String p = e.getKey();
                        if (p.startsWith(path + "/") && p.indexOf('/', path.length() + 1) < 0) {
                            DocumentSnapshot d = new DocumentSnapshot(p, StandInData.asMap(StandInData.toData(e.getValue())));
                            docs.add(d);
                            now.put(p, d.getData());
                            if (!last.containsKey(p)) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
                            else if (!last.get(p).equals(d.getData())) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
                        }
                    }
                    for (Map.Entry<String, Map<String, Object>> e : last.entrySet())
                        if (!now.containsKey(e.getKey())) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new DocumentSnapshot(e.getKey(), e.getValue())));
                    last.clear();
                    last.putAll(now);
                }
                QuerySnapshot s = new QuerySnapshot(docs, changes);
                StandInData.post(() -> { if (active[0]) listener.onEvent(s, null); });
            }
        };
        StandInData.WATCHERS.add(w);
        w.changed(null);
        return () -> { active[0] = false; StandInData.WATCHERS.remove(w); };
    }
}
