package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

/**
 * This class is responsible for creating sql queries concerning Map objects.
 */
public class MapObjectQueryFactory {

    public static final String TAG = MapObjectQueryFactory.class.getName();

    /**
     * Creates a query to obtain map objects corresponding to a single track
     * specified by the trackId.
     *
     * @return query for the map objects
     */
    @NonNull
    public SqlFinishedStatement createMapObjectForTrackId() {
        return new SELECT("m.*")
                .FROM("map as m")
                .WHERE("m.track_id like ? ");
    }
}
