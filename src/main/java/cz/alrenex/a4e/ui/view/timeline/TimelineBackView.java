/*
 * A background timeline of DateTime items whose block is twice the timeline block width and as
 * tall as the screen. Touch scrolling is turned off, so it moves only through outside calls such
 * as moveLayout or scrollToPosition.
 */
package cz.alrenex.a4e.ui.view.timeline;

import android.content.Context;
import android.util.AttributeSet;

import cz.alrenex.a4e.R;

import org.joda.time.DateTime;

public class TimelineBackView extends InfiniteRecycler2DView<DateTime> {

    public static final String TAG = TimelineBackView.class.getName();

    public TimelineBackView(Context context) {
        this(context, null);
    }

    public TimelineBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBlockWidth(getResources().getDimensionPixelSize(R.dimen.timeline_block_width) * 2);
        setBlockHeight(getResources().getDisplayMetrics().heightPixels);
        // onTouch then returns false, so touches on this view are not consumed.
        setScrollingEnabled(false);
    }

}
