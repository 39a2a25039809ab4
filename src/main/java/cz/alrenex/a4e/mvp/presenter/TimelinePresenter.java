/*
 * Drives a day-by-day programme timeline. Each date pushed into a replaying subject is resolved to
 * a Day, falling back to the event's first day. Tracks, that day's sessions and the event's days
 * are then merged on a background thread, and the result is delivered to the view on the main
 * thread. Before the view is told to show the data, the merged content is turned into the
 * reference, minimum and maximum times that bound the timeline. The view state is read through the
 * getters, and a program-update bus event reloads the last position.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.DayDao;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.TimelineSession;
import cz.alrenex.a4e.domain.model.TimelineTrack;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.rx.event.UpdateProgramEvent;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.ITimelineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class TimelinePresenter extends BaseRxPresenter<ITimelineView> {
    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.TimelinePresenter";

    @Inject
    IDatabaseInteractor databaseInteractor;

    @Inject
    DayDao dayDao;

    @Inject
    ISharedPreferencesInteractor spInteractor;

    /**
     * Starts at the position the event manager remembers, or at now when it has none; later code
     * only reads it.
     */
    private DateTime lastPosition;
    private Day currentDay;

    private DateTime refDate;
    private DateTime minTime;
    private DateTime maxTime;
    private List<DateTime> allDates;
    private List<TimelineSession> sessions;

    private boolean loadToPosition = false;
    private boolean eventListenerAdded = false;
    /**
     * A BehaviorSubject keeps the latest date, so the pipeline subscribed in onCreate still
     * receives the first date pushed at its end.
     */
    private Subject<DateTime, DateTime> loadingSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        if (App.getEventManager().getLastTimelinePosition() == null) {
            lastPosition = DateTime.now();
        } else {
            lastPosition = App.getEventManager().getLastTimelinePosition();
            loadToPosition = true;
        }

        // switchMap drops a pending day lookup when a newer date arrives, so only the last
        // requested date reaches the view.
        add(loadingSubject
                .switchMap(date -> databaseInteractor.obtainDayForDate(date))
                .flatMap(item -> {
                    Day day = (Day) item;
                    // No day matches the date, so the event's first day is used; an event with no
                    // days makes get(0) throw, and the error handler prints it.
                    if(day == null) return databaseInteractor.obtainEventWithDays().flatMap(event -> {
                        return rx.Observable.just(((Event) event).getDays().get(0));
                    });
                    return rx.Observable.just(day);
                })
                .doOnNext(item -> currentDay = (Day) item)
                .flatMap(day -> getContent((Day) day)).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(content -> content.init())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(deliverLatestCache())
                .doOnNext(value -> addEventListener())
                .subscribe(split((view, content) -> {
                        onDataLoaded(content);
                        view.showData(sessions, refDate, minTime, maxTime, currentDay);
                    })
                , t -> t.printStackTrace()));

        loadingSubject.onNext(lastPosition);
    }

    /**
     * Guarded by a flag, so repeated loads do not stack bus subscriptions.
     */
    private void addEventListener() {
        if (eventListenerAdded) return;
        eventListenerAdded = true;
        add(App.getBus().observe(UpdateProgramEvent.class)
                .observeOn(rx.schedulers.Schedulers.newThread())
                .flatMap(event -> getContent(currentDay)).compose(deliverLatestCache())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(split((view, content) -> {
                    // The content fetched above is only the trigger; the reload goes through
                    // loadingSubject, so the main pipeline rebuilds all state.
                    loadData(lastPosition);
                }, (ITimelineView view, Throwable t) -> t.printStackTrace()), t -> t.printStackTrace()));
    }

    public DateTime getReferenceDate() {
        return refDate;
    }

    public DateTime getMinTime() {
        return minTime;
    }

    public DateTime getMaxTime() {
        return maxTime;
    }

    public List<TimelineSession> getSessions() {
        return sessions;
    }

    public List<DateTime> getAllDates() {
        return allDates;
    }

    public void loadData(DateTime date) {
        loadingSubject.onNext(date);
    }

    protected rx.Observable<PresenterContent> getContent(Day selDay) {
        // combineLatest waits until all three sources have emitted; each source emits once, so one
        // PresenterContent is built per day.
        return rx.Observable.combineLatest(getAllTracks(), getAllSessions(selDay), getAllDays(), (tracks, sessions, days) -> {
            return new PresenterContent(tracks, days, sessions);
        });
    }

    protected rx.Observable<Map<String, TimelineTrack>> getAllTracks() {
        rx.Observable<TimelineTrack> tracksInfo =
                databaseInteractor.obtainAllVisibleTracks()
                        .first().flatMapIterable(items -> (List<Track>) items)
                        .map(track -> new TimelineTrack((Track) track));

        Func1<TimelineTrack, String> selector = track -> track.getTrackId();
        // Keyed by track id; only visible tracks are included, and a later track with the same id
        // replaces the earlier one.
        rx.Observable<Map<String, TimelineTrack>> map = tracksInfo.toMap(selector);
        return map;
    }

    protected rx.Observable<List<TimelineSession>> getAllSessions(Day day) {
        String[] sessionsToHide = "MODELICA19".equals("MFDF18") ? new String[]{"Ji.hlava for Kids"} : new String[]{};
        // take(1) uses only the first emitted list, and each Session is wrapped with a null second
        // argument.
        return databaseInteractor.obtainAllSessionsBaseDataForDay(day, sessionsToHide).take(1).flatMap(list -> rx.Observable.from((List<Session>) list).map(session -> new TimelineSession((Session) session, null)).toList());
    }

    protected rx.Observable<List<Day>> getAllDays() {
        return dayDao.getDaysForEventId(App.getEventManager().getEventId()).first();
    }

    protected void onDataLoaded(PresenterContent pc) {
        sessions = pc.sessions;
        allDates = pc.allDates;

        // Normalise the reference date before it is used as the timeline origin
        refDate = pc.actualDate;
        // remainder() is the milliseconds past the current minute, so 10:17:42.500 becomes
        // 10:17:00.000.
        refDate = refDate.minus(refDate.minuteOfHour().remainder());
        refDate = refDate.withMillisOfSecond(0);
        refDate = refDate.withSecondOfMinute(0);

        // This branch is taken when today was not among the days: then actualDate is the earliest
        // session start, and the minute-truncated value replaces it.
        if (pc.actualDate.isEqual(pc.minTime)) {
            minTime = refDate;
        } else {
            minTime = pc.minTime;
        }
        // Leaves 30 minutes after the last session ends, e.g. a last end of 22:00 gives 22:30.
        maxTime = pc.maxTime.plusMinutes(30);
    }

    public void scrollToNow() {
        // A day that is not today, or no day loaded yet, reloads with the current time and scrolls
        // there.
        boolean isToday = currentDay != null && currentDay.isToday();
        if (!isToday) {
            loadData(DateTime.now());
            viewIfExists().subscribe(view -> view.scrollToDay(DateTime.now(), false));
        } else {
            viewIfExists().subscribe(view -> {
                // When the timeline starts at the reference date, it scrolls to its start,
                // otherwise to the current time.
                DateTime time = startingAtReferenceDay() ? getMinTime() : DateTime.now();
                view.scrollToDay(time, false);
                loadData(time);
            });
        }
    }

    private boolean startingAtReferenceDay() {
        return getMinTime().isEqual(getReferenceDate());
    }

    public String getBackgroundID() {
        return spInteractor.getTimelineImage();
    }

    public boolean loadToPosition() {
        return loadToPosition;
    }

    public void setLoadToPosition(Boolean loadToPosition) {
        this.loadToPosition = loadToPosition;
    }

    class PresenterContent {
        Map<String, TimelineTrack> tracks;
        List<Day> days;
        List<TimelineSession> sessions;

        /**
         * Sentinels so the first session always replaces them; with no sessions they stay at these
         * extremes.
         */
        DateTime minTime = new DateTime(Long.MAX_VALUE);
        DateTime maxTime = new DateTime(Long.MIN_VALUE);
        DateTime actualDate;
        List<DateTime> allDates = new ArrayList<>();

        public PresenterContent(Map<String, TimelineTrack> t, List<Day> d, List<TimelineSession> s) {
            tracks = t;
            days = d;
            sessions = s;
        }

        public void init() {
            for (TimelineSession s : sessions) {
                // A session whose track id is missing from the map gets a null track.
                s.setTrack(tracks.get(s.getTrackId()));
                if (App.getEventManager().getTrendingIds().contains(s.getId())) {
                    s.setTrending(true);
                }

                if (s.getTimeFrom().isBefore(minTime)) minTime = s.getTimeFrom();
                if (s.getTimeTo().isAfter(maxTime)) maxTime = s.getTimeTo();
            }


            boolean found = false;
            DateTime now = DateTime.now();
            DateTime nowDate = now.withTimeAtStartOfDay();

            List<DateTime> distinct = new ArrayList<>();
            // Days are made distinct by their start-of-day date; allDates keeps the full start
            // time of the first Day seen for each date.
            for (Day d : days) {
                DateTime date = new DateTime(d.getFrom()).withTimeAtStartOfDay();
                DateTime key = new DateTime(d.getFrom()).withTimeAtStartOfDay();

                if (!distinct.contains(key)) {
                    distinct.add(key);
                    allDates.add(new DateTime(d.getFrom()));
                }

                // When any day falls on today, actualDate is the current instant, not a session
                // time.
                if (date.equals(nowDate)) {
                    actualDate = now;
                    found = true;
                }
            }

            // Otherwise the timeline origin is the earliest session start.
            if (!found) actualDate = minTime;

            // Ascending order, whatever order the days arrived in.
            Collections.sort(allDates, (first, second) -> first.compareTo(second));
        }
    }

}
