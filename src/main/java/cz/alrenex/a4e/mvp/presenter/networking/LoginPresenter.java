/*
 * Drives the login screen: it sends the credentials, maps a failed login to a snackbar message,
 * and on success saves the access token and user id, then starts four separate requests. Device
 * registration, the full user list and the badge list run with their results discarded. Only the
 * current-user fetch and store decides whether the view goes to the menu or shows an error.
 * Network work runs on the io scheduler, with callbacks on the Android main thread.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.db.dao.UserDao;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.request.DeviceRequest;
import cz.alrenex.a4e.domain.response.LoginResponse;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.networking.ILoginView;

import java.net.UnknownHostException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BaseRxPresenter<ILoginView> {

    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.networking.LoginPresenter";

    /**
     * Fields are package-private so the generated injector in the same package can assign them
     * directly; they stay null until injected.
     */
    @Inject
    IApiInteractor apiInteractor;
    @Inject
    INetworkingDBInteractor dbInteractor;

    @Inject
    IPushInteractor pushInteractor;

    @Inject
    UserDao userDao;

    @Inject
    ISharedPreferencesInteractor spInteractor;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must finish before login is called, since every later step dereferences these
        // fields.
        App.getAppComponent().inject(this);
        initProgress(false);


    }

    public void login(String email, String password) {
        // Progress is switched off only in onLoginFailed; the success path leaves it showing while
        // it moves to the menu.
        viewIfExists().subscribe((view) -> view.showProgress(true));

        apiInteractor
                .postLogin(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSucces, this::onLoginFailed); // Holds two callbacks, success and error
    }

    @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
    final void onLoginFailed(final Throwable throwable) {
        viewIfExists().subscribe((v) -> v.showProgress(false));

        // Checks run from most specific: a host lookup failure means no connection, any other
        // non-HTTP throwable is unknown, HTTP 401 means wrong credentials, and any other status,
        // for example 500, falls through to the unknown-error snack.
        if (throwable instanceof UnknownHostException) {
            viewIfExists().subscribe((view) -> view.showSnack(R.string.error_no_connection)); // no internet connection
            return;
        }

        if (!(throwable instanceof HttpException)) {
            viewIfExists().subscribe((view) -> view.showSnack(R.string.error_unknown)); // unknown error, not http
            return;
        }

        if (((HttpException) throwable).code() == 401) {
            viewIfExists().subscribe((view) -> view.showSnack(R.string.login_wrong_credentials)); //wrong credentials
            return;
        }

        //server error
        viewIfExists().subscribe((view) -> view.showSnack(R.string.error_unknown));
    }

    /**
     * Registration errors go to onRegisterError, which does nothing, so a failed push registration
     * never blocks login.
     */
    final void onLoginSucces(LoginResponse loginResponse) {
        //first register push token
        pushInteractor.registerDevice(new DeviceRequest(spInteractor.getFirebaseToken(), loginResponse.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterDeviceSuccess, this::onRegisterError);

        //put token to preferences

        spInteractor.setToken(loginResponse.getAccessToken());
        // The token is saved before the requests below, which read it back through getToken()
        // instead of from loginResponse.
        spInteractor.setUserId(loginResponse.getId());

        //synchronize users and badges
        apiInteractor.getUser(
                loginResponse.getId(), spInteractor.getToken()
        ).doOnNext(user -> {
            // This side effect runs before storeUser, so the display name is saved even if the
            // store later fails.
            spInteractor.setUsername(String.format(App.getAppContext()
                    .getString(R.string.networking_username), user.getName(), user.getSurname()));
        }).flatMap((user) -> {
            return dbInteractor.storeUser(user);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUserDownloaded, (throwable) -> {
            throwable.printStackTrace();
            onLoginFailed(throwable);
        });

        apiInteractor.getUsers(spInteractor.getToken()).doOnNext((list) -> {
            // The table is cleared on any emitted list, even an empty one, before storeUsers
            // inserts it; subscribeOn also moves this step onto the io thread.
            dbInteractor.deleteUsers();
        })
                .subscribeOn(Schedulers.io())
                .flatMap((list) -> {
                    return dbInteractor.storeUsers(list).flatMap((result) -> {
                        // The stored list is re-emitted item by item and sorted with
                        // User.compareTo, but the subscriber ignores the sorted result.
                        return Observable.from(list);
                    }).toSortedList((User user, User user1) -> {
                        return user.compareTo(user1);
                    });
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe((list) -> {

        }, (throwable) -> {
            throwable.printStackTrace();
        });

        apiInteractor.getBadges(spInteractor.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
            //do nothing
        }, (throwable) -> {
                    throwable.printStackTrace();
                });
    }

    final void onRegisterDeviceSuccess(Object o) {

    }

    final void onRegisterError(Throwable throwable) {
        //ignore error
    }

    /**
     * Only the getUser chain leads here, so getUsers and getBadges never delay or block
     * navigation. If fetching or storing the user fails, the error is reported through
     * onLoginFailed and the menu is not opened.
     */
    final void onUserDownloaded(Boolean aBoolean) {


        viewIfExists().subscribe((view) -> view.goToMenu());
    }

    @Override
    protected void onTakeView(ILoginView view) {
        super.onTakeView(view);
    }
}
