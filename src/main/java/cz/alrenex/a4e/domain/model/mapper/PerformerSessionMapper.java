package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.PerformerMapper;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionFavoured;
import cz.alrenex.a4e.domain.model.SessionFavouredMapper;
import cz.alrenex.a4e.domain.model.SessionMapper;

import rx.functions.Func1;

/**
 * Maps a joined DB row to a performer and its session, including the session's favoured state.
 */
public class PerformerSessionMapper {

    /**
     * Tags this class with another mapper's class name rather than its own.
     */
    public static final String TAG = PerformerSessionMapper.class.getName();

    /**
     * All three sub-mappers read the same current row, so the query must supply the columns of
     * session, performer and favoured record together.
     */
    public static final Func1<Cursor, Pair<Performer, Session>> MAPPER = cursor -> {
        Session session = SessionMapper.MAPPER.call(cursor);
        Performer performer = PerformerMapper.MAPPER.call(cursor);
        SessionFavoured sessionFavoured = SessionFavouredMapper.MAPPER.call(cursor);
        // an empty session id means the row has no favoured record joined
        if (!TextUtils.isEmpty(sessionFavoured.getSessionId())) {
            session.setSessionFavoured(sessionFavoured);
        }
        // Runs after SessionMapper so the id from "session_id" overwrites the one it read; throws
        // IllegalArgumentException if the query lacks that column.
        session.setId(cursor.getString(cursor.getColumnIndexOrThrow("session_id")));
        return new Pair<>(performer, session);
    };
}
