/*
 * Shows the partners HTML of the stored event. onCreate reads it on the io scheduler and passes it
 * to showPartners on the main thread, which caches it and pushes it to an attached view. A failed
 * read caches null, so nothing is shown.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import nucleus.presenter.Presenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.mvp.view.IPartnersView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnersPresenter extends Presenter<IPartnersView> {

  @Inject EventDao eventDao;

  private String partnersHtml;

  @Override protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    App.getAppComponent().inject(this);
    obtainPartners();
  }

  @Override protected void onTakeView(IPartnersView view) {
    super.onTakeView(view);
    showPartners(partnersHtml);
  }

  final void showPartners(String partnersHtml) {
    this.partnersHtml = partnersHtml;
    IPartnersView view = getView();
    // Skips the view when the HTML is still missing or no view is attached; onTakeView retries
    // with the cached value.
    if (partnersHtml != null && view != null) {
      view.showPartners(partnersHtml);
    }
  }

  private void obtainPartners() {
    eventDao.getEvent()
        .subscribeOn(Schedulers.io())
        .map(event -> event.getPartners())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showPartners, throwable -> showPartners(null));
  }
}
