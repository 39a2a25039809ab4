/*
 * Keeps name and value custom fields that belong to other items, one row per field, tied to its
 * owner through foreign_id. insertItem writes one field and replaces a stored row with the same
 * id. getCustomFieldsForForeignId reads back every field of one owner, sorted by priority.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.CustomField;
import cz.alrenex.a4e.domain.model.CustomFieldMapper;

import java.util.List;

import rx.Observable;

/**
 * {@link CustomField} properties DAO
 * Custom fields of sessions, performers and tracks, told apart by their foreign id.
 */
public class CustomFieldDao extends BaseDao<CustomField> {
    public static final String TAG = CustomFieldDao.class.getName();

    @Override
    public long insertItem(CustomField item) {
        // CONFLICT_REPLACE on the _id primary key means storing a field again overwrites it
        // instead of adding a duplicate.
        return db.insert("custom_fields", CustomFieldMapper.contentValues()
                .id(item.getId())
                .foreignID(item.getForeignID())
                .name(item.getName())
                .value(item.getValue())
                .order(item.getOrder())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("custom_fields",
                "_id TEXT PRIMARY KEY",
                "priority INTEGER DEFAULT 0",
                "foreign_id TEXT",
                "name TEXT",
                "value TEXT")
                .getSql());
        // This index on foreign_id serves the per-owner lookup below.
        createIndex(db, "custom_fields", "foreign_id");
    }

    /**
     * Returns the custom fields of the item with the given id, in their priority order.
     */
    public Observable<List<CustomField>> getCustomFieldsForForeignId(@NonNull String foreignId) {
        // Priority is the only sort key, so fields with the same priority come back in no fixed
        // order. An owner with no fields gives an empty list.
        return query(SELECT("*")
                .FROM("custom_fields")
                .WHERE("foreign_id = ?")
                .ORDER_BY("priority"))
                .args(foreignId)
                .run()
                .mapToList(CustomFieldMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "custom_fields";
    }
}
