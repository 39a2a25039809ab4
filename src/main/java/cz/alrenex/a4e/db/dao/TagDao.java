/*
 * Stores tags keyed by a text id, each with its tag text, and reads them through queries from the
 * injected TagQueryFactory. Reads return a single tag by id, all tags, or the tags for a
 * performer. Writing a tag with an existing id replaces the stored row.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.db.dao.queryFactory.TagQueryFactory;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.TagMapper;

import java.util.List;

import rx.Observable;

public class TagDao extends BaseDao<Tag> {

    public static final String TAG = TagDao.class.getName();

    private final TagQueryFactory queryFactory;

    public TagDao(TagQueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    @Override
    public long insertItem(Tag tag) {
        // CONFLICT_REPLACE lets a tag sent again overwrite its row by _id instead of failing.
        return db.insert(
                getTableName(),
                TagMapper.contentValues()
                        .id(tag.getId())
                        .tag(tag.getTag())
                        .build(),
                SQLiteDatabase.CONFLICT_REPLACE
        );
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(
                CREATE_TABLE_IF_NOT_EXISTS(getTableName(),
                        "_id TEXT PRIMARY KEY",
                        "tag TEXT").getSql()
        );
        // Both the id and the tag text get an index, so lookups by either column can use one.
        createIndex(db, getTableName(), "_id");
        createIndex(db, getTableName(), "tag");
    }

    //region QUERIES

    @Nullable
    public Observable<Tag> getTagForId(@NonNull String tagId) {
        // The tag id is bound as the query's only argument, and the row is mapped with TagMapper.
        return query(
                queryFactory.obtainTagForId()
        ).args(tagId).run().mapToOne(TagMapper.MAPPER);
    }

    public Observable<List<Tag>> obtainTags() {
        return query(
                queryFactory.obtainTags()
        ).run().mapToList(TagMapper.MAPPER);
    }

    public Observable<List<Tag>> obtainTagsForPerformer(@NonNull String performerId) {
        // The performer id is the only bound argument. Narrowing the tags to that performer is
        // done entirely by the factory query.
        return query(
                queryFactory.obtainTagsForPerformerId()
        ).args(performerId).run().mapToList(TagMapper.MAPPER);
    }
    //endregion QUERIES

    @Override
    protected String getTableName() {
        return "tags";
    }
}
