/*
 * Loads the news list for an INewsView. onCreate fetches from the API, clears and refills the
 * local store, and hands a sorted list to setNews. Any failure on that path falls back to
 * loadDataFromDB, which reads the stored news instead. The result is cached in data so onTakeView
 * can redraw a view that attaches later.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.NewsDao;
import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.INewsView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsPresenter extends BaseRxPresenter<INewsView> {

  public static final String TAG = "cz.alrenex.a4e.mvp.presenter.NewsPresenter";

  @Inject IApiInteractor apiInteractor;
  @Inject IDatabaseInteractor databaseInteractor;
  @Inject NewsDao newsDao;

  private List<News> data;

  @Override protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    App.getAppComponent().inject(this);
    initProgress(true);
    // An error from the fetch, the delete or the batch insert ends this chain and sends the
    // Throwable to loadDataFromDB. Because of subscribeOn, the delete and the insert run on the io
    // scheduler as well.
    apiInteractor.obtainNews()
        .doOnNext(list -> databaseInteractor.deleteNews())
        .subscribeOn(Schedulers.io())
        // store the fresh news, then emit them as a sorted list
        .flatMap(list -> newsDao.insertInBatch(list)
            .flatMap(b -> Observable.from(list))
            .toSortedList(News::compareTo)
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            this::setNews,
            this::loadDataFromDB
        );
  }

  @Override protected void onTakeView(INewsView view) {
    super.onTakeView(view);
    // Before the first result arrives, data is null, so nothing is shown and the progress state is
    // left alone.
    if (data != null) updateView();
  }

  /**
   * The throwable from the API path is ignored here; if reading the store also fails, the error
   * snackbar is shown instead.
   */
  final void loadDataFromDB(Throwable throwable) {
    databaseInteractor.obtainAllNews()
        // emit the stored news as a sorted list
        .flatMap(list -> Observable.from(list)
            .toSortedList(News::compareTo)
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            data -> {
              this.data = data;
              updateView();
            },
            this::showErrorSnackbar
        );
  }

  final void showErrorSnackbar(Throwable throwable) {
    viewIfExists().subscribe(INewsView::showErrorSnackbar);
    showProgress(false);
  }

  private void updateView() {
    viewIfExists().subscribe(view -> view.showNews(data));
    showProgress(false);
  }

  final void setNews(List<News> data) {
    this.data = data;
    updateView();
  }
}
