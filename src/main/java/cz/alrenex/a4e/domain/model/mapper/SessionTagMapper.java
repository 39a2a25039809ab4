/*
 * Turns one joined cursor row into a Session with its favoured record and a tag, all read from the
 * same current row.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;

import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionFavoured;
import cz.alrenex.a4e.domain.model.SessionFavouredMapper;
import cz.alrenex.a4e.domain.model.SessionMapper;
import cz.alrenex.a4e.domain.model.TagMapper;

import rx.functions.Func1;

public class SessionTagMapper {

    public static final Func1<Cursor, Session> MAPPER = cursor -> {
        Session session = SessionMapper.MAPPER.call(cursor);
        SessionFavoured sessionFavoured = SessionFavouredMapper.MAPPER.call(cursor);
        if (!TextUtils.isEmpty(sessionFavoured.getSessionId())) {
            session.setSessionFavoured(sessionFavoured);
        }
        // The tag mapper reads the same row, and only its tag string is kept on the session.
        session.setTag(TagMapper.MAPPER.call(cursor).getTag());
        return session;
    };
}
