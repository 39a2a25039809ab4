/*
 * Stores images that belong to an owning record, linked by foreign_id, in the "images" table and
 * reads them back per owner. insertItem writes one row, createTable builds the table with indexes
 * on _id and foreign_id, and getImagesForForeignId returns one owner's images sorted by priority.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.ImageMapper;

import java.util.List;

import rx.Observable;

public class ImageDao extends BaseDao<Image> {
    public static final String TAG = "cz.alrenex.a4e.db.dao.ImageDao";

    @Override
    public long insertItem(Image item) {
        // The last argument is the conflict algorithm code passed to insert, and the returned long
        // is whatever db.insert returns.
        return db.insert("images", ImageMapper.contentValues()
                .id(item.getId())
                .order(item.getOrder())
                .foreignID(item.getForeignID())
                .build(), 5);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("images",
                "_id TEXT PRIMARY KEY",
                "priority INTEGER DEFAULT 0",
                "foreign_id TEXT")
                .getSql());
        createIndex(db,"images", "_id");
        createIndex(db,"images", "foreign_id");
    }

    /**
     * foreignId is bound to the placeholder, so rows whose foreign_id is NULL never match, and
     * rows with equal priority come back in no fixed order.
     */
    public Observable<List<Image>> getImagesForForeignId(@NonNull String foreignId) {
        return query(SELECT("*")
                .FROM("images")
                .WHERE("foreign_id = ?")
                .ORDER_BY("priority"))
                .args(foreignId)
                .run()
                .mapToList(ImageMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "images";
    }
}
