// Stand-in for Firebase Realtime Database's DatabaseReference: child/push/setValue on the in-memory tree; a write
// notifies every listener on the node, its parents and its children.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInData;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    private static long lastPush;
    private static int pushCount;

    DatabaseReference(String path) {
        super(path, null, null);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCount = now == lastPush ? pushCount + 1 : 0;
            lastPush = now;
            // Keys here are a dash, the millisecond time in 13 digits and a 6-digit counter, not
            // Firebase's 20-character push IDs with random bits.
            return child(String.format("-%013d%06d", now, pushCount));
        }
    }

    public Task<Void> setValue(Object value) {
        synchronized (StandInData.class) {
            Map<String, Object> node = StandInData.DB;
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                Map<String, Object> next = StandInData.asMap(node.get(parts[i]));
                if (next == null) node.put(parts[i], next = new LinkedHashMap<>());
                node = next;
            }
            Object data = StandInData.toData(value);
            if (data == null) node.remove(parts[parts.length - 1]);
            else node.put(parts[parts.length - 1], data);
        }
        StandInData.notifyChanged(path);
        return Tasks.forResult(null);
    }
}
