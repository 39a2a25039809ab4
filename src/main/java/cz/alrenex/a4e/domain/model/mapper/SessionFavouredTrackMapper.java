/*
 * Turns one joined cursor row into a session paired with its track, attaching the favoured record
 * when one is present and a single tag when the query supplies a tag column.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionFavoured;
import cz.alrenex.a4e.domain.model.SessionFavouredMapper;
import cz.alrenex.a4e.domain.model.SessionMapper;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.model.TrackMapper;

import java.util.Collections;

import rx.functions.Func1;

/**
 * Maps a joined DB row to a session and its track, including favoured state and an optional tag.
 */
public class SessionFavouredTrackMapper {

    public static final String TAG = SessionFavouredTrackMapper.class.getName();

    public static final Func1<Cursor, Pair<Session, Track>> MAPPER = cursor -> {
        Session session = SessionMapper.MAPPER.call(cursor);
        Track track = TrackMapper.MAPPER.call(cursor);
        SessionFavoured sessionFavoured = SessionFavouredMapper.MAPPER.call(cursor);
        if (!TextUtils.isEmpty(sessionFavoured.getSessionId())) {
            session.setSessionFavoured(sessionFavoured);
        }
        // Overwrites whatever id the session mapper set with the session_id column;
        // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks that column.
        session.setId(cursor.getString(cursor.getColumnIndexOrThrow("session_id")));
        // the tag column is only present in some queries
        int tagColumnIndex = cursor.getColumnIndex("tag");
        // getColumnIndex returns -1 for an absent column, so queries without a tag leave the
        // session's tags as the session mapper built them.
        if (tagColumnIndex >= 0) {
            Tag tag = new Tag();
            tag.tag = cursor.getString(tagColumnIndex);
            session.setTags(Collections.singletonList(tag));
        }
        return new Pair<>(session, track);
    };
}
