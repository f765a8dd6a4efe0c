// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of one node (children in query order).
package com.google.firebase.database;

import com.google.firebase.StandInData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    DataSnapshot(String key, Object value) {
        this(key, value, null);
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) StandInData.convert(value, type);
    }

    public Iterable<DataSnapshot> getChildren() {
        if (children != null) return children;
        List<DataSnapshot> l = new ArrayList<>();
        Map<String, Object> m = StandInData.asMap(value);
        if (m != null) for (Map.Entry<String, Object> e : m.entrySet()) l.add(new DataSnapshot(e.getKey(), e.getValue()));
        return l;
    }
}
