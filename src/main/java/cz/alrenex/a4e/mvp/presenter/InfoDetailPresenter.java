/*
 * Holds no state or logic; it only ties IInfoDetailView to the RxPresenter lifecycle.
 */
package cz.alrenex.a4e.mvp.presenter;

import nucleus.presenter.RxPresenter;

import cz.alrenex.a4e.mvp.view.IInfoDetailView;

public class InfoDetailPresenter extends RxPresenter<IInfoDetailView> {


    public InfoDetailPresenter() {
    }

}
