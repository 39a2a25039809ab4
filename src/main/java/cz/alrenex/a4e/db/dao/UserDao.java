/*
 * Persists users in "users" together with their badges. Each stored user also writes one row per
 * badge into the user-to-tag relation table and the badge itself into "badges". A separate
 * "user_favoured" table holds the ids of favoured users, and reads join it, the notes table or the
 * tag tables to build user lists. BaseDao's batch methods drive insertItem. The overridden
 * clearTable also empties the relation table, so a full reload starts without stale user-tag
 * links, while the badges and favoured tables keep their rows and favourites survive a reload.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;
import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Badge;
import cz.alrenex.a4e.domain.model.BadgeMapper;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.model.UserBadgeRelationMapper;
import cz.alrenex.a4e.domain.model.UserFavouredMapper;
import cz.alrenex.a4e.domain.model.UserMapper;
import cz.alrenex.a4e.domain.model.mapper.UserFavMapper;

import java.util.List;

import rx.Observable;

public class UserDao extends BaseDao<User> {
    public static final String TAG = UserDao.class.getName();

    @Override
    public long insertItem(@NonNull User user) {
        // Tags are written before the user row. storeTags catches its own errors, so a failed tag
        // write does not stop the user insert below.
        storeTags(user);

        // CONFLICT_REPLACE makes this an upsert on _id, which BaseDao.updateData relies on to
        // overwrite existing users.
        return db.insert("users",
                UserMapper.contentValues()
                        .id(user.getId())
                        .name(user.getName())
                        .surname(user.getSurname())
                        .email(user.getEmail())
                        .company(user.getCompany())
                        .position(user.getPosition())
                        .image(user.getImage())
                        .description(user.getDescription())
                        .phone(user.getPhone())
                        .contactMail(user.getContactMail())
                        .build(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public long clearTable() {
        // Relation rows are deleted first. When called from BaseDao.insertInBatch, both deletes
        // run inside that transaction and are rolled back together if the reload fails.
        clearUserTagRelationTable();
        return super.clearTable();
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        createUserTagRelationTable(database);
        createUserTable(database);
        createUserFavouredTable(database);
    }

    //region USER_TAG
    private void storeTags(@NonNull User user) {
        // A null badge list skips tag storage entirely; relation rows already stored for this user
        // are not removed here.
        if (user.getBadges() != null) {
            // The loop runs in its own transaction, which nests under any transaction already open
            // on the same database, such as the one in insertInBatch.
            BriteDatabase.Transaction transaction = newTransaction();
            try {
                for (Badge badge : user.getBadges()) {
                    // The UNIQUE (user_id,tag_id) constraint together with CONFLICT_REPLACE keeps
                    // a single relation row per pair, even when the same badge is listed twice.
                    db.insert("user_tag",
                            UserBadgeRelationMapper.contentValues()
                                    .userId(user.getId())
                                    .tagId(badge.getId())
                                    .build(),
                            SQLiteDatabase.CONFLICT_REPLACE);

                    // Badges are shared between users, so the replace simply rewrites the same
                    // badge row for each user that carries it.
                    db.insert("badges",
                            BadgeMapper.contentValues()
                                    .id(badge.getId())
                                    .badge(badge.getBadge())
                                    .build(),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
                transaction.markSuccessful();
            } catch (Exception e) {
                // On failure the transaction ends without markSuccessful, so this call's tag rows
                // are discarded while the exception is only printed.
                e.printStackTrace();
            } finally {
                transaction.end();
            }
        }
    }

    //endregion

    //region USER_FAVOURED

    public int updateUserFavouredStatusBySessionId(@NonNull String userId, boolean favoured) {
        // The value passed is matched against fav_user_id, a user id. True inserts it and false
        // deletes it; the result is the inserted row id or the count of deleted rows.
        if (favoured)
            return insertUserFavoured(userId);
        else
            return deleteUserFavoured(userId);
    }

    private int insertUserFavoured(@NonNull String userId) {
        // CONFLICT_IGNORE makes favouring an already favoured user a no-op; the long row id is
        // narrowed to int.
        return (int) db.insert("user_favoured",
                UserFavouredMapper.contentValues()
                        .userId(userId)
                        .build(),
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    private int deleteUserFavoured(@NonNull String userId) {
        // Unfavouring a user who is not in the table deletes nothing and returns 0.
        return db.delete("user_favoured",
                "fav_user_id=?",
                new String[]{userId});
    }

    //endregion

    private void createUserTable(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE_IF_NOT_EXISTS(
                "users",
                "_id TEXT PRIMARY KEY",
                "name TEXT",
                "surname TEXT",
                "email TEXT",
                "company TEXT",
                "position TEXT",
                "image TEXT",
                "description TEXT",
                "phone TEXT",
                "contact_mail TEXT"
        ).getSql());
        createIndex(database, "users", "_id");
    }

    private void createUserFavouredTable(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE_IF_NOT_EXISTS(
                "user_favoured",
                "fav_user_id TEXT PRIMARY KEY")
                .getSql());
        createIndex(database, "user_favoured", "fav_user_id");
    }

    private void createUserTagRelationTable(SQLiteDatabase database) {
        // The table has no primary key; the UNIQUE pair constraint is what CONFLICT_REPLACE in
        // storeTags resolves against.
        database.execSQL(CREATE_TABLE_IF_NOT_EXISTS(
                "user_tag",
                "user_id TEXT",
                "tag_id TEXT",
                "UNIQUE (user_id,tag_id)")
                .getSql());

        createIndex(database, "user_tag", "user_id");
        createIndex(database, "user_tag", "tag_id");
    }

    public long clearUserTagRelationTable() {
        // A null where clause deletes every relation row, and the returned value is the deleted
        // row count.
        return db.delete("user_tag", null, new String[0]);
    }

    @Override
    protected String getTableName() {
        return "users";
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Databases from before version 206 get the two contact columns added; the other user
        // columns already exist there.
        if (oldVersion < 206) {
            database.execSQL("ALTER TABLE users ADD COLUMN phone TEXT");
            database.execSQL("ALTER TABLE users ADD COLUMN contact_mail TEXT");
        }
    }


    public Observable<User> obtainUser(@NonNull String userId) {
        // The left join keeps users who are not favoured, with fav_user_id then null. The id
        // filter gives at most one row, and no match emits null.
        return query(SELECT("*")
                .FROM("users")
                .LEFT_OUTER_JOIN("user_favoured")
                .ON("users._id=user_favoured.fav_user_id")
                .WHERE("_id = ?"))
                .args(userId)
                .run()
                .mapToOneOrDefault(UserFavMapper.MAPPER, null);
    }

    public Observable<List<User>> obtainUsersWithNote() {
        // The inner join drops users without notes and yields one row per note, so a user with
        // three notes appears three times.
        return query(SELECT("*")
                .FROM("users")
                .INNER_JOIN("notes")
                .ON("users._id=notes.user_id"))
                .run()
                .mapToList(UserMapper.MAPPER);
    }

    /**
     * text is bound to both LIKE placeholders as given, with no wildcards added, so callers supply
     * any % themselves. An empty filter selects the query without a badge condition, and filter
     * must not be null because isEmpty is called on it.
     */
    public Observable<List<User>> obtainFilteredUsers(String text, String filter) {
        if (filter.isEmpty()) return query(createFilteredUsers())
                .args(text, text)
                .run()
                .mapToList(UserMapper.MAPPER);
        else return query(createFilteredUsers(filter))
                .args(text, text)
                .run()
                .mapToList(UserMapper.MAPPER);
    }

    public SqlFinishedStatement createFilteredUsers(String ids) {
        // ids is pasted verbatim into IN (...), so it must already be SQL literals; for example
        // 'A','B' gives badges.badge IN ('A','B'). DISTINCT collapses the duplicate rows that the
        // tag joins produce for users with several badges.
        return new SELECT("DISTINCT users.* , trim(users.surname) as trimmed ")
                .FROM("users")
                .LEFT_OUTER_JOIN("user_tag")
                .ON("users._id=user_tag.user_id")
                .LEFT_OUTER_JOIN("badges")
                .ON("badges._id=user_tag.tag_id")
                .WHERE("(users.name like ? OR users.surname like ?)"
                        + " AND (badges.badge IN (" + ids + "))")
                .ORDER_BY("trimmed COLLATE LOCALIZED ASC");
    }

    public SqlFinishedStatement createFilteredUsers() {
        // Uses the same joins as the filtered version but without the badge condition, so the
        // joins only add duplicate rows that DISTINCT removes. Sorting is by surname with
        // surrounding spaces trimmed, using Android's LOCALIZED collation.
        return new SELECT("DISTINCT users.* , trim(users.surname) as trimmed ")
                .FROM("users")
                .LEFT_OUTER_JOIN("user_tag")
                .ON("users._id=user_tag.user_id")
                .LEFT_OUTER_JOIN("badges")
                .ON("badges._id=user_tag.tag_id")
                .WHERE("users.name like ? OR users.surname like ?")
                .ORDER_BY("trimmed COLLATE LOCALIZED ASC");
    }

}
