/*
 * Exposes the user, note and badge DAOs to callers as RxJava Observables, mostly by delegating and
 * sometimes by combining several DAO streams into one result. The constructor fills the three DAO
 * fields from the application component, so that component must exist before any instance is
 * created. Most reads cap the DAO stream with take(1) or first(), so the returned Observable
 * completes after one snapshot. obtainUsersWithNotes and obtainUserForId call obtainNoteForUserId
 * and set the results onto the User objects they emit, changing those objects in place.
 */
package cz.alrenex.a4e.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.BadgeDao;
import cz.alrenex.a4e.db.dao.NoteDao;
import cz.alrenex.a4e.db.dao.UserDao;
import cz.alrenex.a4e.domain.model.Badge;
import cz.alrenex.a4e.domain.model.Note;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.User;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NetworkingDBInteractor implements INetworkingDBInteractor {

    @Inject
    UserDao userDao;
    @Inject
    NoteDao noteDao;
    @Inject
    BadgeDao badgeDao;

    /**
     * Until this call returns, the three DAO fields are null, and every method below dereferences
     * at least one of them.
     */
    public NetworkingDBInteractor() {
        App.getAppComponent().inject(this);
    }

    @Override
    public Observable<Boolean> storeUser(@NonNull User data) {
        // The insert runs right away when this method is called, not on subscription; the emitted
        // true does not depend on what the insert did.
        userDao.insertItem(data);
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> storeUsers(@Nullable List<User> list) {
        // A null list gives false and touches no DAO, while an empty list still reaches the code
        // below.
        if (list == null) {
            return Observable.just(false);
        }

        // toList waits for every user's badge update to complete and then emits one list, which
        // map turns into a single true; an empty list gives an empty list and so still emits true.
        Observable<Boolean> onComplete = Observable.from(list)
                .flatMap(userFromList -> badgeDao.updateData(userFromList.getBadges()))
                .toList()
                .map(result -> true);

        // merge passes on the batch insert's emissions and the single true in no fixed order, so a
        // subscriber may get several values.
        return Observable.merge(userDao.insertInBatch(list), onComplete);
    }

    @Override
    public Observable<List<Tag>> obtainAllUserTags() {
        // take(1) keeps only the first badge snapshot, so toSortedList can complete and emit the
        // tags ordered by Tag.compareTo.
        return badgeDao.obtainBadges()
                .flatMap(badges -> Observable.just(Badge.toTags(badges)))
                .take(1)
                .flatMapIterable(t -> t)
                .toSortedList((tag1, tag2) -> tag1.compareTo(tag2));
    }

    @Override
    public Observable<List<User>> obtainUsersWithNotes() {
        // first() takes one user list and errors if the DAO completes without emitting; each
        // user's note stream is also cut to its first value. Users whose note text is null or
        // empty are then dropped.
        return userDao.obtainUsersWithNote()
                .first()
                .flatMapIterable(u -> u)
                .flatMap(singleUser ->
                        obtainNoteForUserId(singleUser.getId())
                                .doOnNext(singleUser::setNote).flatMap(note -> Observable.just(singleUser))
                                .first()
                )
                .filter(user -> !TextUtils.isEmpty(user.getNote().getText()))
                .toSortedList((user1, user2) -> user1.compareTo(user2));
    }

    @Override
    public Observable<User> obtainUserForId(String id) {
        // After take(1) picks the user, the note and then the badges are set on that same object
        // before it is emitted.
        return userDao.obtainUser(id)
                .take(1)
                .flatMap(user -> obtainNoteForUserId(user.getId())
                                .doOnNext(user::setNote)
                                .flatMap(note -> Observable.just(user))
                )
                .flatMap(user -> badgeDao.obtainTagsForUser(user.getId())
                                .doOnNext(user::setBadges)
                                .flatMap(badges -> Observable.just(user))
                );
    }

    @Override
    public Observable<List<User>> obtainFilteredUsers(String filterQuery, String badgeFilterQuery) {
        return userDao.obtainFilteredUsers(filterQuery, badgeFilterQuery).take(1);
    }

    @Override
    public long insertNote(Note note) {
        // Synchronous, unlike the reads: it returns the DAO's long result directly.
        return noteDao.insertItem(note);
    }

    @Override
    public Observable<Note> obtainNoteForUserId(String userId) {
        return noteDao.obtainNote(userId);
    }

    @Override
    public void updateUserFavouredState(String id, boolean favoured) {
        userDao.updateUserFavouredStatusBySessionId(id, favoured);
    }

    @Override
    public void deleteUsers() {
        userDao.clearTable();
    }
}
