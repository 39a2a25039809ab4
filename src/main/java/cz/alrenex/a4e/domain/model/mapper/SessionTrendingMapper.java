/*
 * Turns one joined cursor row into a Session whose like count comes from the like-stat columns of
 * the same row; no favoured state is read.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;

import cz.alrenex.a4e.domain.model.LikeStat;
import cz.alrenex.a4e.domain.model.LikeStatMapper;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionMapper;

import rx.functions.Func1;

/**
 * Maps a joined DB row to a session with its like count.
 */
public class SessionTrendingMapper {

    public static final String TAG = SessionTrendingMapper.class.getName();

    public static final Func1<Cursor,Session> MAPPER = cursor -> {
        Session session = SessionMapper.MAPPER.call(cursor);
        LikeStat stat = LikeStatMapper.MAPPER.call(cursor);
        // Replaces whatever like count the session mapper may have set.
        session.setLikes(stat.getCount());
        return session;
    };
}
