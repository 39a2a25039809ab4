/*
 * Stores tracks in a "tracks" table and the ids of unfollowed tracks in a separate
 * "track_unfollowed" table, and reads them back as Rx observables. Writes go through insertItem,
 * which BaseDao's batch methods call once per item. Reads come either from a fixed SELECT or from
 * statements supplied by the injected query factory. Their rows are mapped with the plain track
 * mapper or with one that also reads the unfollowed join. The two tables are linked only by
 * matching id strings, with no foreign key between them.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.db.dao.queryFactory.TrackQueryFactory;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.model.TrackMapper;
import cz.alrenex.a4e.domain.model.TrackUnfollowedMapper;
import cz.alrenex.a4e.domain.model.mapper.TrackUnfollowedTrackMapper;

import java.util.List;

import rx.Observable;

public class TrackDao extends BaseDao<Track> {
    public static final String TAG = TrackDao.class.getName();
    /**
     * Supplies the join statements used by obtainTracks, obtainTracksWithoutDescription and
     * obtainVisibleTracks.
     */
    private final TrackQueryFactory queryFactory;

    public TrackDao(TrackQueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    @Override
    public long insertItem(Track item) {
        // CONFLICT_REPLACE turns the insert into an upsert on _id, so BaseDao.updateData can
        // refresh existing tracks without deleting them first.
        return db.insert("tracks", TrackMapper.contentValues().
                id(item.getId())
                .name(item.getName())
                .description(item.getDescription())
                .color(item.getColor())
                .order(item.getOrder()).
                        networkingOnly(item.isNetworkingOnly())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        database.execSQL(
                CREATE_TABLE_IF_NOT_EXISTS(
                        "tracks",
                        "_id TEXT PRIMARY KEY",
                        "name TEXT",
                        "track_description TEXT",
                        "color TEXT",
                        "col_order INTEGER",
                        "networking_only INTEGER DEFAULT 0"
                ).getSql()
        );
        // The index name is built as table_column_idx, which gives tracks__id_idx here.
        createIndex(database, "tracks", "_id");

        // The unfollowed table is created together with tracks, so one createTable call prepares
        // both.
        createTrackUnfollowedTable(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Databases created before version 206 lack networking_only. The added column has no
        // DEFAULT, so rows already present read NULL there, while freshly created tables default
        // it to 0.
        if (oldVersion < 206) {
            database.execSQL("ALTER TABLE tracks ADD COLUMN networking_only INTEGER");
        }
    }

    //region TRACK_UNFOLLOWED

    private void createTrackUnfollowedTable(SQLiteDatabase database){
        database.execSQL(CREATE_TABLE_IF_NOT_EXISTS(
                "track_unfollowed",
                "unfollowed_track_id TEXT PRIMARY KEY"
        ).getSql());
        createIndex(database, "track_unfollowed", "unfollowed_track_id");
    }

    public Observable<Track> obtainTrack(@NonNull String id) {
        // Filters on the primary key, so at most one row matches; with no match the observable
        // emits null instead of failing.
        return query(SELECT("*")
                .FROM("tracks as t")
                .WHERE("_id = ?")
                .ORDER_BY("t.name"))
                .args(id)
                .run()
                .mapToOneOrDefault(TrackMapper.MAPPER, null);
    }

    public Observable<List<Track>> obtainTracks() {
        return query(queryFactory.createTracksWithTrackUnfollowedQuery())
                .run()
                .mapToList(TrackUnfollowedTrackMapper.MAPPER);
    }

    public Observable<List<Track>> obtainTracksWithoutDescription() {
        return query(queryFactory.createTracksWithoutDescriptionWithTrackUnfollowedQuery())
                .run()
                .mapToList(TrackUnfollowedTrackMapper.MAPPER);
    }

    public Observable<List<Track>> obtainVisibleTracks() {
        return query(queryFactory.createFollowedTracksQuery())
                .run()
                .mapToList(TrackMapper.MAPPER);
    }

    /**
     * A true flag inserts the id into track_unfollowed and false deletes it. The result is the
     * inserted row id for an insert, or the number of deleted rows for a delete.
     */
    public int updateTrackUnfollowedStatusByTrackId(@NonNull String trackId, boolean isFavoured) {
        if (isFavoured)
            return insertTrackUnfollowed(trackId);
        else
            return deleteTrackUnfollowed(trackId);
    }

    private int insertTrackUnfollowed(@NonNull String trackId) {
        // CONFLICT_IGNORE leaves an id that is already present untouched rather than raising an
        // error; the long row id is narrowed to int.
        return (int) db.insert("track_unfollowed",
                TrackUnfollowedMapper.contentValues()
                        .trackId(trackId)
                        .build(),
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    private int deleteTrackUnfollowed(@NonNull String trackId) {
        // Deleting an id that is absent removes nothing and returns 0.
        return db.delete("track_unfollowed",
                "unfollowed_track_id=?",
                new String[]{trackId});
    }

    //endregion


    @Override
    protected String getTableName() {
        return "tracks";
    }
}
