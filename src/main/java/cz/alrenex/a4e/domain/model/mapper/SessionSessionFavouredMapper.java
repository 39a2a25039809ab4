/*
 * Turns one joined cursor row into a Session, attaching its favoured record only when that
 * record's session id is non-empty; the session keeps the id the session mapper read, with no
 * session_id override.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;

import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionFavoured;
import cz.alrenex.a4e.domain.model.SessionFavouredMapper;
import cz.alrenex.a4e.domain.model.SessionMapper;

import rx.functions.Func1;

public class SessionSessionFavouredMapper {
    public static final String TAG = SessionSessionFavouredMapper.class.getName();

    public static final Func1<Cursor, Session> MAPPER = cursor -> {
        Session session = SessionMapper.MAPPER.call(cursor);
        SessionFavoured sessionFavoured = SessionFavouredMapper.MAPPER.call(cursor);
        if (!TextUtils.isEmpty(sessionFavoured.getSessionId())) {
            session.setSessionFavoured(sessionFavoured);
        }
        return session;
    };
}
