/*
 * Persists info entries grouped by section in the "info" table and loads the entries of one
 * section. insertItem maps an Info through InfoMapper into one row, and createTable declares the
 * columns. getInfoForSectionId reads back the rows of one section_id, sorted by order_collumn, and
 * maps them to Info objects.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Info;
import cz.alrenex.a4e.domain.model.InfoMapper;

import java.util.List;

import rx.Observable;

/**
 * Information module DAO
 * Can load all information belonging to section
 */
public class InfoDao extends BaseDao<Info>{
    public static final String TAG = "cz.alrenex.a4e.db.dao.InfoDao";

    @Override
    public long insertItem(Info item) {
        return db.insert("info", InfoMapper.contentValues()
                .id(item.getId())
                .title(item.getTitle())
                .text(item.getText())
                .order(item.getOrder())
                .sectionId(item.getSectionId())
                .build(), 5);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // No index is created here, unlike the images table, so lookups by section_id read the
        // whole table; only _id is indexed, through its primary key.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("info",
                "_id TEXT PRIMARY KEY",
                "title NUMBER",
                "text_collumn TEXT",
                "order_collumn NUMBER",
                "section_id TEXT")
                .getSql());
    }

    public Observable<List<Info>> getInfoForSectionId(@NonNull String sectionId) {
        // A section with no rows gives an empty list, and rows with equal order_collumn values
        // have no fixed order among themselves.
        return query(SELECT("*")
                .FROM("info")
                .WHERE("section_id = ?")
                .ORDER_BY("order_collumn"))
                .args(sectionId)
                .run()
                .mapToList(InfoMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "info";
    }
}
