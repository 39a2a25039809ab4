package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Badge;
import cz.alrenex.a4e.domain.model.BadgeMapper;

import java.util.List;

import rx.Observable;

/**
 * {@link Badge} properties DAO
 * Badges of participants. UserDao also writes badges while storing users, and owns user_tag,
 * the table that links users to their badges.
 */
public class BadgeDao extends BaseDao<Badge> {
    public static final String TAG = BadgeDao.class.getName();

    @Override
    public long insertItem(Badge item) {
        return db.insert(Badge.TABLE_NAME, BadgeMapper.contentValues()
                .id(item.getId())
                .badge(item.getBadge())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS(Badge.TABLE_NAME,
                "_id TEXT PRIMARY KEY",
                "badge TEXT")
                .getSql());
    }

    /**
     * Returns every badge, by badge text.
     */
    public Observable<List<Badge>> obtainBadges() {
        return query(SELECT("*")
                .FROM(Badge.TABLE_NAME)
                .ORDER_BY("badge"))
                .run()
                .mapToList(BadgeMapper.MAPPER);
    }

    /**
     * Returns the badges of the user with the given id.
     */
    public Observable<List<Badge>> obtainTagsForUser(@NonNull String userId) {
        return query(SELECT("badges.*")
                .FROM(Badge.TABLE_NAME)
                .INNER_JOIN("user_tag")
                .ON("badges._id = user_tag.tag_id")
                .WHERE("user_tag.user_id = ?"))
                .args(userId)
                .run()
                .mapToList(BadgeMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return Badge.TABLE_NAME;
    }
}
