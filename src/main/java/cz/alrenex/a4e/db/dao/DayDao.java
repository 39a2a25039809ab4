package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.DayMapper;

import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

/**
 * {@link Day} properties DAO
 * Days of events, each tagged with its event id. from_column and to_column hold epoch millis.
 */
public class DayDao extends BaseDao<Day> {
    public static final String TAG = DayDao.class.getName();

    @Override
    public long insertItem(Day item) {
        return db.insert("days", DayMapper.contentValues()
                .id(item.getId())
                .eventId(item.getEventId())
                .from(item.getFrom())
                .to(item.getTo())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("days",
                "_id TEXT PRIMARY KEY",
                "event_id TEXT",
                "from_column NUMBER",
                "to_column NUMBER")
                .getSql());
        createIndex(db, "days", "event_id");
    }

    /**
     * Returns the days of the event, earliest first.
     */
    public Observable<List<Day>> getDaysForEventId(@NonNull String eventId) {
        return query(SELECT("*")
                .FROM("days")
                .WHERE("event_id = ?")
                .ORDER_BY("from_column"))
                .args(eventId)
                .run()
                .mapToList(DayMapper.MAPPER);
    }

    /**
     * Returns the event's day that starts on the calendar date of time (in time's zone), or null
     * when the event has no day on that date. With several, the earliest is taken.
     */
    public Observable<Day> getDayForTime(@NonNull String eventId, @NonNull DateTime time) {
        DateTime dayStart = time.withTimeAtStartOfDay();
        DateTime nextDayStart = dayStart.plusDays(1).withTimeAtStartOfDay();
        return query(SELECT("*")
                .FROM("days")
                .WHERE("event_id = ? AND from_column >= ? AND from_column < ?")
                .ORDER_BY("from_column")
                .LIMIT("1"))
                .args(eventId, String.valueOf(dayStart.getMillis()), String.valueOf(nextDayStart.getMillis()))
                .run()
                .mapToOneOrDefault(DayMapper.MAPPER, null);
    }

    @Override
    protected String getTableName() {
        return "days";
    }
}
