/*
 * Saves map points (name, address, coordinates, image and track) in the "map" table and reads them
 * back either all at once or per track. For track lookups the SQL comes from the injected
 * MapObjectQueryFactory, and this class only binds the track id and maps the rows. The query for
 * all points is built inline and sorted by order_column.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.db.dao.queryFactory.MapObjectQueryFactory;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.domain.model.MapObjectMapper;

import java.util.List;

import rx.Observable;

/**
 * Map ojbect DAO
 */
public class MapObjectDao extends BaseDao<MapObject> {
    /**
     * Supplies the SQL for track lookups. It is set once at construction and is required by
     * obtainMapObjectForTrackId.
     */
    private final MapObjectQueryFactory queryFactory;
    public static final String TAG = "cz.alrenex.a4e.db.dao.MapObjectDao";

    public MapObjectDao(MapObjectQueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    @Override
    public long insertItem(MapObject item) {
        return db.insert("map", MapObjectMapper.contentValues()
                .id(item.getId())
                .name(item.getName())
                .address(item.getAddress())
                .type(item.getType())
                .order(item.getOrder())
                .trackId(item.getTrackId())
                .longitude(item.getLongitude())
                .latitude(item.getLatitude())
                .image(item.getImage())
                .build(), 5);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("map",
                "_id TEXT PRIMARY KEY",
                "name TEXT",
                "address TEXT",
                "order_column INTEGER",
                "type INTEGER",
                "track_id TEXT",
                "longitude NUMBER",
                "latitude NUMBER",
                "image TEXT")
                .getSql());
    }

    public Observable<List<MapObject>> obtainMapsObjects() {
        // Returns the points of every track together, and rows with equal order_column values have
        // no fixed order.
        return query(SELECT("*")
                .FROM("map")
                .ORDER_BY("order_column"))
                .run()
                .mapToList(MapObjectMapper.MAPPER);
    }

    public Observable<List<MapObject>> obtainMapObjectForTrackId(String trackId) {
        // trackId is the only argument bound, so it fills the first placeholder of the SQL built
        // by the factory.
        return query(queryFactory.createMapObjectForTrackId())
                .args(trackId)
                .run()
                .mapToList(MapObjectMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "map";
    }
}
