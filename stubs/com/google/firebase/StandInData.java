// Stand-in store behind the Firebase Firestore and Realtime Database stand-ins (no registry serves Firebase).
// reset() (called by FirebaseApp.initializeApp, i.e. at every app start and so before every Robolectric test) drops
// all data and listeners and loads every stubs/data/firebase/*.json (dir: system property "firebase.data"), in name
// order, merging them (same document path: fields merged, later file wins; database trees deep-merged). Format:
//   { "firestore": { "<collection>/<doc>[/<collection>/<doc>...]": { "<field>": <JSON value>, ... }, ... },
//     "database":  { <JSON tree of the Realtime Database, e.g. "chat": {"channels": {"<id>": {"messages": {...}}}}> } }
// Numbers without fraction load as Long, others as Double. toObject maps a value onto a class as Firestore does
// (setters by bean name, then fields by name or by their Gson @SerializedName), lenient with number/String types.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInData {
    /** Firestore documents by path. */
    public static final Map<String, Map<String, Object>> DOCS = new TreeMap<>();
    /** Realtime Database root. */
    public static final Map<String, Object> DB = new LinkedHashMap<>();
    /** Active listeners; each is told the path written and re-reads what it watches. */
    public static final List<Watcher> WATCHERS = new CopyOnWriteArrayList<>();

    public interface Watcher { void changed(String path); }

    private StandInData() {}

    public static synchronized void reset() {
        WATCHERS.clear();
        DOCS.clear();
        DB.clear();
        File[] files = new File(System.getProperty("firebase.data", "stubs/data/firebase")).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            try (Reader r = new FileReader(f)) {
                Map<String, Object> root = asMap(plain(JsonParser.parseReader(r)));
                Map<String, Object> fs = asMap(root.get("firestore"));
                if (fs != null) for (Map.Entry<String, Object> e : fs.entrySet()) {
                    Map<String, Object> doc = DOCS.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>());
                    merge(doc, asMap(e.getValue()));
                }
                Map<String, Object> db = asMap(root.get("database"));
                if (db != null) merge(DB, db);
            } catch (Exception e) {
                throw new IllegalStateException("Bad stand-in data file " + f, e);
            }
        }
    }

    public static void notifyChanged(String path) {
        for (Watcher w : WATCHERS) w.changed(path);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> into, Map<String, Object> from) {
        if (from == null) return;
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            else into.put(e.getKey(), e.getValue());
        }
    }

    public static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isString()) return e.getAsString();
        String n = e.getAsString();
        return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) e.getAsDouble() : (Object) e.getAsLong();
    }

    /** A POJO, map, list or plain value as stored data (maps, lists, String, Long, Double, Boolean). */
    public static Object toData(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Double || o instanceof Long) return o;
        if (o instanceof Float || o instanceof BigDecimal) return ((Number) o).doubleValue();
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof JsonElement) return plain((JsonElement) o);
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(String.valueOf(e.getKey()), toData(e.getValue()));
            return m;
        }
        if (o instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<?>) o) l.add(toData(x));
            return l;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try { m.put(f.getName(), toData(f.get(o))); } catch (IllegalAccessException ignored) {}
        }
        for (Method g : o.getClass().getMethods()) {
            String n = g.getName();
            if (g.getParameterCount() != 0 || Modifier.isStatic(g.getModifiers()) || n.equals("getClass")) continue;
            String p = n.startsWith("get") && n.length() > 3 ? prop(n, 3) : n.startsWith("is") && n.length() > 2 ? prop(n, 2) : null;
            if (p == null || m.containsKey(p)) continue;
            try { m.put(p, toData(g.invoke(o))); } catch (Exception ignored) {}
        }
        return m;
    }

    static String prop(String methodName, int prefix) {
        char[] c = methodName.substring(prefix).toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    /** Maps stored data onto the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object convert(Object v, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (v == null) return null;
        if (raw == Object.class) return v;
        // Any value becomes text here, with maps and lists written as Gson JSON, where Firestore's
        // own mapper throws when a non-String value meets a String property.
        if (raw == String.class) return v instanceof Map || v instanceof List ? new Gson().toJson(v) : String.valueOf(v);
        if (JsonElement.class.isAssignableFrom(raw)) return new Gson().toJsonTree(v);
        // A non-Boolean value is parsed from its text, so 1L becomes false, where Firestore's
        // mapper throws instead.
        if (raw == Boolean.class || raw == boolean.class) return v instanceof Boolean ? v : Boolean.valueOf(String.valueOf(v));
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) {
            BigDecimal n = new BigDecimal(String.valueOf(v));
            if (raw == Long.class || raw == long.class) return n.longValue();
            // BigDecimal.intValue keeps only the low 32 bits, so 4294967297 becomes 1 and 1.9
            // becomes 1, where Firestore rejects values outside the int range.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
            return n;
        }
        if (raw.isEnum()) {
            // An unknown enum name gives null here, where Firestore's mapper throws.
            try { return Enum.valueOf((Class<Enum>) raw, String.valueOf(v)); } catch (IllegalArgumentException e) { return null; }
        }
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[]{Object.class, Object.class};
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> l = new ArrayList<>();
            if (v instanceof Collection) for (Object x : (Collection<?>) v) l.add(convert(x, args[0]));
            return l;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> src = asMap(v);
            if (src != null) for (Map.Entry<String, Object> e : src.entrySet()) m.put(e.getKey(), convert(e.getValue(), args[args.length - 1]));
            return raw.isAssignableFrom(LinkedHashMap.class) ? m : new TreeMap<>(m);
        }
        Map<String, Object> src = asMap(v);
        if (src == null) return raw.isInstance(v) ? v : null;
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            Object o = c.newInstance();
            for (Map.Entry<String, Object> e : src.entrySet()) set(o, e.getKey(), e.getValue());
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map onto " + raw.getName(), e);
        }
    }

    private static void set(Object o, String key, Object v) throws ReflectiveOperationException {
        for (Class<?> k = o.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getParameterCount() == 1 && m.getName().startsWith("set") && m.getName().length() > 3
                        && prop(m.getName(), 3).equals(key) && !Modifier.isStatic(m.getModifiers())) {
                    Object x = convert(v, m.getGenericParameterTypes()[0]);
                    if (x == null && m.getParameterTypes()[0].isPrimitive()) return;
                    m.setAccessible(true);
                    m.invoke(o, x);
                    return;
                }
            }
        }
        for (Class<?> k = o.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                SerializedName sn = f.getAnnotation(SerializedName.class);
                // Gson's @SerializedName is matched here, where Firestore itself reads its own
                // @PropertyName and not Gson annotations.
                if (Modifier.isStatic(f.getModifiers()) || !(f.getName().equals(key) || (sn != null && sn.value().equals(key)))) continue;
                Object x = convert(v, f.getGenericType());
                if (x == null && f.getType().isPrimitive()) return;
                f.setAccessible(true);
                f.set(o, x);
                return;
            }
        }
    }
}
