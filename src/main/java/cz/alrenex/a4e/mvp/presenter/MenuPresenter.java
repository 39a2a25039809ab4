package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.IMenuView;
import cz.alrenex.a4e.ui.adapter.IMenuHeaderListener;
import cz.alrenex.a4e.ui.adapter.IMenuItemListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the menu tab. It hands the view the logged-in user and the shown section (menu or
 * networking), opens the item clicked and counts unread messages.
 */
public class MenuPresenter extends BaseRxPresenter<IMenuView>
        implements IMenuItemListener, IMenuHeaderListener {

    public static final String TAG = MenuPresenter.class.getName();

    /**
     * Menu entry of the map screen, left out when the event has no map.
     */
    static final String MENU_ITEM_MAP = "map";

    @Inject
    IApiInteractor apiInteractor;
    @Inject
    INetworkingDBInteractor dbInteractor;
    @Inject
    ISharedPreferencesInteractor spInteractor;
    @Inject
    IFirebaseInteractor firebaseInteractor;

    /**
     * Null until the logged-in user is loaded, and while nobody is logged in.
     */
    private User user;

    /**
     * True while the networking section is shown instead of the menu.
     */
    private boolean networking = false;

    private Subscription unreadMessagesSubscription;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        if (spInteractor.isLogged()) {
            add(dbInteractor.obtainUserForId(spInteractor.getUserId())
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverLatestCache())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split((view, loadedUser) -> {
                                user = loadedUser;
                                view.setData(user, networking);
                            },
                            (view, throwable) -> throwable.printStackTrace()),
                            throwable -> throwable.printStackTrace()));
        }
    }

    /**
     * The view gets its data before anything queued for it, such as the unread count, which needs
     * the adapter that setData builds.
     */
    @Override
    protected void onTakeView(IMenuView view) {
        view.setData(user, networking);
        super.onTakeView(view);
    }

    /**
     * Leaves out the map entry when the event has neither a Google map nor an image map.
     */
    public List<String> filterMenuItems(List<String> items) {
        List<String> filtered = new ArrayList<>();
        for (String item : items) {
            if (MENU_ITEM_MAP.equals(item) && !spInteractor.hasGoogleMap() && !spInteractor.hasImageMap()) {
                continue;
            }
            filtered.add(item);
        }
        return filtered;
    }

    /**
     * Counts the unread conversations of the logged-in user and passes every new count to the
     * view. A new call replaces the previous listening.
     */
    public void getUnreadMessage() {
        if (unreadMessagesSubscription != null) {
            // remove also unsubscribes it.
            remove(unreadMessagesSubscription);
        }
        unreadMessagesSubscription = firebaseInteractor.listenForUnreadMessages(spInteractor.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> viewIfExists().subscribe(view -> view.showUnreadMessages(count)),
                        throwable -> throwable.printStackTrace());
        add(unreadMessagesSubscription);
    }

    @Override
    public void onItemClicked(@NonNull String url) {
        viewIfExists().subscribe(view -> view.goToFragment(url));
    }

    /**
     * true shows the networking section, false the menu.
     */
    @Override
    public void onHeaderClicked(@NonNull boolean toggle) {
        networking = toggle;
        viewIfExists().subscribe(view -> view.setData(user, networking));
    }
}
