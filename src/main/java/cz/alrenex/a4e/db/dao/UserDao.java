package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.b.a.a.a.b.h;
import com.b.a.a.a.f;
import com.squareup.a.a_2;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Badge;
import cz.alrenex.a4e.domain.model.BadgeMapper;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.model.UserBadgeRelationMapper;
import cz.alrenex.a4e.domain.model.UserFavouredMapper;
import cz.alrenex.a4e.domain.model.UserMapper;
import cz.alrenex.a4e.domain.model.mapper.UserFavMapper;

import java.util.List;

import rx.e_2;

public class UserDao extends BaseDao<User> {
    public static final String TAG = UserDao.class.getName();

    @Override
    public long insertItem(@NonNull User user) {
        storeTags(user);

        return db.a("users",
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
        if (user.getBadges() != null) {
            a_2.b_2 transaction = newTransaction();
            try {
                for (Badge badge : user.getBadges()) {
                    db.a("user_tag",
                            UserBadgeRelationMapper.contentValues()
                                    .userId(user.getId())
                                    .tagId(badge.getId())
                                    .build(),
                            SQLiteDatabase.CONFLICT_REPLACE);

                    db.a("badges",
                            BadgeMapper.contentValues()
                                    .id(badge.getId())
                                    .badge(badge.getBadge())
                                    .build(),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
                transaction.a();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                transaction.b();
            }
        }
    }

    //endregion

    //region USER_FAVOURED

    public int updateUserFavouredStatusBySessionId(@NonNull String userId, boolean favoured) {
        if (favoured)
            return insertUserFavoured(userId);
        else
            return deleteUserFavoured(userId);
    }

    private int insertUserFavoured(@NonNull String userId) {
        return (int) db.a("user_favoured",
                UserFavouredMapper.contentValues()
                        .userId(userId)
                        .build(),
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    private int deleteUserFavoured(@NonNull String userId) {
        return db.a("user_favoured",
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
        ).c());
        createIndex(database, "users", "_id");
    }

    private void createUserFavouredTable(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE_IF_NOT_EXISTS(
                "user_favoured",
                "fav_user_id TEXT PRIMARY KEY")
                .c());
        createIndex(database, "user_favoured", "fav_user_id");
    }

    private void createUserTagRelationTable(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE_IF_NOT_EXISTS(
                "user_tag",
                "user_id TEXT",
                "tag_id TEXT",
                "UNIQUE (user_id,tag_id)")
                .c());

        createIndex(database, "user_tag", "user_id");
        createIndex(database, "user_tag", "tag_id");
    }

    public long clearUserTagRelationTable() {
        return db.a("user_tag", null, new String[0]);
    }

    @Override
    protected String getTableName() {
        return "users";
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion < 206) {
            database.execSQL("ALTER TABLE users ADD COLUMN phone TEXT");
            database.execSQL("ALTER TABLE users ADD COLUMN contact_mail TEXT");
        }
    }


    public e_2<User> obtainUser(@NonNull String userId) {
        return query(SELECT("*")
                .a("users")
                .c("user_favoured")
                .a("users._id=user_favoured.fav_user_id")
                .a("_id = ?"))
                .a(userId)
                .a()
                .b(UserFavMapper.MAPPER);
    }

    public e_2<List<User>> obtainUsersWithNote() {
        return query(SELECT("*")
                .a("users")
                .d("notes")
                .a("users._id=notes.user_id"))
                .a()
                .c(UserMapper.MAPPER);
    }

    public e_2<List<User>> obtainFilteredUsers(String text, String filter) {
        if (filter.isEmpty()) return query(createFilteredUsers())
                .a(text, text)
                .a()
                .c(UserMapper.MAPPER);
        else return query(createFilteredUsers(filter))
                .a(text, text)
                .a()
                .c(UserMapper.MAPPER);
    }

    public f createFilteredUsers(String ids) {
        return new h("users.* , trim(users.surname) as trimmed ")
                .a("users")
                .c("user_tag")
                .a("users._id=user_tag.user_id")
                .d("badges")
                .a("badges._id=user_tag.tag_id")
                .a("(users.name like ? OR users.surname like ?)"
                        + " AND (badges.badge IN (" + ids + "))")
                .a("trimmed COLLATE LOCALIZED ASC");
    }

    public f createFilteredUsers() {
        return new h("users.* , trim(users.surname) as trimmed ")
                .a("users")
                .c("user_tag")
                .a("users._id=user_tag.user_id")
                .d("badges")
                .a("badges._id=user_tag.tag_id")
                .a("users.name like ? OR users.surname like ?")
                .a("trimmed COLLATE LOCALIZED ASC");
    }

}
