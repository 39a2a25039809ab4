/*
 * Turns one joined cursor row into a Performer carrying its like count and a favoured flag. The
 * performer, like-stat and favoured-session mappers all read the same current row, so the cursor
 * must already sit on a row.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;

import cz.alrenex.a4e.domain.model.LikeStat;
import cz.alrenex.a4e.domain.model.LikeStatMapper;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.PerformerMapper;
import cz.alrenex.a4e.domain.model.SessionFavoured;
import cz.alrenex.a4e.domain.model.SessionFavouredMapper;

import rx.functions.Func1;

/**
 * Maps a joined DB row to a performer with its like count and favoured flag.
 */
public class PerformerTrendingMapper {

    public static final String TAG = PerformerTrendingMapper.class.getName();

    public static final Func1<Cursor, Performer> MAPPER = cursor -> {
        Performer performer = PerformerMapper.MAPPER.call(cursor);
        LikeStat stat = LikeStatMapper.MAPPER.call(cursor);
        SessionFavoured sessionFav = SessionFavouredMapper.MAPPER.call(cursor);
        // TextUtils.isEmpty treats null and "" alike, so either means no favoured record; the flag
        // is only ever set to true here, never cleared.
        boolean isFav = !TextUtils.isEmpty(sessionFav.getSessionId());
        if (isFav) {
            performer.setFavoured(true);
        }
        performer.setLikes(stat.getCount());
        return performer;
    };
}
