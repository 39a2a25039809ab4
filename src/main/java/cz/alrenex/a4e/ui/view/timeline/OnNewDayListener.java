package cz.alrenex.a4e.ui.view.timeline;

import org.joda.time.b_2;

public interface OnNewDayListener {

    /**
     * Receives the displayed day and the following one as b_2 values.
     */
    void onNewDayDisplayed(b_2 day, b_2 nextDay);

}
