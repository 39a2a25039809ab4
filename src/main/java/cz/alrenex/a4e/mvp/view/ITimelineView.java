package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.TimelineSession;
import cz.alrenex.a4e.mvp.view.base.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Timeline contract; dates arrive as DateTime, while the selected day also arrives as a Day.
 */
public interface ITimelineView extends IBaseView{
    /**
     * show data in the list
     *
     * @param timeLineSessionList  list with timeline sessions
     * @param minDate first date on the line
     * @param maxDate max date on the line
     * @param selectedDate selected date
     * @param selectedDay selected day
     */

    void showData(List<TimelineSession> timeLineSessionList, DateTime minDate, DateTime maxDate, DateTime selectedDate, Day selectedDay);

    /**
     * Takes a DateTime, not a Day, unlike the selectedDay passed to showData.
     */
    void scrollToDay(DateTime date, boolean selected);
}
