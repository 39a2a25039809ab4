/*
 * Stores sections keyed by a text id and returns them sorted by their order value. Writing a
 * section whose id already exists replaces the stored row.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Section;
import cz.alrenex.a4e.domain.model.SectionMapper;

import java.util.List;

import rx.Observable;

public class SectionDao extends BaseDao<Section> {

    public static final String TAG = SectionDao.class.getName();

    @Override
    public long insertItem(@NonNull Section it) {
        return db.insert(
                getTableName(),
                SectionMapper.contentValues()
                        .id(it.getId())
                        .title(it.getTitle())
                        .order(it.getOrder())
                        .build(), SQLiteDatabase.CONFLICT_REPLACE
        );
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // order_column is declared NUMBER, which SQLite gives numeric affinity, so numeric values
        // sort as numbers rather than as text.
        db.execSQL(
                CREATE_TABLE_IF_NOT_EXISTS(getTableName(),
                        "_id TEXT PRIMARY KEY",
                        "title TEXT",
                        "order_column NUMBER"
                ).getSql()
        );
    }

    @Override
    protected String getTableName() {
        return "section";
    }

    //region QUERIES

    public Observable<List<Section>> obtainSections() {
        // Only order_column is sorted on, so sections with equal order values come back in no
        // defined order relative to each other.
        return query(SELECT("*")
                .FROM(getTableName())
                .ORDER_BY("order_column")
        ).run().mapToList(SectionMapper.MAPPER);
    }
    //endregion QUERIES
}
