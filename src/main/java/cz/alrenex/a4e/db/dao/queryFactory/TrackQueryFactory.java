package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.b.a.a.a.b.h;
import com.b.a.a.a.f;

import cz.alrenex.a4e.App;

/**
 * Builds the track queries. Every query joins tracks to track_unfollowed on the track id and sorts
 * by the shared order column.
 */
public class TrackQueryFactory {

    public static final String TAG = "cz.alrenex.a4e.db.dao.queryFactory.TrackQueryFactory";

    @NonNull
    public f createTracksWithTrackUnfollowedQuery() {
        // Only the logged-out branch filters on networking_only.
        if (!App.getEventManager().isLogged()) {
            //@formatter:off
            return new h("t.*,f.*")
                    .a("tracks as t")
                    .c("track_unfollowed as f")
                    .a("t._id=f.unfollowed_track_id")
                    // hide networking-only tracks from users who are not logged in
                    .a("t.networking_only = 0")
                    .a("t." + getOrderBy());
            //@formatter:on
        } else {
            //@formatter:off
            return new h("t.*,f.*")
                    .a("tracks as t")
                    .c("track_unfollowed as f")
                    .a("t._id=f.unfollowed_track_id")
                    .b("t." + getOrderBy());
            //@formatter:on
        }
    }

    /**
     * Applies no login check, so networking-only tracks are included here whatever the login
     * state.
     */
    @NonNull
    public f createTracksWithoutDescriptionWithTrackUnfollowedQuery() {
        //@formatter:off
        return new h("t.*,f.*")
                .a("tracks as t")
                .c("track_unfollowed as f")
                .a("t._id=f.unfollowed_track_id")
                .a("t.track_description IS NOT NULL")
                .a("t." + getOrderBy());
        //@formatter:on
    }

    /**
     * A followed track is one whose joined unfollowed_track_id is NULL, meaning it has no
     * track_unfollowed row.
     */
    @NonNull
    public f createFollowedTracksQuery() {
        //@formatter:off
        return new h("tracks.*")
                .a("tracks")
                .c("track_unfollowed")
                .a("tracks._id=track_unfollowed.unfollowed_track_id")
                .a("track_unfollowed.unfollowed_track_id IS NULL")
                .a("tracks." + getOrderBy());
        //@formatter:on
    }

    /**
     * Callers prefix this with a table name or alias, so the column must exist in tracks.
     */
    private String getOrderBy() {
        return "col_order";
    }

}
