/*
 * Event list contract combining the base view with two progress interfaces; it takes a non-null
 * list of event items, toggles the refresh indicator, shows errors and opens an event.
 */
package cz.alrenex.a4e.mvp.view;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.EventListItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;
import cz.alrenex.a4e.mvp.view.base.IShowProgressView;

import java.util.List;

public interface INavigationView extends IBaseView, IProgressView, IShowProgressView{
    void setDataToView(@NonNull List<EventListItem> items);

    void setRefreshing(boolean refreshing);

    void showErrorSnackbar();

    void openEvent();
}
