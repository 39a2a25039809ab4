/*
 * Shows the users that have notes. It reads them from the networking database interactor off the
 * main thread, keeps the list, and pushes it to the attached view. A click on a list item is
 * passed to the view as a request to show that user's id. Dependencies must be injected in
 * onCreate before the first load, and the data is reloaded whenever a view is taken.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.networking.INotesView;
import cz.alrenex.a4e.ui.adapter.IUserItemListener;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotesPresenter extends BaseRxPresenter<INotesView> implements IUserItemListener {
    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.networking.NotesPresenter";
    List<User> users;

    @Inject
    IApiInteractor apiInteractor;

    @Inject
    INetworkingDBInteractor dbInteractor;

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Injection must run before loadData, which dereferences dbInteractor.
        App.getAppComponent().inject(this);
        initProgress(true);
        loadData();
    }

    @Override
    protected void onTakeView(final INotesView view) {
        super.onTakeView(view);
        // Reloads on every view attach, so a view taken after onCreate still receives a fresh
        // list.
        loadData();
    }

    private void loadData(){
        //load users with defined notes
        add(dbInteractor.obtainUsersWithNotes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(u -> {
                    users = u;
                    updateView();
                }, throwable -> showErrorSnackbar(throwable)));
    }

    private void updateView() {
        viewIfExists().subscribe(v -> v.setDataToView(users));
    }

    final void showErrorSnackbar(Throwable throwable) {
        viewIfExists().subscribe(v -> v.showErrorSnackbar());
    }

    /**
     * Called when some item from list is clicked.
     *
     * @param user Some user
     */
    @Override
    public void onItemClicked(@NonNull User user) {
        viewIfExists().subscribe(view -> view.showUser(user.getId()));
    }
}
