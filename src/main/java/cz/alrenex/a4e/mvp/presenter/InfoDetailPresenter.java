package cz.alrenex.a4e.mvp.presenter;

import c.b.b_2;

import cz.alrenex.a4e.mvp.view.IInfoDetailView;

/**
 * Has no fields or overrides of its own; all behaviour comes from its base class.
 */
public class InfoDetailPresenter extends b_2<IInfoDetailView> {


    public InfoDetailPresenter() {
    }

}
