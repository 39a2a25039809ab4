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

import org.joda.time.b_2;

import rx.b.f;
import rx.c.a.w;
import rx.c.e.k;
import rx.h.a_2;
import rx.h.e_2;

public class TimelinePresenter extends BaseRxPresenter<ITimelineView> {
    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.TimelinePresenter";

    @Inject
    IDatabaseInteractor databaseInteractor;

    @Inject
    DayDao dayDao;

    @Inject
    ISharedPreferencesInteractor spInteractor;

    private b_2 lastPosition;
    private Day currentDay;

    private b_2 refDate;
    private b_2 minTime;
    private b_2 maxTime;
    private List<b_2> allDates;
    private List<TimelineSession> sessions;

    private boolean loadToPosition = false;
    private e_2<b_2, b_2> loadingSubject = a_2.k();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        // A stored position means the view should return to it, so loadToPosition is set only in
        // that case.
        if (App.getEventManager().getLastTimelinePosition() == null) {
            lastPosition = b_2.a();
        } else {
            lastPosition = App.getEventManager().getLastTimelinePosition();
            loadToPosition = true;
        }

        add(loadingSubject
                .i(date -> databaseInteractor.obtainDayForDate(date))
                .f(item -> {
                    Day day = (Day) item;
                    // When no Day exists for the requested date, the event's first day is shown
                    // instead; this needs the event to have at least one day.
                    if(day == null) return databaseInteractor.obtainEventWithDays().f(event -> {
                        return rx.e_2.b(((Event) event).getDays().get(0));
                    });
                    return rx.e_2.b(day);
                })
                .a(item -> currentDay = (Day) item)
                .f(day -> getContent((Day) day)).b(rx.g.a_2.c())
                .a(content -> content.init())
                .a(rx.a.b.a_2.a()).a(deliverLatestCache())
                .a(value -> addEventListener())
                .a(split((view, content) -> {
                        onDataLoaded(content);
                        view.showData(sessions, refDate, minTime, maxTime, currentDay);
                    })
                , t -> t.printStackTrace()));

        // The first date is pushed only after the chain above has been added, so it is loaded
        // through the same path as later requests.
        loadingSubject.a(lastPosition);
    }

    private void addEventListener() {
        add(App.getBus().observe(UpdateProgramEvent.class)
                .a(rx.g.a_2.a())
                .f(event -> getContent(currentDay)).a(deliverLatestCache())
                .a(rx.a.b.a_2.a()).a(split((view, content) -> {
                    // The reload goes back through loadingSubject with the stored position, so
                    // onDataLoaded and showData run in the main chain.
                    loadData(lastPosition);
                }, (ITimelineView view, Throwable t) -> t.printStackTrace()), t -> t.printStackTrace()));
    }

    public b_2 getReferenceDate() {
        return refDate;
    }

    public b_2 getMinTime() {
        return minTime;
    }

    public b_2 getMaxTime() {
        return maxTime;
    }

    public List<TimelineSession> getSessions() {
        return sessions;
    }

    public List<b_2> getAllDates() {
        return allDates;
    }

    public void loadData(b_2 date) {
        loadingSubject.a(date);
    }

    protected rx.e_2<PresenterContent> getContent(Day selDay) {
        return rx.e_2.a(getAllTracks(), getAllSessions(selDay), getAllDays(), (tracks, sessions, days) -> {
            return new PresenterContent(tracks, days, sessions);
        });
    }

    protected rx.e_2<Map<String, TimelineTrack>> getAllTracks() {
        rx.e_2<TimelineTrack> tracksInfo =
                databaseInteractor.obtainAllVisibleTracks()
                        .f().g(items -> (List<Track>) items)
                        .h(track -> new TimelineTrack((Track) track));

        f<TimelineTrack, String> selector = track -> track.getTrackId();
        rx.e_2<Map<String, TimelineTrack>> map = rx.e_2.b(new w<>(tracksInfo, selector, k.b_2.INSTANCE));
        return map;
    }

    protected rx.e_2<List<TimelineSession>> getAllSessions(Day day) {
        String[] sessionsToHide = "MODELICA19".equals("MFDF18") ? new String[]{"Ji.hlava for Kids"} : new String[]{};
        return databaseInteractor.obtainAllSessionsBaseDataForDay(day, sessionsToHide).i().f(list -> rx.e_2.a((List<Session>) list).h(session -> new TimelineSession((Session) session, null)).j());
    }

    protected rx.e_2<List<Day>> getAllDays() {
        return dayDao.getDaysForEventId(App.getEventManager().getEventId()).f();
    }

    protected void onDataLoaded(PresenterContent pc) {
        sessions = pc.sessions;
        allDates = pc.allDates;

        // Normalise the reference date before it is used as the timeline origin
        refDate = pc.actualDate;
        refDate = refDate.b(new b_2.a_2(refDate, refDate.b.j()).d());
        refDate = refDate.a_(refDate.b.d().b(refDate.a, 0));
        refDate = refDate.a_(refDate.b.g().b(refDate.a, 0));

        if (pc.actualDate.d(pc.minTime)) {
            minTime = refDate;
        } else {
            minTime = pc.minTime;
        }
        maxTime = pc.maxTime.a(30);
    }

    public void scrollToNow() {
        // A null currentDay counts as not today, so the current date is loaded.
        boolean isToday = currentDay != null && currentDay.isToday();
        if (!isToday) {
            loadData(b_2.a());
            viewIfExists().b(view -> view.scrollToDay(b_2.a(), false));
        } else {
            viewIfExists().b(view -> {
                // On today, the scroll goes to minTime when the timeline starts at the reference
                // day, otherwise to the current moment.
                b_2 time = startingAtReferenceDay() ? getMinTime() : b_2.a();
                view.scrollToDay(time, false);
                loadData(time);
            });
        }
    }

    private boolean startingAtReferenceDay() {
        return getMinTime().d(getReferenceDate());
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
         * These extremes are only replaced inside the session loop, so with no sessions they stay
         * as they are and actualDate falls back to the MAX_VALUE one.
         */
        b_2 minTime = new b_2(Long.MAX_VALUE);
        b_2 maxTime = new b_2(Long.MIN_VALUE);
        b_2 actualDate;
        List<b_2> allDates = new ArrayList<>();

        public PresenterContent(Map<String, TimelineTrack> t, List<Day> d, List<TimelineSession> s) {
            tracks = t;
            days = d;
            sessions = s;
        }

        public void init() {
            for (TimelineSession s : sessions) {
                // Sessions whose track is not among the visible tracks find no entry in the map.
                s.setTrack(tracks.get(s.getTrackId()));
                if (App.getEventManager().getTrendingIds().contains(s.getId())) {
                    s.setTrending(true);
                }

                if (s.getTimeFrom().a(minTime)) minTime = s.getTimeFrom();
                if (s.getTimeTo().c(maxTime)) maxTime = s.getTimeTo();
            }


            boolean found = false;
            b_2 now = b_2.a();
            b_2 nowDate = now.l_();

            List<b_2> distinct = new ArrayList<>();
            for (Day d : days) {
                // Days are keyed by date, so several Day rows on the same date give a single entry
                // in allDates, which keeps the first row's full value.
                b_2 date = new b_2(d.getFrom()).l_();
                b_2 key = new b_2(d.getFrom()).l_();

                if (!distinct.contains(key)) {
                    distinct.add(key);
                    allDates.add(new b_2(d.getFrom()));
                }

                // actualDate becomes the current moment only when one of the event's days falls on
                // today's date.
                if (date.equals(nowDate)) {
                    actualDate = now;
                    found = true;
                }
            }

            // Otherwise the timeline is anchored at the earliest session start.
            if (!found) actualDate = minTime;

            // Sorting happens after deduplication because the days arrive in whatever order the
            // DAO returns them.
            Collections.sort(allDates, (first, second) -> first.b(second));
        }
    }

}
