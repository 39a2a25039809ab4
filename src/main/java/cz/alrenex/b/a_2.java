package cz.alrenex.b;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * Turns Firebase query listeners into Observables. The listener is added on subscribe and removed
 * on unsubscribe; a cancelled query ends the Observable with an error.
 */
public class a_2 {

    /**
     * Emits, for every value of the query (the current one first, then each change), what func
     * makes of that snapshot.
     */
    public <T> Observable<T> a(final Query query, final Func1<DataSnapshot, Observable<T>> func) {
        return Observable.<DataSnapshot>create(subscriber -> {
            final ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(dataSnapshot);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(databaseError.toException());
                    }
                }
            };
            query.addValueEventListener(listener);
            subscriber.add(Subscriptions.create(() -> query.removeEventListener(listener)));
        }).flatMap(func);
    }

    /**
     * Emits, for every child added under the query (the existing children first), what func makes
     * of that child's snapshot.
     */
    public <T> Observable<T> b(final Query query, final Func1<DataSnapshot, Observable<T>> func) {
        return Observable.<DataSnapshot>create(subscriber -> {
            final ChildEventListener listener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(dataSnapshot);
                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(databaseError.toException());
                    }
                }
            };
            query.addChildEventListener(listener);
            subscriber.add(Subscriptions.create(() -> query.removeEventListener(listener)));
        }).flatMap(func);
    }
}
