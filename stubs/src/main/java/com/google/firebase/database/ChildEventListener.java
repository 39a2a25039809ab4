// Stand-in for Firebase Realtime Database's ChildEventListener (com.google.firebase:firebase-database,
// not served). The in-memory tree never moves or cancels, so onChildMoved and onCancelled are not called.
package com.google.firebase.database;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
