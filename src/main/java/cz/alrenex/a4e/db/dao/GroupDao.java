package cz.alrenex.a4e.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.db.dao.queryFactory.GroupQueryFactory;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.GroupMapper;
import cz.alrenex.a4e.domain.model.GroupPerformerRelation;
import cz.alrenex.a4e.domain.model.GroupPerformerRelationMapper;
import cz.alrenex.a4e.domain.model.GroupSessionRelation;
import cz.alrenex.a4e.domain.model.GroupSessionRelationMapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * {@link Group} properties DAO
 * Owns the groups table and the group_session and group_performer tables that link groups to
 * their sessions and performers.
 */
public class GroupDao extends BaseDao<Group> {
    public static final String TAG = GroupDao.class.getName();

    private final GroupQueryFactory queryFactory;

    public GroupDao(GroupQueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    /**
     * The session and performer links go in first, each set in its own transaction, then the
     * group row. A null id list writes no links.
     */
    @Override
    public long insertItem(Group item) {
        storeLinks(GroupSessionRelation.TABLE_NAME, item.getSessions(), sessionId -> GroupSessionRelationMapper.contentValues()
                .groupId(item.getId())
                .sessionId(sessionId)
                .build());
        storeLinks(GroupPerformerRelation.TABLE_NAME, item.getPerformers(), performerId -> GroupPerformerRelationMapper.contentValues()
                .groupId(item.getId())
                .performerId(performerId)
                .build());

        return db.insert(getTableName(), GroupMapper.contentValues()
                .id(item.getId())
                .name(item.getName())
                .description(item.getDescription())
                .order(item.getOrder())
                .isDefault(item.isDefault())
                .type(item.getType())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void storeLinks(String table, List<String> ids, Func1<String, ContentValues> link) {
        if (ids == null) {
            return;
        }
        BriteDatabase.Transaction transaction = newTransaction();
        try {
            for (String id : ids) {
                db.insert(table, link.call(id), SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    /**
     * The link tables are cleared with the groups, so no link outlives its group.
     */
    @Override
    public long clearTable() {
        db.delete(GroupSessionRelation.TABLE_NAME, null, new String[0]);
        db.delete(GroupPerformerRelation.TABLE_NAME, null, new String[0]);
        return super.clearTable();
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS(getTableName(),
                "_id TEXT PRIMARY KEY",
                "name TEXT",
                "description TEXT",
                "col_order INTEGER DEFAULT 0",
                "col_default INTEGER",
                "type INTEGER")
                .getSql());
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS(GroupSessionRelation.TABLE_NAME,
                GroupSessionRelation.COL_GROUP_ID + " TEXT",
                GroupSessionRelation.COL_SESSION_ID + " TEXT",
                "UNIQUE (" + GroupSessionRelation.COL_GROUP_ID + "," + GroupSessionRelation.COL_SESSION_ID + ")")
                .getSql());
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS(GroupPerformerRelation.TABLE_NAME,
                GroupPerformerRelation.COL_GROUP_ID + " TEXT",
                GroupPerformerRelation.COL_PERFORMER_ID + " TEXT",
                "UNIQUE (" + GroupPerformerRelation.COL_GROUP_ID + "," + GroupPerformerRelation.COL_PERFORMER_ID + ")")
                .getSql());
        createIndex(db, GroupSessionRelation.TABLE_NAME, GroupSessionRelation.COL_GROUP_ID);
        createIndex(db, GroupSessionRelation.TABLE_NAME, GroupSessionRelation.COL_SESSION_ID);
        createIndex(db, GroupPerformerRelation.TABLE_NAME, GroupPerformerRelation.COL_GROUP_ID);
        createIndex(db, GroupPerformerRelation.TABLE_NAME, GroupPerformerRelation.COL_PERFORMER_ID);
    }

    //region QUERIES

    /**
     * Returns every group, in col_order.
     */
    public Observable<List<Group>> obtainGroups() {
        return query(SELECT("*")
                .FROM(getTableName())
                .ORDER_BY("col_order"))
                .run()
                .mapToList(GroupMapper.MAPPER);
    }

    /**
     * Returns the groups that have at least one session.
     */
    public Observable<List<Group>> obtainGroupsWithSessions() {
        return query(queryFactory.createGroupsForSessions())
                .run()
                .mapToList(GroupMapper.MAPPER);
    }

    /**
     * Returns the groups that have at least one performer, filtered by the tag lists as
     * GroupQueryFactory.createGroupsForPerformers describes. The lists are quoted and comma-joined
     * tags, or null or empty for no filter.
     */
    public Observable<List<Group>> obtainGroupsWithPerformers(String includedTags, String requiredTags, String excludedTags) {
        return query(queryFactory.createGroupsForPerformers(includedTags, requiredTags, excludedTags))
                .run()
                .mapToList(GroupMapper.MAPPER);
    }

    /**
     * Returns the group with the given id, or null when there is none.
     */
    public Observable<Group> obtainGroup(@NonNull String groupId) {
        return query(SELECT("*")
                .FROM(getTableName())
                .WHERE("_id = ?"))
                .args(groupId)
                .run()
                .mapToOneOrDefault(GroupMapper.MAPPER, null);
    }
    //endregion QUERIES

    @Override
    protected String getTableName() {
        return "groups";
    }
}
