/*
 * Shows the header row of date and time blocks on an endless horizontal strip and reports which
 * days are currently visible. The visible days are derived from the leftmost and rightmost visible
 * block positions and trimmed to the start of the day. The registered OnNewDayListener, such as
 * TimelineSessionView, which implements it, is called once on display and again whenever the first
 * or last visible day changes.
 */
package cz.alrenex.a4e.ui.view.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.adapter.timeline.TimelineTimeAdapter;

import org.joda.time.DateTime;

public class TimelineTimeView extends InfiniteRecycler2DView<DateTime> {

    public static final String TAG = TimelineTimeView.class.getName();

    /**
     * First and last visible days, both at start of day, kept so the listener is only notified
     * when one of them actually changes.
     */
    protected DateTime minVisibleDate;
    protected DateTime maxVisibleDate;

    protected OnNewDayListener newDayListener;

    /**********************************************
     * Init ***************************************
     **********************************************/

    public TimelineTimeView(Context context) {
        this(context, null);
    }

    public TimelineTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        blockWidth = getResources().getDimensionPixelSize(R.dimen.timeline_block_width);
        blockHeight = getResources().getDimensionPixelSize(R.dimen.timeline_header_height);

        // This view does not scroll through its own base view scrolling.
        scrollingEnabled = false;
    }

    public OnNewDayListener getNewDayListener() {
        return newDayListener;
    }

    public void setNewDayListener(OnNewDayListener newDayListener) {
        this.newDayListener = newDayListener;
    }

    /**********************************************
     * Adapter ************************************
     **********************************************/

    @Override
    public TimelineTimeAdapter getAdapter() {
        return (TimelineTimeAdapter) adapter;
    }

    /**********************************************
     * Display ************************************
     **********************************************/

    @Override
    public void display(LayoutInflater layoutInflater) {
        // Both bounds start at the adapter's reference day, so the listener receives a one-day
        // range on the first display.
        minVisibleDate = maxVisibleDate = getAdapter().getReferenceItem().withTimeAtStartOfDay();

        super.display(layoutInflater);

        if (newDayListener != null) {
            newDayListener.onNewDayDisplayed(minVisibleDate, maxVisibleDate);
        }
    }

    /**********************************************
     * Item create ********************************
     **********************************************/

    @Override
    protected boolean createView(DateTime dateBackward) {
        // Every newly created block can change the visible range, so the bounds are checked after
        // each one.
        boolean created = super.createView(dateBackward);

        checkMinAndMaxDate();

        return created;
    }

    /**********************************************
     * Calculate **********************************
     **********************************************/

    /**
     * Check if the first or last visible day changed and notify the listener if so.
     */
    protected void checkMinAndMaxDate() {
        // first visible block
        float from = calcLeftVisibleBlock();
        // last visible block
        float to = calcRightVisibleBlock();

        // first visible date
        DateTime minDate = getAdapter().getItemByPosition((int) from).withTimeAtStartOfDay();
        // last visible date
        DateTime maxDate = getAdapter().getItemByPosition((int) to).withTimeAtStartOfDay();

        // The fractional block positions are truncated, e.g. 3.6 reads position 3, and the
        // listener fires only when either day differs from the stored one.
        if (!minDate.equals(minVisibleDate) || !maxDate.equals(maxVisibleDate)) {
            minVisibleDate = minDate;
            maxVisibleDate = maxDate;

            if (newDayListener != null) {
                newDayListener.onNewDayDisplayed(minVisibleDate, maxVisibleDate);
            }
        }
    }
}
