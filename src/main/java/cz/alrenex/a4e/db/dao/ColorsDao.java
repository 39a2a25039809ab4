/*
 * Stores the theme colours of each event and reads them back. insertItem writes the event id and
 * eight colour columns into one row of the colors table. getColorsForEventId finds that row again
 * by the event id. Both use the db and query helpers that BaseDao provides.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Colors;
import cz.alrenex.a4e.domain.model.ColorsMapper;

import rx.Observable;

/**
 * {@link Colors} properties DAO
 * One row of colours per event, keyed by the event id.
 */
public class ColorsDao extends BaseDao<Colors> {
    public static final String TAG = ColorsDao.class.getName();

    /**
     * Storing colours again for the same event replaces the earlier row.
     */
    @Override
    public long insertItem(Colors item) {
        // The table has no event_id column, so the event id is what fills _id. CONFLICT_REPLACE on
        // that primary key makes a repeat insert remove the old row instead of failing.
        return db.insert("colors", ColorsMapper.contentValues()
                .eventId(item.getEventId())
                .primaryColor1(item.getPrimaryColor1())
                .primaryColor2(item.getPrimaryColor2())
                .secondColor(item.getSecondColor())
                .textColor1(item.getTextColor1())
                .textColor2(item.getTextColor2())
                .backgroundColor(item.getBackgroundColor())
                .hamburgerColor(item.getHamburgerColor())
                .contrastColor(item.getContrastColor())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Each colour is kept as TEXT, as the model gives it. No index is added because the only
        // lookup goes through the primary key.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("colors",
                "_id TEXT PRIMARY KEY",
                "primary_color_1 TEXT",
                "primary_color_2 TEXT",
                "second_color TEXT",
                "text_color_1 TEXT",
                "text_color_2 TEXT",
                "background_color TEXT",
                "hamburger_color TEXT",
                "contrast_color TEXT")
                .getSql());
    }

    /**
     * Emits null when no colours are stored for the event.
     */
    public Observable<Colors> getColorsForEventId(@NonNull String eventId) {
        // The filter is on _id because that column holds the event id. An event with no stored
        // colours gives null, so callers must check for it.
        return query(SELECT("*")
                .FROM("colors")
                .WHERE("_id = ?"))
                .args(eventId)
                .run()
                .mapToOneOrDefault(ColorsMapper.MAPPER, null);
    }

    @Override
    protected String getTableName() {
        // This must match the name used in createTable and in the queries above, or the operations
        // BaseDao inherits would act on another table.
        return "colors";
    }
}
