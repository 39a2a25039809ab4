// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database, not
// served): a path in the in-memory tree that can be written to.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /** The reference at a path ("a/b/c" allowed) below this one. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** A new child with a unique key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Stores a String, Boolean, number, Map, List or plain object (as its fields); null deletes. */
    public void setValue(Object value) {
        database.setValue(this, value, null);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.setValue(this, value, listener);
    }

    /** The last part of the path, or null at the root. */
    public String getKey() {
        return FirebaseDatabase.key(path);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
