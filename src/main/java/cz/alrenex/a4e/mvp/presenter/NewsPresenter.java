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
import rx.a.b.AndroidSchedulers;
import rx.g.Schedulers;

public class NewsPresenter extends BaseRxPresenter<INewsView> {

  public static final String TAG = "cz.alrenex.a4e.mvp.presenter.NewsPresenter";

  @Inject IApiInteractor apiInteractor;
  @Inject IDatabaseInteractor databaseInteractor;
  @Inject NewsDao newsDao;

  private List<News> data;

  /**
   * Fields are injected before any interactor is touched. Progress stays on until a list arrives
   * from the network or the database.
   */
  @Override protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    App.getAppComponent().inject(this);
    initProgress(true);
    // The second handler, loadDataFromDB, takes a Throwable, so the stored news become the
    // fallback.
    apiInteractor.obtainNews()
        .a(list -> databaseInteractor.deleteNews())
        .b(Schedulers.c())
        // store the fresh news, then emit them as a sorted list
        .f(list -> newsDao.insertInBatch(list)
            .f(b -> Observable.a(list))
            .a(News::compareTo)
        )
        .a(AndroidSchedulers.a())
        .a(
            this::setNews,
            this::loadDataFromDB
        );
  }

  @Override protected void onTakeView(INewsView view) {
    super.onTakeView(view);
    // data stays null until a load finishes, so a view attached earlier keeps its progress until
    // then.
    if (data != null) updateView();
  }

  /**
   * The throwable is ignored. Any failure upstream leads to the news already stored in the
   * database.
   */
  final void loadDataFromDB(Throwable throwable) {
    databaseInteractor.obtainAllNews()
        // emit the stored news as a sorted list
        .f(list -> Observable.a(list)
            .a(News::compareTo)
        )
        .b(Schedulers.c())
        .a(AndroidSchedulers.a())
        .a(
            data -> {
              this.data = data;
              updateView();
            },
            this::showErrorSnackbar
        );
  }

  final void showErrorSnackbar(Throwable throwable) {
    viewIfExists().b(INewsView::showErrorSnackbar);
  }

  private void updateView() {
    viewIfExists().b(view -> view.showNews(data));
    showProgress(false);
  }

  final void setNews(List<News> data) {
    this.data = data;
    updateView();
  }
}
