/*
 * Draws session blocks in a two-dimensional scrolling grid with one row per track, plus a column
 * of colored track labels at the left edge. Horizontal drags slide that column partly off screen,
 * and a tap animates it back in. The adapter supplies the row order, and calcItemTopMargin turns a
 * row into a top margin that follows the vertical scroll in actualScrollY. When the visible day
 * range changes through onNewDayDisplayed, the adapter recalculates tracks and every label view is
 * rebuilt. Label views carry their String track ID under timeline_tag_id and session blocks carry
 * an int ID plus the recycle tag, and clear and recalcTopMargins rely on this scheme to tell the
 * children apart.
 */
package cz.alrenex.a4e.ui.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.TimelineSession;
import cz.alrenex.a4e.domain.model.TimelineTrack;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.timeline.TimelineSessionAdapter;
import cz.alrenex.a4e.ui.fragment.DetailFragment;
import cz.alrenex.a4e.utils.ColorEventUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TimelineSessionView extends Recycler2DView<TimelineSession, DateTime> implements OnNewDayListener {

    public static final String TAG = TimelineSessionView.class.getName();

    private int trackWidth;
    private int blockMargin;

    /**
     * Label views currently added to this layout, kept apart from the children so they can be
     * moved or removed without scanning every child.
     */
    private List<View> trackViews = new ArrayList<>();
    /**
     * Current left margin of every label view, kept between minTrackOffset and 0, where 0 means
     * the column is fully visible.
     */
    private int trackOffset;
    private int minTrackOffset;
    private TrackShowAnimator trackAnimator = new TrackShowAnimator();

    /**********************************************
     * Init ***************************************
     **********************************************/

    public TimelineSessionView(Context context) {
        this(context, null);
    }

    public TimelineSessionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineSessionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        blockWidth = getResources().getDimensionPixelSize(R.dimen.timeline_block_width);
        blockHeight = getResources().getDimensionPixelSize(R.dimen.timeline_stage_height);
        blockMargin = getResources().getDimensionPixelOffset(R.dimen.timeline_block_margin);
        trackWidth = getResources().getDimensionPixelOffset(R.dimen.timeline_track_width);

        trackOffset = 0;
        // The labels may slide out until only a fifth of their width shows, e.g. a track width of
        // 100 px gives -80.
        minTrackOffset = (int) (-trackWidth * 0.8f);
        recycledViewZOrder = 0;
    }

    /**********************************************
     * Adapter ************************************
     **********************************************/

    @Override
    public TimelineSessionAdapter getAdapter() {
        return (TimelineSessionAdapter) adapter;
    }

    /**********************************************
     * Display ************************************
     **********************************************/

    @Override
    public void display(LayoutInflater layoutInflater) {
        // Stored before anything else because showTrack inflates label views with this inflater.
        this.layoutInflater = layoutInflater;

        getAdapter().initTracks();
        super.display(layoutInflater);
    }

    @Override
    public void clear() {
        super.clear();

        // remove all remaining child views tagged with an ID
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getTag(R.id.timeline_tag_id) != null) {
                removeView(view);
                i--;
            }
        }
    }

    /**********************************************
     * Calculate **********************************
     **********************************************/

    /**
     * Calc top margin for session block.
     *
     * @param trackId track ID
     * @return top margin
     */
    public int calcItemTopMargin(String trackId) {
        // Example with blockMargin 4, blockHeight 50, row 2 and scroll 10: 4 + 2 * 54 - 10 + 4 =
        // 106.
        int row = getAdapter().getTrackOrder(trackId);
        // block margin from top
        int top = blockMargin;
        // block height + margin
        top += (blockHeight + blockMargin) * row;
        // scroll view
        top -= actualScrollY;
        // block margin from bottom
        top += blockMargin;
        return top;
    }

    @Override
    public void moveLayout(int dx, int dy) {
        // move track
        if (dx > 0 && trackOffset < 0) {
            trackOffset = Math.min(0, trackOffset + dx);
            recalcTrackLeftMargins();
        } else if (dx < 0 && dx > minTrackOffset && trackOffset > minTrackOffset) {
            trackOffset = Math.max(minTrackOffset, trackOffset + dx);
            recalcTrackLeftMargins();
        }

        // scroll sessions
        // scroll vertically if all items are on screen - negative scroll doesn't make sense
        int sessionsViewHeight = blockMargin + getAdapter().getOrderedTracks().size() * (blockHeight + blockMargin);
        int areaHeight = getHeight();
        int negativeY = Math.max(0, sessionsViewHeight - areaHeight);

        int from = actualScrollY;

        // dy is clamped so that actualScrollY - dy stays within 0..negativeY, e.g. scroll 10 with
        // dy 30 becomes dy 10.
        if (actualScrollY - dy < 0) {
            dy = actualScrollY;
        } else if (actualScrollY - dy > negativeY) {
            dy = actualScrollY - negativeY;
        }

        super.moveLayout(dx, dy);

        // Labels are repositioned only when the scroll really changed, not on every horizontal
        // move.
        if (actualScrollY != from) {
            recalcTrackTopMargins();
        }
    }

    /**********************************************
     * Schedule ***********************************
     **********************************************/

    @Override
    public void onNewDayDisplayed(DateTime firstDay, DateTime lastDay) {
        // update track or insert to track sessions for displayed day
        recalculateTracks(firstDay, lastDay);

    }

    /**********************************************
     * Tracks *************************************
     **********************************************/

    /**
     * Show detail of the track.
     *
     * @param trackId track ID
     */
    protected void displayTrackDetail(String trackId) {
        Bundle args = DetailPresenter.createBundleWithTrackId(trackId);
        Intent intent = BaseFragmentActivity.generateIntent(getContext(), DetailFragment.TAG, args, DetailActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Show track on screen.
     *
     * @param trackId track ID
     * @param title   track title
     * @param color   track color as hex without the leading '#'
     */
    protected void showTrack(String trackId, String title, String color) {
        // The title text switches between the light color from the event colors and black,
        // depending on whether the track color is dark.
        View view = layoutInflater.inflate(R.layout.item_timeline_track, null);

        // title
        ((TextView) view.findViewById(R.id.txt_title)).setText(title);
        // color - switch text color
        if (ColorEventUtils.isDark(Color.parseColor("#" + color))) {
            ((TextView) view.findViewById(R.id.txt_title)).setTextColor(App.getEventManager().getColors().getTimelineTrackLightText());
        } else {
            ((TextView) view.findViewById(R.id.txt_title)).setTextColor(getResources().getColor(R.color.black));
        }
        // track tap listener - display detail
        view.setOnClickListener(v -> {
            // A tap opens the track detail only when the column is fully shown; otherwise it just
            // animates the labels back in.
            if (trackOffset == 0) {
                displayTrackDetail(trackId);
            } else {
                trackAnimator.start();
            }
        });

        // The String tag marks this as a label view for clear and recalcTopMargins.
        view.setTag(R.id.timeline_tag_id, trackId);

        // layout params
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(trackWidth, blockHeight);
        // New labels start at the current slide offset, so a rebuild keeps the column where the
        // user left it.
        lp.leftMargin = trackOffset;
        lp.topMargin = calcItemTopMargin(trackId);

        view.setLayoutParams(lp);

        view.setBackgroundColor(Color.parseColor("#" + color));


        addView(view);
        trackViews.add(view);
    }

    /**
     * Recalculate tracks for the displayed days and show them again.
     *
     * @param minDate first day
     * @param maxDate last day
     */
    protected void recalculateTracks(DateTime minDate, DateTime maxDate) {
        // The adapter recomputes which tracks belong to the day range before the labels are
        // rebuilt from its ordered list.
        getAdapter().recalculateTracks(minDate, maxDate);

        // add track views
        refreshTracks();
    }

    /**
     * Remove old and show updated tracks.
     */
    public void refreshTracks() {
        // remove all tracks first
        removeTrackViews();

        // add all ordered tracks
        for (TimelineTrack track : getAdapter().getOrderedTracks()) {
            showTrack(track.getTrackId(), track.getTrackTitle(), track.getTrackColor());
        }

        // recalculate margins of tracks
        recalcTopMargins();
    }

    /**
     * Remove tracks from view.
     */
    protected void removeTrackViews() {
        for (View trackView : trackViews) {
            removeView(trackView);
        }
        trackViews.clear();
    }

    /**
     * Recalculate top margins of session blocks and tracks.
     */
    protected void recalcTopMargins() {
        for (int i = 0; i < getChildCount(); i++) {
            View trackView = getChildAt(i);

            // Session blocks hold an int session ID under timeline_tag_id; their row comes from
            // the track of the session the adapter returns for that ID.
            if (trackView.getTag(R.id.timeline_tag_is_recycleitem) != null) {
                // view is potentially recycled -> get data from adapter
                int sessionId = (int) trackView.getTag(R.id.timeline_tag_id);
                TimelineSession session = (TimelineSession) adapter.getItemById(sessionId);

                String trackId = session.getTrack().getTrackId();

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) trackView.getLayoutParams();
                lp.topMargin = calcItemTopMargin(trackId);
            } else {
                // track view
                String trackId = (String) trackView.getTag(R.id.timeline_tag_id);
                // Children with neither tag are left untouched.
                if (trackId != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) trackView.getLayoutParams();
                    lp.topMargin = calcItemTopMargin(trackId);
                }
            }
        }
    }

    /**
     * Recalculate left margins of track views.
     */
    protected void recalcTrackLeftMargins() {
        for (View trackView : trackViews) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) trackView.getLayoutParams();
            // Only the layout params are changed here; TrackShowAnimator requests the layout after
            // calling this.
            lp.leftMargin = trackOffset;
        }
    }

    /**
     * Recalculate top margins of track views.
     */
    protected void recalcTrackTopMargins() {
        for (View trackView : trackViews) {
            String trackId = (String) trackView.getTag(R.id.timeline_tag_id);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) trackView.getLayoutParams();
            lp.topMargin = calcItemTopMargin(trackId);
        }
    }

    /**********************************************
     * Get ****************************************
     **********************************************/

    public int getTrackWidth() {
        return trackWidth;
    }

    /**********************************************
     * Other **************************************
     **********************************************/

    private class TrackShowAnimator implements Runnable {
        /**
         * Length of the slide-in animation in milliseconds.
         */
        private static final int DURATION = 200;

        private long start;

        TrackShowAnimator() {
            super();
        }

        void start() {
            start = System.currentTimeMillis();
            TimelineSessionView.this.post(this);
        }

        @Override
        public void run() {
            // Stops reposting once the labels are fully shown.
            if (trackOffset >= 0) {
                return;
            }

            long now = System.currentTimeMillis();
            int time = (int) (now - start);
            float perc = time / (float) DURATION;

            if (perc > 1) {
                perc = 1;
            }

            // Linear slide from minTrackOffset to 0, e.g. after 100 ms perc is 0.5 and the offset
            // is -80 * 0.5 = -40. It always starts from minTrackOffset, not from the current
            // offset.
            trackOffset = (int) (minTrackOffset * (1 - perc));

            recalcTrackLeftMargins();

            // refresh view
            TimelineSessionView.this.requestLayout();

            // Reposts every frame; after perc reaches 1 the offset is 0, so the next run returns
            // at the first check.
            TimelineSessionView.this.post(this);

            if (perc >= 1) return;
        }
    }

}
