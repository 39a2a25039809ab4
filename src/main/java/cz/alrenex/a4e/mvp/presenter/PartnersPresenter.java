package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import c.b.BasePresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.mvp.view.IPartnersView;

import javax.inject.Inject;

import rx.a.b.AndroidSchedulers;
import rx.g.Schedulers;

public class PartnersPresenter extends BasePresenter<IPartnersView> {

  @Inject EventDao eventDao;

  private String partnersHtml;

  @Override protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    App.getAppComponent().inject(this);
    obtainPartners();
  }

  /**
   * Re-renders the cached HTML on every attach. Before the event has loaded it is null and nothing
   * is shown.
   */
  @Override protected void onTakeView(IPartnersView view) {
    super.onTakeView(view);
    showPartners(partnersHtml);
  }

  final void showPartners(String partnersHtml) {
    // Cached even when no view is attached, so the next onTakeView can show it.
    this.partnersHtml = partnersHtml;
    IPartnersView view = getView();
    if (partnersHtml != null && view != null) {
      view.showPartners(partnersHtml);
    }
  }

  private void obtainPartners() {
    eventDao.getEvent()
        .b(Schedulers.c())
        .h(event -> event.getPartners())
        .a(AndroidSchedulers.a())
        .b(this::showPartners);
  }
}
