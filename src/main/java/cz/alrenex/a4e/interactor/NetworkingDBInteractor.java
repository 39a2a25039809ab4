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

import rx.e_2;

public class NetworkingDBInteractor implements INetworkingDBInteractor {

    @Inject
    UserDao userDao;
    @Inject
    NoteDao noteDao;
    @Inject
    BadgeDao badgeDao;

    /**
     * Fields are filled from the app component here, so every DAO is set before any method below
     * can run.
     */
    public NetworkingDBInteractor() {
        App.getAppComponent().inject(this);
    }

    @Override
    public e_2<Boolean> storeUser(@NonNull User data) {
        userDao.insertItem(data);
        return e_2.b(true);
    }

    @Override
    public e_2<Boolean> storeUsers(@Nullable List<User> list) {
        // A null list touches no DAO and reports false.
        if (list == null) {
            return e_2.b(false);
        }

        // Each user's badges are passed to badgeDao.updateData, and the outcome is mapped to true.
        e_2<Boolean> onComplete = e_2.a(list)
                .f(userFromList -> badgeDao.updateData(userFromList.getBadges()))
                .j()
                .h(result -> true);

        return e_2.b(userDao.insertInBatch(list), onComplete);
    }

    @Override
    public e_2<List<Tag>> obtainAllUserTags() {
        return badgeDao.obtainBadges()
                .f(badges -> e_2.b(Badge.toTags(badges)))
                .i()
                .g(t -> t)
                .a((tag1, tag2) -> tag1.compareTo(tag2));
    }

    @Override
    public e_2<List<User>> obtainUsersWithNotes() {
        // Each user gets its note attached. Users whose note text is null or empty are dropped, so
        // getNote() must not return null.
        return userDao.obtainUsersWithNote()
                .f()
                .g(u -> u)
                .f(singleUser ->
                        obtainNoteForUserId(singleUser.getId())
                                .a(singleUser::setNote).f(note -> e_2.b(singleUser))
                                .f()
                )
                .e(user -> !TextUtils.isEmpty(user.getNote().getText()))
                .a((user1, user2) -> user1.compareTo(user2));
    }

    @Override
    public e_2<User> obtainUserForId(String id) {
        // The same user object is changed in place: note first, then badges.
        return userDao.obtainUser(id)
                .i()
                .f(user -> obtainNoteForUserId(user.getId())
                                .a(user::setNote)
                                .f(note -> e_2.b(user))
                )
                .f(user -> badgeDao.obtainTagsForUser(user.getId())
                                .a(user::setBadges)
                                .f(badges -> e_2.b(user))
                );
    }

    @Override
    public e_2<List<User>> obtainFilteredUsers(String filterQuery, String badgeFilterQuery) {
        return userDao.obtainFilteredUsers(filterQuery, badgeFilterQuery).i();
    }

    @Override
    public long insertNote(Note note) {
        return noteDao.insertItem(note);
    }

    @Override
    public e_2<Note> obtainNoteForUserId(String userId) {
        return noteDao.obtainNote(userId);
    }

    @Override
    public void updateUserFavouredState(String id, boolean favoured) {
        // The id is passed on as a session id.
        userDao.updateUserFavouredStatusBySessionId(id, favoured);
    }

    @Override
    public void deleteUsers() {
        // Only users are cleared; notes and badges are not touched by this call.
        userDao.clearTable();
    }
}
