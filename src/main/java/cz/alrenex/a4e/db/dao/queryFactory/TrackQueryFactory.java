/*
 * Builds select statements over the tracks table with the sqlbrite-dao builder, each ordered by
 * the col_order column that getOrderBy() supplies. Two of them left-join track_unfollowed, so each
 * track row also carries its unfollow columns, which are null when no unfollow row matches. The
 * third uses the same join to keep only tracks with no such row.
 */
package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

import cz.alrenex.a4e.App;

public class TrackQueryFactory {

    public static final String TAG = "cz.alrenex.a4e.db.dao.queryFactory.TrackQueryFactory";

    @NonNull
    public SqlFinishedStatement createTracksWithTrackUnfollowedQuery() {
        // Login state is read on every call, so the statement follows the current session; a
        // logged-out user gets only rows with networking_only = 0, while a logged-in user gets
        // every track.
        if (!App.getEventManager().isLogged()) {
            //@formatter:off
            return new SELECT("t.*,f.*")
                    .FROM("tracks as t")
                    .LEFT_OUTER_JOIN("track_unfollowed as f")
                    .ON("t._id=f.unfollowed_track_id")
                    // hide networking-only tracks from users who are not logged in
                    .WHERE("t.networking_only = 0")
                    .ORDER_BY("t." + getOrderBy());
            //@formatter:on
        } else {
            //@formatter:off
            return new SELECT("t.*,f.*")
                    .FROM("tracks as t")
                    .LEFT_OUTER_JOIN("track_unfollowed as f")
                    .ON("t._id=f.unfollowed_track_id")
                    .ORDER_BY("t." + getOrderBy());
            //@formatter:on
        }
    }

    @NonNull
    public SqlFinishedStatement createTracksWithoutDescriptionWithTrackUnfollowedQuery() {
        //@formatter:off
        return new SELECT("t.*,f.*")
                .FROM("tracks as t")
                .LEFT_OUTER_JOIN("track_unfollowed as f")
                .ON("t._id=f.unfollowed_track_id")
                .WHERE("t.track_description IS NOT NULL")
                .ORDER_BY("t." + getOrderBy());
        //@formatter:on
    }

    /**
     * A track with an unfollow row gets a non-null unfollowed_track_id from the join and is
     * dropped; track 5 with no row has a null there and is kept, and only tracks.* is selected.
     */
    @NonNull
    public SqlFinishedStatement createFollowedTracksQuery() {
        //@formatter:off
        return new SELECT("tracks.*")
                .FROM("tracks")
                .LEFT_OUTER_JOIN("track_unfollowed")
                .ON("tracks._id=track_unfollowed.unfollowed_track_id")
                .WHERE("track_unfollowed.unfollowed_track_id IS NULL")
                .ORDER_BY("tracks." + getOrderBy());
        //@formatter:on
    }

    private String getOrderBy() {
        return "col_order";
    }

}
