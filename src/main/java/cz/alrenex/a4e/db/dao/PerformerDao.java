/*
 * Stores performers in "performers" and their tag links in "performer_tag". It serves performer
 * lists by id, in full, by group, by session, filtered by text and tags, and trending. The SQL for
 * joined or filtered lists comes from the injected PerformerQueryFactory, while simple lookups are
 * built inline. insertItem writes tag links in a transaction before the performer row and keeps
 * only the first image's id, and clearTable empties the link table before the performer table.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.db.dao.queryFactory.PerformerQueryFactory;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.PerformerMapper;
import cz.alrenex.a4e.domain.model.PerformerTagRelationMapper;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.TagMapper;
import cz.alrenex.a4e.domain.model.mapper.PerformerSessionMapper;
import cz.alrenex.a4e.domain.model.mapper.PerformerTrendingMapper;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.List;

import rx.Observable;

/**
 * {@link Performer} properties and apropriate {@link Session}'s, groups and {@link Tag}'s DAO
 * Can read and read whole or one single Performer
 */
public class PerformerDao extends BaseDao<Performer> {
    public static final String TAG = "cz.alrenex.a4e.db.dao.PerformerDao";
    /**
     * Builds the SQL for the list, group, session, filter and trending queries, and is set once at
     * construction.
     */
    private final PerformerQueryFactory queryFactory;

    public PerformerDao(PerformerQueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    @Override
    public long insertItem(Performer item) {
        // Tag links go in their own transaction, and an exception there is printed and swallowed,
        // so the performer row below is still inserted. Old links are not deleted, so a tag
        // removed from a performer stays linked until clearTable.
        if (item.getTags() != null) {
            final BriteDatabase.Transaction transaction = newTransaction();
            try {
                for (Tag tag : item.getTags()) {
                    // UNIQUE (performer_id,tag_id) with CONFLICT_REPLACE keeps one row per pair
                    // when a performer is saved again.
                    db.insert("performer_tag", PerformerTagRelationMapper.contentValues()
                            .performerId(item.getId())
                            .tagId(tag.getId())
                            .build(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                transaction.markSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                transaction.end();
            }
        }

         return db.insert("performers", PerformerMapper.contentValues()
                .id(item.getId())
                .name(item.getName())
                .description(item.getDescription())
                .title(item.getTitle())
                .discussionAllowed(item.isDiscussionAllowed())
                .image(setImage(item))
                .build(), 5);
    }

    private String setImage(Performer item) {
        // Only the id of the first image is kept: for images [a, b] the value is "a". A list that
        // ArrayUtils.isEmpty reports as empty stores null.
        return (!ArrayUtils.isEmpty(item.getImages())) ? ((Image) item.getImages().get(0)).getId() : null;
    }

    @Override
    public long clearTable() {
        // The link table is emptied first, and the count returned is only the one from the
        // performers table.
        clearPerformerTagRelationTable();
        return super.clearTable();
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("performer_tag",
                "performer_id TEXT",
                "tag_id TEXT",
                "UNIQUE (performer_id,tag_id)")
                .getSql());
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("performers",
                "_id TEXT PRIMARY KEY",
                "name TEXT",
                "title TEXT",
                "description TEXT",
                "discussion_allowed INTEGER",
                "image TEXT")
                .getSql());
        createIndex(db,"performers", "_id");
        // Only performer_id is indexed in the link table, so a lookup by tag_id alone reads the
        // whole table.
        createIndex(db,"performer_tag", "performer_id");
    }

    /**
     * Returns {@link Performer} with specified performer id
     */
    public Observable<Performer> obtainPerformer(@NonNull String performerId) {
        return query(SELECT("*")
                .FROM("performers")
                .WHERE("_id = ?"))
                .args(performerId)
                .run()
                .mapToOneOrDefault(PerformerMapper.MAPPER, null);
    }

    /**
     * Returns whole Performer List
     */
    public Observable<List<Performer>> obtainPerformers() {
        return query(queryFactory.createPerformers())
                .run()
                .mapToList(PerformerMapper.MAPPER);
    }

    /**
     * Returns {@link Performer} list which belongs to specified groupId
     */
    public Observable<List<Performer>> obtainPerformersByGroupId(String groupId) {
        return query(queryFactory.createPerformersForGroup())
                .args(groupId)
                .run()
                .mapToList(PerformerMapper.MAPPER);
    }

    /**
     * Returns {@link Performer} list which belongs to specified sessionId
     */
    public Observable<List<Performer>> obtainPerformersBySessionId(String sessionId){
        return query(queryFactory.createPerformersForSession())
                .args(sessionId)
                .run()
                .mapToList(PerformerMapper.MAPPER);
    }

    /**
     * Returns Filtered {@link Performer} list.
     */
    public Observable<List<Pair<Performer, Session>>> obtainFilteredPerformers(String query, String column1TagId, String column2TagId, String column3TagId) {
        // The three tag ids go to the factory, which builds them into the SQL, and only query is
        // bound as an argument. Each row is mapped to a Performer paired with a Session.
        return query( queryFactory.createFilteredPerformersByFilteredTagsWithSessions(column1TagId, column2TagId, column3TagId))
                .args(query)
                .run()
                .mapToList(PerformerSessionMapper.MAPPER);
    }

    /**
     * Returns {@link Performer} list which belongs to specified sessionId
     */
    public Observable<List<Performer>> obtainPerformersWhichBelongToSession(@NonNull String sessionId) {
        // SELECT * returns the columns of both joined tables, and rows are sorted by name with _id
        // deciding between equal names.
        return query(SELECT("*")
                .FROM("performers")
                .INNER_JOIN("session_performer")
                .ON("session_performer.performer_id = performers._id")
                .WHERE("session_performer.session_id = ?")
                .ORDER_BY("name,_id"))
                .args(sessionId)
                .run()
                .mapToList(PerformerMapper.MAPPER);
    }

    /**
     * Returns performers tags from M:N performer_tag table
     */
    public Observable<List<Tag>> obtainPerformersTags(@NonNull Performer item) {
        // Only tags.* is selected, and the unqualified _id resolves to tags._id because
        // performer_tag has no _id column.
        return query(SELECT("tags.*")
                .FROM("tags")
                .INNER_JOIN("performer_tag")
                .ON("tags._id = performer_tag.tag_id")
                .WHERE("performer_tag.performer_id = ?")
                .ORDER_BY("_id"))
                .args(item.getId())
                .run()
                .mapToList(TagMapper.MAPPER);
    }

    public Observable<List<Performer>> obtainTrendingPerformeList() {
        // The current time in milliseconds is bound as a string, so the result depends on when
        // this is called, and "3" is passed to the factory's SQL unchanged.
        long currentTime = System.currentTimeMillis();
        return query(queryFactory.getTrendings())
                .args(String.valueOf(currentTime), "3")
                .run()
                .mapToList(PerformerTrendingMapper.MAPPER);
    }

    public long clearPerformerTagRelationTable() {
        // A null where clause deletes every row, and the return value is the number of rows
        // removed.
        return db.delete("performer_tag", null, new String[0]);
    }

    public Observable<List<Performer>> obtainTrendingPerformers() {
        // The SQL is rebuilt on each call from SessionDao.getIdsString(), so it reflects that
        // value only at the time of the call.
        return query(queryFactory.createTrendingPerformers(SessionDao.getIdsString()))
                .run()
                .mapToList(PerformerTrendingMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "performers";
    }
}
