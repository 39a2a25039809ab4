// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database, not
// served): one in-memory JSON-like tree per process. Writes replace the touched path with a copy, so a
// snapshot never changes after it is taken; listeners are told of changes synchronously on the writing
// thread, after the write.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    static final Gson GSON = new Gson();

    /** Keys that are 32-bit integers sort first, by value; the rest sort as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final Object lock = new Object();
    private final Random random = new Random();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    /** null (empty), or an unmodifiable TreeMap whose values are maps of the same kind or leaves. */
    private Object root;
    private long lastPushTime = -1;
    private final int[] lastPushRandom = new int[12];

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        // No FirebaseApp has to be set up here, unlike the real getInstance, which fails when the
        // default FirebaseApp is not initialized.
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    // ---- paths and keys

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        // Segments are not checked here, whereas the real client throws on keys containing '.',
        // '#', '$', '[' or ']'.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 8 characters of time then 12 of chance, so keys sort in the order they were made. */
    String nextPushKey() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            if (now == lastPushTime) {
                int i = 11;
                while (i >= 0 && lastPushRandom[i] == 63) {
                    lastPushRandom[i] = 0;
                    i--;
                }
                if (i >= 0) lastPushRandom[i]++;
            } else {
                for (int i = 0; i < 12; i++) lastPushRandom[i] = random.nextInt(64);
            }
            lastPushTime = now;
            char[] key = new char[20];
            long time = now;
            for (int i = 7; i >= 0; i--) {
                key[i] = PUSH_CHARS.charAt((int) (time % 64));
                time /= 64;
            }
            for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
            return new String(key);
        }
    }

    // ---- reading

    Object nodeAt(List<String> path) {
        synchronized (lock) {
            return nodeAt(root, path);
        }
    }

    @SuppressWarnings("unchecked")
    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    // ---- writing

    void setValue(DatabaseReference ref, Object value, DatabaseReference.CompletionListener listener) {
        Object node = toNode(value);
        Object oldRoot;
        Object newRoot;
        synchronized (lock) {
            oldRoot = root;
            root = setAt(root, ref.path, 0, node);
            newRoot = root;
        }
        for (Registration registration : registrations) {
            if (related(registration.path, ref.path)) {
                registration.changed(nodeAt(oldRoot, registration.path), nodeAt(newRoot, registration.path));
            }
        }
        if (listener != null) {
            // Success is reported at once, on the writing thread, whereas the real client calls
            // the listener on the main thread after the server has applied the write.
            listener.onComplete(null, ref);
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    @SuppressWarnings("unchecked")
    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        String key = path.get(index);
        Object child = setAt(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : Collections.unmodifiableSortedMap(copy);
    }

    // ---- listeners

    void addValueListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener, null);
        registrations.add(registration);
        // The first snapshot is delivered synchronously during registration, whereas the real
        // client delivers it later on the main thread.
        listener.onDataChange(new DataSnapshot(key(path), nodeAt(path)));
    }

    void addChildListener(List<String> path, ChildEventListener listener) {
        Registration registration = new Registration(path, null, listener);
        registrations.add(registration);
        registration.changed(null, nodeAt(path));
    }

    void removeListener(List<String> path, Object listener) {
        for (Registration registration : registrations) {
            if (registration.path.equals(path)
                    && (registration.valueListener == listener || registration.childListener == listener)) {
                registrations.remove(registration);
            }
        }
    }

    static String key(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        @SuppressWarnings("unchecked")
        void changed(Object oldNode, Object newNode) {
            if (Objects.equals(oldNode, newNode) || !registrations.contains(this)) return;
            if (valueListener != null) {
                valueListener.onDataChange(new DataSnapshot(key(path), newNode));
                return;
            }
            Map<String, Object> oldChildren = oldNode instanceof Map ? (Map<String, Object>) oldNode : Collections.emptyMap();
            Map<String, Object> newChildren = newNode instanceof Map ? (Map<String, Object>) newNode : Collections.emptyMap();
            for (Map.Entry<String, Object> entry : oldChildren.entrySet()) {
                if (!newChildren.containsKey(entry.getKey()) && registrations.contains(this)) {
                    childListener.onChildRemoved(new DataSnapshot(entry.getKey(), entry.getValue()));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
                Object before = oldChildren.get(entry.getKey());
                if (!registrations.contains(this)) return;
                if (before == null) {
                    childListener.onChildAdded(new DataSnapshot(entry.getKey(), entry.getValue()), previous);
                } else if (!before.equals(entry.getValue())) {
                    childListener.onChildChanged(new DataSnapshot(entry.getKey(), entry.getValue()), previous);
                }
                previous = entry.getKey();
            }
        }
    }

    // ---- conversion between app objects and tree nodes

    @SuppressWarnings("unchecked")
    static Object toNode(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(new BigDecimal(value.toString()));
        // A Character is stored as a one-character string, whereas the real client refuses to
        // serialize Characters.
        if (value instanceof Character) return value.toString();
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                Object child = toNode(entry.getValue());
                // Any key is turned into a string here, whereas the real client rejects maps whose
                // keys are not strings.
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<Object>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            }
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < items.size(); i++) {
                Object child = toNode(items.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
        }
        // Plain objects are read by Gson from their fields, whereas the real client maps public
        // fields and getters and honours its own annotations, so the stored shape can differ.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return number(primitive.getAsBigDecimal());
            return primitive.getAsString();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
        }
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    /** Whole numbers are kept as Long, the rest as Double. */
    private static Object number(BigDecimal number) {
        try {
            return number.stripTrailingZeros().longValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }

    @SuppressWarnings("unchecked")
    static JsonElement toJson(Object node) {
        if (node instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                object.add(entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        if (node instanceof Number) return new JsonPrimitive((Number) node);
        return new JsonPrimitive(node.toString());
    }
}
