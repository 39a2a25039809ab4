/*
 * Loads Instagram photos page by page for the tag of the current event and keeps the growing list
 * for whatever view is attached. onCreate injects the dependencies and reads the event from
 * EventDao. The event's tag starts the first loadNext, and each response either extends items or
 * replaces them. The paging state is held in maxTagId, loading and finishedLoading, and responses
 * are handled on the main thread. The nested Action classes only pass RxJava callbacks on to the
 * static handlers.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import nucleus.presenter.RxPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.social.inst.InstagramItem;
import cz.alrenex.a4e.domain.model.social.inst.InstagramResponse;
import cz.alrenex.a4e.interactor.IInstagramInteractor;
import cz.alrenex.a4e.mvp.view.IInstagramView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action2;
import rx.functions.Action1;

public class InstagramPresenter extends RxPresenter<IInstagramView> {

    public static final String TAG = InstagramPresenter.class.getName();

    /**
     * Set by the app component in onCreate; both injected fields are null before that call.
     */
    @Inject
    IInstagramInteractor InstagramInteractor;

    @Inject
    EventDao eventDao;


    /**
     * Photos from every page loaded so far, in arrival order; a first-page response replaces the
     * list instead of appending to it.
     */
    List<InstagramItem> items;

    String tag;
    String maxTagId;      // max tag id if has more photos... for paging...
    /**
     * True while a getPhotos request is running, so repeated loadNext calls start no second
     * request until the first one succeeds or fails.
     */
    private boolean loading;
    /**
     * Records whether the running request fetches the first page. It is decided when the request
     * starts, because the response overwrites maxTagId.
     */
    private boolean isRefreshRequest;
    /**
     * Set once a response carries no next maxTagId; only refresh clears it again.
     */
    private boolean finishedLoading;
    private Event deliveredEvent;   // last event handled, so a cached redelivery to a new view is skipped

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App.getAppComponent().inject(this);
        obtainInstagramTag();
        items = new ArrayList<>();
    }


    @Override
    protected void onTakeView(IInstagramView iView) {
        super.onTakeView(iView);
        // Each newly attached view gets the pages already loaded, so a recreated screen shows them
        // without a new request.
        getView().showData(items);
        if (items != null)
        getView().showEmpty(items.isEmpty());
    }

    private void obtainInstagramTag(){
        // deliverLatestCache holds the event until a view is attached and hands it again to each
        // later view, which onEventLoaded filters out.
        eventDao.getEvent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(deliverLatestCache())
                .subscribe(split(EventLoadedAction.create(this)),
                        PrintErrorAction.create());
    }

    /**
     * Acts once per distinct event object. The first delivery stores the tag and loads page one,
     * since maxTagId is still null then.
     */
    static void onEventLoaded(InstagramPresenter presenter, IInstagramView iInstagramView, Event event) {
        if (presenter.deliveredEvent == event) {
            return;
        }
        presenter.deliveredEvent = event;
        presenter.tag = event.getTagInstagram();
        presenter.loadNext();
    }

    public void loadNext() {
        if (loading || finishedLoading) {
            return;
        }
        // A null cursor means page one, either at start or after refresh. Example: refresh() sets
        // maxTagId to null, so this request counts as a refresh and its response replaces items
        // instead of appending.
        isRefreshRequest = (maxTagId == null);
        loading = true;
        InstagramInteractor.getPhotos(tag,maxTagId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotosLoadedAction.create(this),
                        PhotosErrorAction.create(this));
    }

    static void onPhotosLoaded(InstagramPresenter presenter, InstagramResponse response) {
        // The response's max tag id is the cursor for the next page. A null value means this was
        // the last page, so later loadNext calls return at once.
        presenter.maxTagId = response.getPagination().getMaxTagId();

        if (presenter.maxTagId == null){
            presenter.finishedLoading = true;
        }

        // For a first-page response, the list is rebuilt, which drops pages held from before a
        // refresh.
        if (presenter.isRefreshRequest) {
            presenter.items = new ArrayList<>();
        }
        presenter.items.addAll(response.getData());
        // With no view attached, the items are kept and onTakeView shows them later.
        if (presenter.getView() != null){
            presenter.getView().showData(presenter.items);
            presenter.getView().showEmpty(presenter.items.isEmpty());
        } presenter.loading = false;
    }

    static void onPhotosError(InstagramPresenter presenter, Throwable throwable) {
        // Only the flag is reset and maxTagId is left as it was, so the next loadNext asks for the
        // same page again.
        throwable.printStackTrace();
        presenter.loading = false;
    }

    public void refresh() {
        // Clearing the cursor and the end flag makes loadNext treat its next request as the first
        // page.
        maxTagId = null;
        finishedLoading = false;
        loadNext();
    }

    /**
     * Unpacks the (view, event) pair that split passes in and hands it to onEventLoaded.
     */
    private static final class EventLoadedAction implements Action2 {

        private final InstagramPresenter presenter;


        private EventLoadedAction(InstagramPresenter instagramPresenter) {
            presenter = instagramPresenter;

        }

        public static Action2 create(InstagramPresenter instagramPresenter) {
            return new EventLoadedAction(instagramPresenter);
        }

        @Override
        public void call(Object obj, Object event) {
            InstagramPresenter.onEventLoaded(presenter, (IInstagramView) obj, (Event) event);
        }
    }

    /**
     * Holds no state, so one shared instance serves every subscription; it only prints the stack
     * trace.
     */
    private static final class PrintErrorAction implements Action1 {

        private static final PrintErrorAction instance = new PrintErrorAction();

        private PrintErrorAction() {

        }

        public static Action1 create() {
            return instance;
        }

        @Override
        public void call(Object throwable) {
            ((Throwable) throwable).printStackTrace();
        }
    }

    /**
     * Passes each InstagramResponse, observed on the main thread, to onPhotosLoaded.
     */
    private static final class PhotosLoadedAction implements Action1 {

        private final InstagramPresenter presenter;

        private PhotosLoadedAction(InstagramPresenter presenter) {
            this.presenter = presenter;
        }

        public static Action1 create(InstagramPresenter instagramPresenter) {
            return new PhotosLoadedAction(instagramPresenter);
        }

        @Override
        public void call(Object response) {
            InstagramPresenter.onPhotosLoaded(presenter, (InstagramResponse) response);
        }



    }

    /**
     * Passes request failures to onPhotosError so that the loading flag is released.
     */
    private static final class PhotosErrorAction implements Action1 {

        private final InstagramPresenter presenter;

        private PhotosErrorAction(InstagramPresenter presenter) {
            this.presenter = presenter;
        }

        public static Action1 create(InstagramPresenter instagramPresenter) {
            return new PhotosErrorAction(instagramPresenter);
        }

        @Override
        public void call(Object obj) {
            InstagramPresenter.onPhotosError(presenter, (Throwable) obj);
        }
    }
}
