/*
 * Receives partners as a single string rather than as a list.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.mvp.view.base.IBaseView;

public interface IPartnersView extends IBaseView{
    void showPartners(String partners);
}
