/*
 * Builds the navigation event list: the multievent is fetched from the API, stored in the
 * database, then read back and split into an "upcoming" and a "finished" section, each headed by
 * an EventHeader, before being pushed to the view. If the fetch or store fails, the stored copy is
 * shown instead, and an error snackbar appears only when that read fails too. A BehaviorSubject
 * holds the pull-to-refresh state shared by all these paths. Clicking an event saves its settings
 * to shared preferences and then opens it.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.EventHeader;
import cz.alrenex.a4e.domain.model.EventListItem;
import cz.alrenex.a4e.domain.model.Multievent;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.INavigationView;
import cz.alrenex.a4e.ui.adapter.IEventListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavigationPresenter extends BaseRxPresenter<INavigationView> implements IEventListener {

    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.NavigationPresenter";

    @Inject
    IApiInteractor apiInteractor;

    @Inject
    IDatabaseInteractor databaseInteractor;

    @Inject
    ISharedPreferencesInteractor spInteractor;

    @Inject
    IFirebaseInteractor firebaseInteractor;

    /**
     * Shared list rebuilt in place by setData and handed to the view, so the view and the
     * presenter hold the same instance.
     */
    List<EventListItem> items = new ArrayList<>();

    /**
     * Tracks whether the refresh indicator is shown; refresh also reads it to avoid starting a
     * second request while one is running.
     */
    private BehaviorSubject<Boolean> showRefreshSubject;

    @Override
    public void onItemClicked(@NonNull Event event) {
        // Preferences are written before the Firebase reference update and App.reInit, so those
        // later calls run after the new event id is stored; the database name is the event id too.
        spInteractor.setEventId(event.getId());
        spInteractor.setEventType(event.getKind());
        spInteractor.setColors(event.getColors());
        spInteractor.setImages(event.getLogoImage(),event.getLogoBackgroundImage(), event.getLogoOverlayImage(),event.getTimelineBackgroundImage());
        spInteractor.setDbName(event.getId());
        spInteractor.setLastProgramDownloadTime(0L);
        firebaseInteractor.updateFirebaseReference();
        App.getInstance().reInit(event.getId());
        viewIfExists().subscribe(INavigationView::openEvent);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        // Seeded with false so getValue() in refresh never returns null, which would throw on
        // unboxing.
        showRefreshSubject = BehaviorSubject.create(false);
        // distinctUntilChanged drops repeated values, so calling onNext(false) several times in a
        // row reaches setRefreshing only once.
        add(showRefreshSubject.distinctUntilChanged()
                .compose(deliverLatestCache())
                .subscribe(
                        split((view, show) -> view.setRefreshing(show)),
                        (throwable) -> {
                            throwable.printStackTrace();
                        }
                )
        );
    }

    @Override
    protected void onTakeView(INavigationView iNavigationView) {
        super.onTakeView(iNavigationView);
        initProgress(true);
        // A full load starts every time a view is attached.
        obtainEventList();
    }

    public void obtainEventList() {
        viewIfExists().subscribe(v -> v.showProgress(true));
        // The view is given the copy read back from the database, not the raw response; an error
        // at any step goes to onError.
        apiInteractor.obtainMultievent()
                .subscribeOn(Schedulers.io())
                .flatMap(response -> databaseInteractor.storeMultievent(response))
                .flatMap(ignored -> databaseInteractor.obtainMultievent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        multievent -> setData(multievent),
                        error -> onError(error)
                );
    }

    public void refresh() {
        // Ignored while a refresh is already showing.
        if (!showRefreshSubject.getValue()) {
            showRefreshSubject.onNext(true);
            apiInteractor.obtainMultievent()
                    .subscribeOn(Schedulers.io())
                    .flatMap(response -> databaseInteractor.storeMultievent(response))
                    .flatMap(ignored -> databaseInteractor.obtainMultievent())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            multievent -> setData(multievent),
                            error -> onError(error)
                    );
        }
    }

    final void onError(Throwable throwable) {
        // Falls back to whatever the database already holds.
        databaseInteractor.obtainMultievent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        multievent -> setData(multievent),
                        error -> showErrorSnackBar(error)
                );
    }

    final void showErrorSnackBar(Throwable ignored) {
        // Clears both the refresh indicator and the progress bar, since either may be showing.
        showRefreshSubject.onNext(false);
        viewIfExists().subscribe(view -> {
            view.showErrorSnackbar();
            view.showProgress(false);
        });
    }


    final void setData(Multievent multievent) {
        showRefreshSubject.onNext(false);
        // Each toSortedList emits one list, so combineLatest calls the combiner once with both
        // sections.
        Observable.combineLatest(getUpcoming(multievent.getEvents()), getFinished(multievent.getEvents()), (upcoming, finished) -> {
            EventHeader upcomingHeader = new EventHeader();
            upcomingHeader.setFirst(true);
            upcomingHeader.setTitle(App.getAppContext().getString(cz.alrenex.a4e.R.string.navigation_upcoming));
            EventHeader finishedHeader = new EventHeader();
            finishedHeader.setFirst(false);
            finishedHeader.setTitle(App.getAppContext().getString(cz.alrenex.a4e.R.string.navigation_finished));
            items.clear();
            items.add(upcomingHeader);
            items.addAll(upcoming);
            items.add(finishedHeader);
            items.addAll(finished);
            return items;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        items -> updateView(items),
                        error -> error.printStackTrace()
                );
    }

    final void updateView(List<EventListItem> items) {
        viewIfExists().subscribe(view -> {
            // Uses this.items rather than the parameter; both refer to the same list because the
            // combiner returns the field.
            view.setDataToView(this.items);
            view.showProgress(false);
        });
    }

    Observable<List<Event>> getUpcoming(List<Event> list) {
        return Observable.from(list)
                .subscribeOn(Schedulers.io())
                .filter(event -> event.getEnd().after(new Date()))
                .toSortedList((event1, event2) -> {
                    // Ascending by end time: events ending 10:00 and 12:00 are listed 10:00 first,
                    // so the next event to end comes first.
                    return Double.compare(event1.getEnd().getTime(), event2.getEnd().getTime()); //compare values and order ascending
                });
    }

    Observable<List<Event>> getFinished(List<Event> list) {
        return Observable.from(list)
                .subscribeOn(Schedulers.io())
                .filter(event -> event.getEnd().before(new Date()))
                .toSortedList((event1, event2) -> {
                    // Arguments are swapped for descending order, so an event ended yesterday
                    // comes before one ended last week.
                    return Double.compare(event2.getEnd().getTime(), event1.getEnd().getTime()); //compare values and order descending
                });
    }

}
