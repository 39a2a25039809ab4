package cz.alrenex.a4e.mvp.presenter;

import c.b.b_2;

import cz.alrenex.a4e.mvp.view.ISocialOverviewView;

/**
 * Holds no state or logic, only its view type and tag.
 */
public class SocialOverviewPresenter extends b_2<ISocialOverviewView> {

    public static final String TAG = SocialOverviewPresenter.class.getName();

}
