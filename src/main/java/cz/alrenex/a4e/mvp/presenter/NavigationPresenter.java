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

import rx.e_2;
import rx.h.a_2;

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

    List<EventListItem> items = new ArrayList<>();

    private a_2<Boolean> showRefreshSubject;

    @Override
    public void onItemClicked(@NonNull Event event) {
        // All preferences for the chosen event are written before reInit and openEvent, so code
        // run after them reads the new event's id, colours and images.
        spInteractor.setEventId(event.getId());
        spInteractor.setEventType(event.getKind());
        spInteractor.setColors(event.getColors());
        spInteractor.setImages(event.getLogoImage(),event.getLogoBackgroundImage(), event.getLogoOverlayImage(),event.getTimelineBackgroundImage());
        // The event id doubles as the database name, so each event is stored under its own name.
        spInteractor.setDbName(event.getId());
        spInteractor.setLastProgramDownloadTime(0L);
        firebaseInteractor.updateFirebaseReference();
        App.getInstance().reInit(event.getId());
        viewIfExists().b(INavigationView::openEvent);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        // The refresh indicator starts hidden; setData sets it back to false whenever a list
        // arrives.
        showRefreshSubject = a_2.d(false);
        add(showRefreshSubject.e()
                .a(deliverLatestCache())
                .a(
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
        obtainEventList();
    }

    public void obtainEventList() {
        viewIfExists().b(v -> v.showProgress(true));
        // The network response is stored and then read back, so the view always shows the database
        // copy.
        apiInteractor.obtainMultievent()
                .b(rx.g.a_2.c())
                .f(response -> databaseInteractor.storeMultievent(response))
                .f(ignored -> databaseInteractor.obtainMultievent())
                .a(rx.a.b.a_2.a())
                .a(
                        multievent -> setData(multievent),
                        error -> onError(error)
                );
    }

    public void refresh() {
        if (!showRefreshSubject.l()) {
            showRefreshSubject.a(true);
            apiInteractor.obtainMultievent()
                    .b(rx.g.a_2.c())
                    .f(response -> databaseInteractor.storeMultievent(response))
                    .f(ignored -> databaseInteractor.obtainMultievent())
                    .a(rx.a.b.a_2.a())
                    .a(
                            multievent -> setData(multievent),
                            error -> onError(error)
                    );
        }
    }

    /**
     * Falls back to the locally stored multievent; the error snackbar appears only when that read
     * fails as well.
     */
    final void onError(Throwable throwable) {
        databaseInteractor.obtainMultievent()
                .b(rx.g.a_2.c())
                .a(rx.a.b.a_2.a())
                .a(
                        multievent -> setData(multievent),
                        error -> showErrorSnackBar(error)
                );
    }

    final void showErrorSnackBar(Throwable ignored) {
        viewIfExists().b(view -> {
            view.showErrorSnackbar();
            view.showProgress(false);
        });
    }


    final void setData(Multievent multievent) {
        showRefreshSubject.a(false);
        e_2.a(getUpcoming(multievent.getEvents()), getFinished(multievent.getEvents()), (upcoming, finished) -> {
            EventHeader upcomingHeader = new EventHeader();
            upcomingHeader.setFirst(true);
            upcomingHeader.setTitle(App.getAppContext().getString(cz.alrenex.a4e.R.string.navigation_upcoming));
            EventHeader finishedHeader = new EventHeader();
            finishedHeader.setFirst(false);
            finishedHeader.setTitle(App.getAppContext().getString(cz.alrenex.a4e.R.string.navigation_finished));
            // The same list instance is cleared and refilled on every load. Both headers are
            // always added, even when a section is empty.
            items.clear();
            items.add(upcomingHeader);
            items.addAll(upcoming);
            items.add(finishedHeader);
            items.addAll(finished);
            return items;
        })
                .a(rx.a.b.a_2.a())
                .a(
                        items -> updateView(items),
                        error -> error.printStackTrace()
                );
    }

    final void updateView(List<EventListItem> items) {
        viewIfExists().b(view -> {
            // This is the same list as the argument, because the combiner in setData returns this
            // field.
            view.setDataToView(this.items);
            view.showProgress(false);
        });
    }

    e_2<List<Event>> getUpcoming(List<Event> list) {
        return e_2.a(list)
                .b(rx.g.a_2.c())
                .e(event -> event.getEnd().after(new Date()))
                .a((event1, event2) -> {
                    // Sorts by end time ascending, so the soonest-ending event comes first.
                    return Double.compare(event1.getEnd().getTime(), event2.getEnd().getTime()); //compare values and order ascending
                });
    }

    e_2<List<Event>> getFinished(List<Event> list) {
        return e_2.a(list)
                .b(rx.g.a_2.c())
                .e(event -> event.getEnd().before(new Date()))
                .a((event1, event2) -> {
                    // Sorts by end time descending, so the most recently finished event comes
                    // first.
                    return Double.compare(event2.getEnd().getTime(), event1.getEnd().getTime()); //compare values and order descending
                });
    }

}
