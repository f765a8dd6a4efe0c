// Stand-in for Firebase Realtime Database's Query: orderByChild/startAt over one node of the in-memory tree; value
// and child listeners fire on registration and after every write under the node, on the main thread.
package com.google.firebase.database;

import com.google.firebase.StandInData;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    private static final Map<Object, StandInData.Watcher> LISTENERS = new IdentityHashMap<>();
    final String path;
    private final String orderBy;
    private final Double start;

    Query(String path, String orderBy, Double start) {
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, start);
    }

    public Query startAt(double value) {
        return new Query(path, orderBy, value);
    }

    static Object read(String path) {
        Object node = StandInData.DB;
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            Map<String, Object> m = StandInData.asMap(node);
            node = m == null ? null : m.get(s);
        }
        return StandInData.toData(node);
    }

    private static double sortValue(Object child, String orderBy) {
        Map<String, Object> m = StandInData.asMap(child);
        Object v = orderBy == null || m == null ? null : m.get(orderBy);
        // Only numeric child values order here; a missing or non-numeric one ranks as negative
        // infinity, whereas Firebase orders nulls, then booleans, numbers, strings and objects.
        return v instanceof Number ? ((Number) v).doubleValue() : Double.NEGATIVE_INFINITY;
    }

    private LinkedHashMap<String, Object> children() {
        List<Map.Entry<String, Object>> l = new ArrayList<>();
        Map<String, Object> m;
        synchronized (StandInData.class) {
            m = StandInData.asMap(read(path));
        }
        if (m != null) l.addAll(m.entrySet());
        // Equal values keep the stored order, since the sort is stable, whereas Firebase breaks
        // ties by key.
        if (orderBy != null) l.sort((a, b) -> Double.compare(sortValue(a.getValue(), orderBy), sortValue(b.getValue(), orderBy)));
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : l) if (start == null || sortValue(e.getValue(), orderBy) >= start) out.put(e.getKey(), e.getValue());
        return out;
    }

    private boolean touches(String changed) {
        return changed == null || changed.startsWith(path) || path.startsWith(changed);
    }

    private String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        StandInData.Watcher w = changed -> {
            if (!touches(changed)) return;
            DataSnapshot s;
            if (orderBy == null && start == null) {
                Object v;
                synchronized (StandInData.class) {
                    v = read(path);
                }
                s = new DataSnapshot(key(), v);
            } else {
                List<DataSnapshot> l = new ArrayList<>();
                LinkedHashMap<String, Object> c = children();
                for (Map.Entry<String, Object> e : c.entrySet()) l.add(new DataSnapshot(e.getKey(), e.getValue()));
                s = new DataSnapshot(key(), c.isEmpty() ? null : c, l);
            }
            StandInData.post(() -> { if (isActive(listener)) listener.onDataChange(s); });
        };
        register(listener, w);
        return listener;
    }

    /**
     * Neither onChildMoved nor onCancelled is ever called here, unlike Firebase, which calls
     * onChildMoved when a change reorders a child within the query.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        final Map<String, Object> last = new LinkedHashMap<>();
        StandInData.Watcher w = changed -> {
            if (!touches(changed)) return;
            synchronized (last) {
                LinkedHashMap<String, Object> now = children();
                String prev = null;
                for (Map.Entry<String, Object> e : now.entrySet()) {
                    DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                    String p = prev;
                    if (!last.containsKey(e.getKey())) StandInData.post(() -> { if (isActive(listener)) listener.onChildAdded(s, p); });
                    else if (!last.get(e.getKey()).equals(e.getValue())) StandInData.post(() -> { if (isActive(listener)) listener.onChildChanged(s, p); });
                    prev = e.getKey();
                }
                for (Map.Entry<String, Object> e : last.entrySet()) if (!now.containsKey(e.getKey())) {
                    DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                    StandInData.post(() -> { if (isActive(listener)) listener.onChildRemoved(s); });
                }
                last.clear();
                last.putAll(now);
            }
        };
        register(listener, w);
        return listener;
    }

    private static boolean isActive(Object listener) {
        synchronized (LISTENERS) {
            StandInData.Watcher w = LISTENERS.get(listener);
            return w != null && StandInData.WATCHERS.contains(w);
        }
    }

    private static void register(Object listener, StandInData.Watcher w) {
        synchronized (LISTENERS) {
            LISTENERS.put(listener, w);
        }
        StandInData.WATCHERS.add(w);
        w.changed(null);
    }

    private static void unregister(Object listener) {
        synchronized (LISTENERS) {
            StandInData.Watcher w = LISTENERS.remove(listener);
            if (w != null) StandInData.WATCHERS.remove(w);
        }
    }

    public void removeEventListener(ValueEventListener listener) {
        unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        unregister(listener);
    }
}
