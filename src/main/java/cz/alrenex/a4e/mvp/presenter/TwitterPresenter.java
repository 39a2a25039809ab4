package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import c.b.b_2;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.mvp.view.ITwitterView;

import javax.inject.Inject;

import rx.a.b.a_2;

public class TwitterPresenter extends b_2<ITwitterView> {

    public static final String TAG = TwitterPresenter.class.getName();

    @Inject
    EventDao eventDao;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection has to run before obtainTwitterTag, which reads eventDao.
        App.getAppComponent().inject(this);
        obtainTwitterTag();
    }

    private void obtainTwitterTag() {
        eventDao.getEvent().b(rx.g.a_2.c()).a(a_2.a()).a(deliverLatestCache())
                .a(
                        split((view, response) -> {
                            TextUtils.isEmpty(response.getTagTwitter());
                            view.setData(response.getTagTwitter());
                        }),
                        throwable -> {
                            // Errors are only printed, so the view gets no tag from this load.
                            throwable.printStackTrace();
                        }
                );
    }

}
