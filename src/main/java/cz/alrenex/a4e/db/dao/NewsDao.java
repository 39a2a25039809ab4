/*
 * Persists news items in "news" and their tags as rows of the "news_tag" link table, then reads
 * one item, all items or one item's tags. insertItem first writes the tag links in their own
 * transaction and then the news row. An exception while writing tags is only printed, and the news
 * row is still saved. Tags are read by joining a "tags" table that this class does not create.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.domain.model.NewsMapper;
import cz.alrenex.a4e.domain.model.NewsTagRelationMapper;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.TagMapper;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * {@link News} properties and apropriate {@link cz.alrenex.a4e.domain.model.Tag}'s DAO
 * Can read and read whole or one single News
 */
public class NewsDao extends BaseDao<News> {
    public static final String TAG = "cz.alrenex.a4e.db.dao.NewsDao";

    @Override
    public long insertItem(News item) {
        storeTags(item);
        // A null date is stored as new Date(0L), the epoch, so this method never leaves the date
        // empty.
        return db.insert("news", NewsMapper.contentValues()
                .id(item.getId())
                .title(item.getTitle())
                .text(item.getText())
                .type(item.getType())
                .date(item.getDate() != null ? item.getDate() : new Date(0L))
                .build(), 5);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        createNewsTagRelationTable(db);
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("news",
                "_id TEXT PRIMARY KEY",
                "text TEXT",
                "title TEXT",
                "type INTEGER",
                "date NUMBER")
                .getSql());
    }

    private void storeTags(@NonNull News item) {
        // Null tags skip the transaction entirely. Existing news_tag rows for this news are never
        // removed here, so tags dropped from an item stay linked.
        if (item.getTags() == null) {
            return;
        }
        final BriteDatabase.Transaction transaction = newTransaction();
        try {
            for (Tag tag : item.getTags()) {
                // Together, UNIQUE (news_id,tag_id) and CONFLICT_REPLACE make re-inserting a pair
                // replace the old row instead of duplicating it.
                db.insert("news_tag", NewsTagRelationMapper.contentValues()
                        .newsId(item.getId())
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

    private void createNewsTagRelationTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("news_tag",
                "news_id TEXT",
                "tag_id TEXT",
                "UNIQUE (news_id,tag_id)")
                .getSql());
    }

    /**
     * Returns {@link News} with specified news id
     */
    public Observable<News> obtainNews(@NonNull String newsId) {
        // mapToOneOrDefault emits null when no news item has this id.
        return query(SELECT("*")
                .FROM("news")
                .WHERE("_id = ?"))
                .args(newsId)
                .run()
                .mapToOneOrDefault(NewsMapper.MAPPER, null);
    }

    /**
     * Returns whole News List
     */
    public Observable<List<News>> obtainNews() {
        // There is no ORDER_BY, so news items come in the order SQLite reads them, not by date.
        return query(SELECT("*")
                .FROM("news"))
                .run()
                .mapToList(NewsMapper.MAPPER);
    }

    /**
     * Returns news tags from M:N news_tag table
     */
    public Observable<List<Tag>> obtainNewsTags(@NonNull News item) {
        // Only the tags.* columns are selected, and the unqualified _id in ORDER_BY resolves to
        // tags._id because news_tag has no _id column.
        return query(SELECT("tags.*")
                .FROM("tags")
                .INNER_JOIN("news_tag")
                .ON("tags._id = news_tag.tag_id")
                .WHERE("news_tag.news_id = ?")
                .ORDER_BY("_id"))
                .args(item.getId())
                .run()
                .mapToList(TagMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "news";
    }
}
