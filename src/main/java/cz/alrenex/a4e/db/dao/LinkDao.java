/*
 * Stores links with a title, value and type, attached to an owner through foreign_id, in the
 * "links" table. insertItem writes one row from a Link. getLinksForForeignId returns one owner's
 * links and getLinks returns every link, both mapped by LinkMapper and sorted by priority.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Link;
import cz.alrenex.a4e.domain.model.LinkMapper;

import java.util.List;

import rx.Observable;

public class LinkDao extends BaseDao<Link> {
    public static final String TAG = "cz.alrenex.a4e.db.dao.LinkDao";

    @Override
    public long insertItem(Link item) {
        return db.insert("links", LinkMapper.contentValues()
                .id(item.getId())
                .order(item.getOrder())
                .foreignID(item.getForeignID())
                .value(item.getValue())
                .title(item.getTitle())
                .type(item.getType())
                .build(), 5);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Unlike the images table, no index is created on foreign_id, so getLinksForForeignId
        // reads the whole table.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("links",
                "_id TEXT PRIMARY KEY",
                "priority INTEGER DEFAULT 0",
                "foreign_id TEXT",
                "title TEXT",
                "type INTEGER",
                "value TEXT")
                .getSql());
    }

    public Observable<List<Link>> getLinksForForeignId(@NonNull String foreignId) {
        // A NULL foreign_id never equals the bound value, so such rows only appear through
        // getLinks.
        return query(SELECT("*")
                .FROM("links")
                .WHERE("foreign_id = ?")
                .ORDER_BY("priority"))
                .args(foreignId)
                .run()
                .mapToList(LinkMapper.MAPPER);
    }

    public Observable<List<Link>> getLinks() {
        // Returns the links of all owners mixed together in one list, and ties in priority have no
        // fixed order.
        return query(SELECT("*")
                .FROM("links")
                .ORDER_BY("priority"))
                .run()
                .mapToList(LinkMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "links";
    }
}
