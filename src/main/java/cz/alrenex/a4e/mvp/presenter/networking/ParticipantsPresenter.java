/*
 * Shows the list of networking participants. On creation it downloads users from the API, replaces
 * the stored users with them, and loads badges and stored user tags so the view can offer a tag
 * button. The list on screen comes from a database query filtered by the last name query and by
 * the tags chosen in the shared tag chooser under the fragment's tag. Each new query replaces the
 * previous query subscription. Results are deduplicated by id, the current user is removed, and
 * the list is pushed to the view when one is attached.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.SearchViewQueryTextEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Badge;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.model.singelton.TagChooserSingleton;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.networking.IParticipantsView;
import cz.alrenex.a4e.ui.adapter.IUserItemListener;
import cz.alrenex.a4e.ui.fragment.networking.ParticipantsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ParticipantsPresenter extends BaseRxPresenter<IParticipantsView> implements IUserItemListener {

    public static final String TAG = ParticipantsPresenter.class.getName();
    private static final String PARTICIPANTS_NAME_QUERY = "groups_name_query";
    private TagChooserSingleton tagChooserSingleton = TagChooserSingleton.getInstance();
    /**
     * Kept so that a finished download or a tag change can re-run the same search.
     */
    private String lastQuery;
    /**
     * Held so that a new filter can remove the running query before starting its own.
     */
    private Subscription filterSubscription;

    @Inject
    IApiInteractor apiInteractor;
    @Inject
    ISharedPreferencesInteractor spInteractor;
    @Inject
    INetworkingDBInteractor dbInteractor;

    List<User> users;
    List<Tag> tags;
    /**
     * Chosen tags as a quoted, comma-separated string, e.g. {java, kotlin} becomes
     * "java","kotlin", or empty when none are chosen.
     */
    String tagsString;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        initProgress(true);

        lastQuery = "";
        tagsString = "";

        // With tags already chosen, the stored users are filtered at once with an empty name
        // instead of waiting for the download.
        if (tagChooserSingleton.getTags(ParticipantsFragment.TAG) != null && !tagChooserSingleton.getTags(ParticipantsFragment.TAG).isEmpty()) {
            filterByQuery("");
        }

        // deleteUsers runs on each downloaded list before storeUsers, so stored users are replaced
        // rather than merged. The stored list is then re-emitted and sorted with User.compareTo.
        add(apiInteractor.getUsers(spInteractor.getToken())
                        .doOnNext(objects -> dbInteractor.deleteUsers())
                        .subscribeOn(Schedulers.io())
                        .flatMap(users -> dbInteractor.storeUsers(users)
                                .flatMap(aBoolean -> Observable.from(users))
                                .toSortedList((user0, user1) -> user0.compareTo(user1))
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setUsers,
                                throwable -> {
                                    throwable.printStackTrace();
                                    // On failure only the progress indicator is hidden, and the
                                    // users field keeps its previous value.
                                    showProgress(false);
                                }
                        )
        );

        add(
                apiInteractor.getBadges(spInteractor.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(badges -> {
                                    this.tags = Badge.toTags(badges);
                                    updateView();
                                },
                                throwable -> throwable.printStackTrace()
                        )
        );

        // Both this and the badge request assign tags, so whichever finishes last decides what the
        // tag button is based on.
        add(
                dbInteractor.obtainAllUserTags()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tags -> {
                                    this.tags = tags;
                                    updateView();
                                },
                                throwable -> throwable.printStackTrace()
                        )
        );
    }

    /**
     * The sorted download is not used directly. The database filter is re-run with the last query,
     * so the view always shows stored, filtered rows.
     */
    final void setUsers(List<User> users) {
        filterByQuery(lastQuery);
    }

    private void updateView() {
        if (users != null)
            viewIfExists().subscribe(view1 -> {
                // The field itself is replaced by the copy without the current user, but only when
                // a view is attached.
                users = filterSelfFromParticipants(users);
                view1.setDataToView(users);
            });

        showTagBtn();

        viewIfExists().subscribe(view1 -> {
            view1.updateTags(tagChooserSingleton.getTags(ParticipantsFragment.TAG));
        });
    }

    private void showTagBtn() {
        if (tags != null && !tags.isEmpty()) {
            viewIfExists().subscribe(view1 -> view1.showTagBtn());
        }
    }

    @Override
    protected void onTakeView(IParticipantsView participantsView) {
        super.onTakeView(participantsView);

        if (users != null) {
            // A re-attached view gets the cached list immediately, without a new query.
            participantsView.setDataToView(users);
        }
    }

    @Override
    public void onItemClicked(@NonNull User user) {
        viewIfExists().subscribe(view1 -> view1.showUser(user.getId()));
    }

    /**
     * Function filter user entity by name
     *
     * @param qse SearchViewQueryTextEvent
     */
    public void filterByQuery(@NonNull SearchViewQueryTextEvent qse) {
        filterByQuery(qse.queryText().toString());
    }

    /**
     * Function filter from participants users entity where is he as current user
     *
     * @param users List
     * @return List
     */
    public List<User> filterSelfFromParticipants(List<User> users) {
        // Works on a copy, so the caller's list is left unchanged. Only the first entry whose id
        // equals the stored user id is removed, e.g. [A, me, B] becomes [A, B].
        List<User> newUsers = new ArrayList<>(users);
        String selfUserId = spInteractor.getUserId();

        int foundIndex = -1;
        for (int i = 0; i < newUsers.size(); i++) {
            if (newUsers.get(i).getId().equals(selfUserId)) {
                foundIndex = i;
                break;
            }
        }
        if (foundIndex != -1) {
            newUsers.remove(foundIndex);
        }

        return newUsers;
    }

    /**
     * Called for every search: typing, tag refresh, download completion and start-up with chosen
     * tags.
     */
    private void filterByQuery(String searchName) {
        showProgress(true);

        lastQuery = searchName;
        Bundle nameQuery = new Bundle();
        nameQuery.putString(PARTICIPANTS_NAME_QUERY, searchName);

        if (TextUtils.isEmpty(lastQuery)) {
            viewIfExists().subscribe(view -> {
                view.hideSearchedString();
            });
        } else {
            viewIfExists().subscribe(view -> {
                view.showSearchedString(lastQuery);
            });
        }

        Set<String> interestedTags = tagChooserSingleton.getTags(ParticipantsFragment.TAG);
        if (interestedTags != null && !interestedTags.isEmpty()) {
            // Joining with "," and wrapping in quotes turns {a, b} into "a","b".
            tagsString = TextUtils.join("\",\"", interestedTags);
            tagsString = "\"" + tagsString + "\"";
        } else {
            tagsString = "";
        }

        if (filterSubscription != null) {
            remove(filterSubscription);
        }
        // The name is wrapped in % for a substring match, e.g. "ann" becomes "%ann%". split passes
        // each result or error to the two methods below together with the view.
        filterSubscription = dbInteractor.obtainFilteredUsers("%" + lastQuery + "%", tagsString)
                .subscribeOn(Schedulers.newThread())
                .compose(this.deliverLatestCache())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.split(
                        this::onFilteredParticipantsLoaded, this::onError),
                        throwable -> throwable.printStackTrace()
                );
        add(filterSubscription);
    }

    final void onError(IParticipantsView participantsView, Throwable throwable) {
        throwable.printStackTrace();
        showProgress(false);
    }

    /**
     * Rebuilds the users field in place and skips a user whose id equals the previous kept one.
     * Only adjacent duplicates are dropped, e.g. [A, A, B] gives [A, B] but [A, B, A] keeps all
     * three.
     */
    final void onFilteredParticipantsLoaded(IParticipantsView participantsView, List<User> filteredUsers) {
        User last = new User();
        if (users == null) {
            users = new ArrayList<>();
        }
        users.clear();

        for (User user : filteredUsers) {
            if (!user.getId().equals(last.getId())) {
                users.add(user);
                last = user;
            }
        }

        updateView();
    }

    /**
     * Re-runs the last search so that a changed tag choice in the shared chooser takes effect.
     */
    public void refreshTags() {
        filterByQuery(lastQuery);
    }

    public List<Tag> getTagNameArrayList() {
        // Null until the badge or stored-tag request has delivered.
        return tags;
    }
}
