/*
 * News list contract that shows news items or an error snackbar.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;

public interface INewsView extends IBaseView, IProgressView{
    void showNews(List<News> items);
    void showErrorSnackbar();

    @Override
    void showProgress(boolean show);
}
