/*
 * Holds only a public TAG and adds nothing to RxPresenter's view handling.
 */
package cz.alrenex.a4e.mvp.presenter;

import nucleus.presenter.RxPresenter;

import cz.alrenex.a4e.mvp.view.ISocialOverviewView;

public class SocialOverviewPresenter extends RxPresenter<ISocialOverviewView> {

    public static final String TAG = SocialOverviewPresenter.class.getName();

}
