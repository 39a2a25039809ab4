/*
 * Holds the top-level event record in "multi_events" and exposes it as one Multievent. insertItem
 * writes the event's fields and turns a missing start or end date into the epoch. getMultiEvent
 * reads the table without any filter and emits null while the table is empty.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Multievent;
import cz.alrenex.a4e.domain.model.MultieventMapper;

import java.util.Date;

import rx.Observable;

/**
 * Main properties DAO for whole event
 * Can be loaded only one event as whole
 */
public class MultieventDao extends BaseDao<Multievent> {
    public static final String TAG = MultieventDao.class.getName();

    @Override
    public long insertItem(Multievent item) {
        return db.insert("multi_events", MultieventMapper.contentValues()
                .id(item.getId())
                .name(item.getName())
                .description(item.getDescription())
                .kind(item.getKind())
                .eventType(item.getEventType())
                .start(item.getStart() != null ? item.getStart() : new Date(0L))
                .end(item.getEnd() != null ? item.getEnd() : new Date(0L))
                .tagTwitter(item.getTagTwitter())
                .tagInstagram(item.getTagInstagram())
                .shortname(item.getShortname())
                .icon(item.getIcon())
                .build(), 5);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // No index exists beyond the primary key, which is enough because the only read here takes
        // the whole table.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("multi_events",
                "_id TEXT PRIMARY KEY",
                "name TEXT",
                "kind INTEGER",
                "start NUMBER",
                "end NUMBER",
                "tag_twitter TEXT",
                "tag_instagram TEXT",
                "shortname TEXT",
                "icon TEXT",
                "description TEXT",
                "event_type NUMBER")
                .getSql());
    }

    public Observable<Multievent> getMultiEvent() {
        // Without a WHERE clause this expects at most one row: mapToOneOrDefault emits null for an
        // empty table and treats more than one row as an error.
        return query(SELECT("*")
                .FROM("multi_events"))
                .run()
                .mapToOneOrDefault(MultieventMapper.MAPPER, null);
    }

    @Override
    protected String getTableName() {
        return "multi_events";
    }
}
