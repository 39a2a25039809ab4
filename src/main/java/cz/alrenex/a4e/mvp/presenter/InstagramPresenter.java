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

/**
 * Presenter for a paged photo list for the event's Instagram tag. Each page is requested with the
 * maxTagId returned by the page before it.
 */
public class InstagramPresenter extends RxPresenter<IInstagramView> {

    public static final String TAG = InstagramPresenter.class.getName();

    @Inject
    IInstagramInteractor InstagramInteractor;

    @Inject
    EventDao eventDao;


    List<InstagramItem> items;

    String tag;
    String maxTagId;      // max tag id if has more photos... for paging...
    private boolean loading;
    private boolean isRefreshRequest;
    private boolean finishedLoading;
    private Event deliveredEvent;   // last event handled, so a cached redelivery to a new view is skipped

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to happen first, because obtainInstagramTag reads eventDao.
        App.getAppComponent().inject(this);
        obtainInstagramTag();
        items = new ArrayList<>();
    }


    @Override
    protected void onTakeView(IInstagramView iView) {
        super.onTakeView(iView);
        getView().showData(items);
        if (items != null)
        getView().showEmpty(items.isEmpty());
    }

    private void obtainInstagramTag(){
        eventDao.getEvent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(deliverLatestCache())
                .subscribe(split(InstagramPresenter$$Lambda$1.lambdaFactory$(this)),
                        InstagramPresenter$$Lambda$2.lambdaFactory$());
    }

    /**
     * The tag is stored before loadNext runs, so the first request uses the event's tag.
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
        // loading stops overlapping requests. finishedLoading stops requests once the last page
        // has arrived.
        if (loading || finishedLoading) {
            return;
        }
        // A null maxTagId means the first page, so its response replaces items instead of being
        // appended.
        isRefreshRequest = (maxTagId == null);
        loading = true;
        InstagramInteractor.getPhotos(tag,maxTagId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InstagramPresenter$$Lambda$3.lambdaFactory$(this),
                        InstagramPresenter$$Lambda$4.lambdaFactory$(this));
    }

    static void onPhotosLoaded(InstagramPresenter presenter, InstagramResponse response) {
        presenter.maxTagId = response.getPagination().getMaxTagId();

        // A page that returns no next max tag id is the last one.
        if (presenter.maxTagId == null){
            presenter.finishedLoading = true;
        }

        if (presenter.isRefreshRequest) {
            presenter.items = new ArrayList<>();
        }
        presenter.items.addAll(response.getData());
        // loading is cleared whether or not a view is attached, so paging can continue once a view
        // is taken again.
        if (presenter.getView() != null){
            presenter.getView().showData(presenter.items);
            presenter.getView().showEmpty(presenter.items.isEmpty());
        } presenter.loading = false;
    }

    static void onPhotosError(InstagramPresenter presenter, Throwable throwable) {
        throwable.printStackTrace();
        // Clearing loading lets a later loadNext retry. maxTagId is unchanged, so the retry asks
        // for the same page again.
        presenter.loading = false;
    }

    public void refresh() {
        // With maxTagId null, the next load counts as a refresh. If a load is still running,
        // loadNext returns at once and nothing is refetched.
        maxTagId = null;
        finishedLoading = false;
        loadNext();
    }
}
