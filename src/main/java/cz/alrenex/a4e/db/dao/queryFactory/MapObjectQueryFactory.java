package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.b.a.a.a.b.h;
import com.b.a.a.a.f;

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
    public f createMapObjectForTrackId() {
        return new h("m.*")
                .a("map as m")
                .a("m.track_id like ? ");
    }
}
