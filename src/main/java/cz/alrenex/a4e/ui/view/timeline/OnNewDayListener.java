package cz.alrenex.a4e.ui.view.timeline;

import org.joda.time.DateTime;

public interface OnNewDayListener {

    /**
     * Receives the displayed day and the following one as DateTime values.
     */
    void onNewDayDisplayed(DateTime day, DateTime nextDay);

}
