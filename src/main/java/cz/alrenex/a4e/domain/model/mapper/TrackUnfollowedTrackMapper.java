/*
 * Turns one joined cursor row into a Track, attaching its unfollowed record only when that record
 * carries a track id.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;

import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.model.TrackMapper;
import cz.alrenex.a4e.domain.model.TrackUnfollowed;
import cz.alrenex.a4e.domain.model.TrackUnfollowedMapper;

import rx.functions.Func1;

/**
 * Maps a joined DB row to a track, attaching its unfollowed record when present.
 */
public class TrackUnfollowedTrackMapper {

    public static final String TAG = TrackUnfollowedTrackMapper.class.getName();

    public static final Func1<Cursor, Track> MAPPER = cursor -> {
        Track track = TrackMapper.MAPPER.call(cursor);
        TrackUnfollowed trackUnfollowed = TrackUnfollowedMapper.MAPPER.call(cursor);
        // A null or empty track id means the row had no unfollowed match, so the track keeps
        // whatever unfollowed state the track mapper left.
        if (!TextUtils.isEmpty(trackUnfollowed.getTrackId())) {
            track.setUnfollowed(trackUnfollowed);
        }
        return track;
    };


}
