/*
 * Shows one user's profile. It picks the user id from the arguments, or the stored own id when
 * none is given. It then loads that user once from the networking database on an IO thread and
 * hands it to the view on the main thread. The loaded user is kept in a field so that a view
 * attaching later is filled from it. Further methods save notes for the shown id, toggle its
 * favoured flag in memory and the database, and read contact data. All of these except isMyProfile
 * need the user to be loaded first.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Note;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.model.UserFavoured;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.networking.IProfileView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends BaseRxPresenter<IProfileView> {

    public static final String TAG = ProfilePresenter.class.getName();

    public static final String USER_ID = "user_id";

    @Inject
    IApiInteractor apiInteractor;

    @Inject
    ISharedPreferencesInteractor spInteractor;

    @Inject
    INetworkingDBInteractor dbInteractor;

    @Inject
    IFirebaseInteractor firebaseInteractor;

    User user;

    String userId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injected fields stay null until this runs, so init and every interactor call must come
        // after onCreate.
        App.getAppComponent().inject(this);
        initProgress(true);
    }

    /**
     * Builds the arguments init reads. For example, getUserBundle(null) stores a null id, and init
     * then falls back to the signed-in user's id.
     */
    public static Bundle getUserBundle(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, id);
        return bundle;
    }

    /**
     * Takes only the first emission of the database query. With RxJava 1, first() on a stream that
     * completes empty goes to the error branch, which hides the progress.
     */
    public void init(Bundle args) {
        userId = args.getString(USER_ID);
        if (userId == null) {
            userId = spInteractor.getUserId();
        }

        // Load errors are printed and the progress is hidden.
        add(dbInteractor.obtainUserForId(userId)
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    onUserLoaded(user);
                }, throwable -> {
                    throwable.printStackTrace();
                    showProgress(false);
                })

        );
    }

    /**
     * The note is tied to the shown profile's id, not to the signed-in user, so init must have set
     * userId first.
     */
    public void saveNote(String text) {
        Note note = new Note(userId, text);
        dbInteractor.insertNote(note);
    }

    /**
     * A null user is ignored, so the view keeps its progress state. Otherwise the user is cached
     * and the view gets progress hidden before the user is shown.
     */
    private void onUserLoaded(User user) {
        if (user != null) {
            this.user = user;
            viewIfExists().subscribe(v -> {
                v.showProgress(false);
                v.showUser(user);
            });
        }
    }

    public String getMyId() {
        return spInteractor.getUserId();
    }

    /**
     * Re-sends the cached user to a newly attached view. Before loading finishes the cache is null
     * and nothing happens.
     */
    @Override
    protected void onTakeView(IProfileView view) {
        super.onTakeView(view);
        onUserLoaded(user);
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return spInteractor.getUsername();
    }


    /**
     * The flag is flipped in memory first, and the resulting isFavoured value is written to the
     * database and the view. For example, a liked user is reported as Dislike and stored as not
     * favoured.
     */
    public void setFavouredUser() {

        if (user.isFavoured()) {
            user.setUserFavoured(null);
            App.getAnalytics().reportEvent("Profile", "Dislike", null);
        } else {
            user.setUserFavoured(new UserFavoured());
            App.getAnalytics().reportEvent("Profile", "Like", null);
        }

        dbInteractor.updateUserFavouredState(userId, user.isFavoured());
        viewIfExists().subscribe(v -> v.showUserLiked(user.isFavoured()));
    }

    public boolean isUserLiked() {
        return user.isFavoured();
    }

    /**
     * Safe to call before loading, when it returns false. It compares the loaded user's own id,
     * not the userId field.
     */
    public boolean isMyProfile() {
        return user != null && user.getId().equals(spInteractor.getUserId());
    }

    public String getPhone() {
        return user.getPhone();
    }

    public String getEmail() {
        return user.getContactMail();
    }
}
