/*
 * Supplies the view with the event's Twitter tag. On creation it injects the event DAO, reads the
 * event on the io scheduler and hands the result to the view on the main thread.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import nucleus.presenter.RxPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.mvp.view.ITwitterView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TwitterPresenter extends RxPresenter<ITwitterView> {

    public static final String TAG = TwitterPresenter.class.getName();

    @Inject
    EventDao eventDao;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        obtainTwitterTag();
    }

    private void obtainTwitterTag() {
        // deliverLatestCache keeps the last event and replays it to each view that attaches. A
        // null or empty tag leaves the view untouched, and errors are only printed.
        eventDao.getEvent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(deliverLatestCache())
                .subscribe(
                        split((view, response) -> {
                            if (!TextUtils.isEmpty(response.getTagTwitter()))
                                view.setData(response.getTagTwitter());
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                        }
                );
    }

}
