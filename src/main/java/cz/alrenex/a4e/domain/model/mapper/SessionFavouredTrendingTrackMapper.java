/*
 * Turns one joined cursor row into a session and its track, with the session's favoured record and
 * like count; every sub-mapper reads the same current row.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import cz.alrenex.a4e.domain.model.LikeStatMapper;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionFavoured;
import cz.alrenex.a4e.domain.model.SessionFavouredMapper;
import cz.alrenex.a4e.domain.model.SessionMapper;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.model.TrackMapper;

import rx.functions.Func1;

public class SessionFavouredTrendingTrackMapper {
    public static final String TAG = SessionFavouredTrendingTrackMapper.class.getName();

    public static final Func1<Cursor, Pair<Session, Track>> MAPPER = cursor -> {
        Session session = SessionMapper.MAPPER.call(cursor);
        Track track = TrackMapper.MAPPER.call(cursor);
        SessionFavoured sessionFavoured = SessionFavouredMapper.MAPPER.call(cursor);
        // The favoured record is attached only when its session id is neither null nor empty, so a
        // row without a match leaves the session's favoured state untouched.
        if (!TextUtils.isEmpty(sessionFavoured.getSessionId())) {
            session.setSessionFavoured(sessionFavoured);
        }
        session.setLikes(LikeStatMapper.MAPPER.call(cursor).getCount());
        // Set last, so the session_id column wins over any id the session mapper read.
        session.setId(cursor.getString(cursor.getColumnIndexOrThrow("session_id")));
        return new Pair<>(session, track);
    };
}
