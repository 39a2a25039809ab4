// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database, not
// served): an unchanging copy of one location of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order (none for a leaf or an empty location). */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** null, a String, Boolean, Long, Double, or a Map of these. */
    public Object getValue() {
        return plain(node);
    }

    /** The value read into an instance of the class (through Gson); null if there is none. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null) return null;
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toJson(node), valueType);
    }

    @SuppressWarnings("unchecked")
    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            map.put(entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }
}
