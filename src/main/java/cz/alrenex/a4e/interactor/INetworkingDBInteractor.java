/*
 * Declares local storage for networking users, their notes and user tags, mostly through RxJava
 * Observables.
 */
package cz.alrenex.a4e.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.alrenex.a4e.domain.model.Note;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.User;

import java.util.List;

import rx.Observable;

public interface INetworkingDBInteractor {

    /**
     * Accepts a nullable list, while the single-user store requires a non-null User.
     */
    Observable<Boolean> storeUsers(@Nullable List<User> users);
    Observable<Boolean> storeUser(@NonNull User user);

    Observable<User> obtainUserForId(String userId);
    Observable<Note> obtainNoteForUserId(String userId);
    /**
     * Unlike the other members, this returns a long directly instead of an Observable, so the
     * insert runs on the calling thread.
     */
    long insertNote(Note note);

    Observable<List<User>> obtainUsersWithNotes();
    Observable<List<Tag>> obtainAllUserTags();

    Observable<List<User>> obtainFilteredUsers(String text,
            String tag);

    void updateUserFavouredState(String userId, boolean isFavoured);

    void deleteUsers();
}
