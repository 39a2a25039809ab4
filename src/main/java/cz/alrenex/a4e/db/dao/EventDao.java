package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.EventMapper;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * {@link Event} properties DAO
 * Events keyed by their id. Days and colours are stored by their own DAOs under the event id.
 */
public class EventDao extends BaseDao<Event> {
    public static final String TAG = EventDao.class.getName();

    /**
     * Storing an event again replaces its row. Missing start or end dates are stored as 0.
     */
    @Override
    public long insertItem(Event item) {
        return db.insert("events", EventMapper.contentValues()
                .id(item.getId())
                .pushAppId(item.getPushAppId())
                .name(item.getName())
                .kind(item.getKind())
                .start(item.getStart() != null ? item.getStart() : new Date(0L))
                .end(item.getEnd() != null ? item.getEnd() : new Date(0L))
                .tagTwitter(item.getTagTwitter())
                .tagInstagram(item.getTagInstagram())
                .pushKey(item.getPushKey())
                .iconImage(item.getIconImage())
                .logoImage(item.getLogoImage())
                .logoBackgroundImage(item.getLogoBackgroundImage())
                .logoOverlayImage(item.getLogoOverlayImage())
                .timelineBackgroundImage(item.getTimelineBackgroundImage())
                .partners(item.getPartners())
                .place(item.getPlace())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("events",
                "_id TEXT PRIMARY KEY",
                "push_app_id TEXT",
                "name TEXT",
                "kind INTEGER",
                "start NUMBER",
                "end NUMBER",
                "tag_twitter TEXT",
                "tag_instagram TEXT",
                "push_key TEXT",
                "icon TEXT",
                "logo TEXT",
                "logo_background TEXT",
                "logo_overlay TEXT",
                "timeline_background TEXT",
                "partners TEXT",
                "place TEXT")
                .getSql());
    }

    /**
     * Returns the current event (the event manager's id), or null when it is not stored yet.
     */
    public Observable<Event> getEvent() {
        return query(SELECT("*")
                .FROM("events")
                .WHERE("_id = ?"))
                .args(App.getEventManager().getEventId())
                .run()
                .mapToOneOrDefault(EventMapper.MAPPER, null);
    }

    /**
     * Returns every stored event, earliest start first.
     */
    public Observable<List<Event>> getEvents() {
        return query(SELECT("*")
                .FROM("events")
                .ORDER_BY("start"))
                .run()
                .mapToList(EventMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "events";
    }
}
