/*
 * Info list contract with base and progress behaviour: it shows a list of info items or an error
 * snackbar.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.InfoListItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;

public interface IInfoView extends IBaseView, IProgressView{
    void showInfo(List<InfoListItem> items);
    void showErrorSnackbar();
}
