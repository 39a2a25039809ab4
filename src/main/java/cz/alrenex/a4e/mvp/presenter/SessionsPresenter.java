/*
 * Presenter for the sessions list screen. On creation it injects dependencies, loads all tags, and
 * combines the filtered program items with the groups that have sessions, then pushes the result
 * to the view. Later filtering is driven by the raw search text in lastQuery and by the tags
 * selected in TagChooserSingleton under SessionsFragment.TAG, and each new filter replaces the
 * previous filter subscription. The fields sessionList, groupList, tags and lastQuery are shared
 * state that updateView reads. Favouring an item either posts a FavouredChangeEvent on the app bus
 * or, when the factory returns items under that item's session id, shows those sub-sessions in a
 * dialog.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.SearchViewQueryTextEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.db.dao.SessionDao;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.singelton.TagChooserSingleton;
import cz.alrenex.a4e.domain.rx.event.FavouredChangeEvent;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.view.ISessionsView;
import cz.alrenex.a4e.ui.adapter.IGroupItemListener;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.ui.fragment.SessionsFragment;
import cz.alrenex.a4e.utils.ConfFestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class SessionsPresenter extends BaseRxPresenter<ISessionsView>
		implements IGroupItemListener, IProgramItemListener {

	@Inject
	Environment environment;
	public static final String TAG = SessionsPresenter.class.getName();
	private static final String NAME_QUERY = "name_query";
	/**
	 * Starts empty, while groupList stays null until the combined observable first emits, so a
	 * filter result arriving earlier passes null groups to setDataToView.
	 */
	private List<ProgramItem> sessionList = new ArrayList<>();
	private ProgramItemListFactory programItemListFactory;
	private List<Group> groupList;
	private TagChooserSingleton tagChooserSingleton;
	private Subscription filterSubscription;
	List<Tag> tags;
	/**
	 * Holds the query without the % wildcards; updateView displays it and refreshTags reruns it.
	 */
	String lastQuery = "";
	@Inject
	SessionDao sessionDao;
	@Inject
	IApiInteractor apiInteractor;
	@Inject
	IDatabaseInteractor databaseInteractor;

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		initProgress(true);
		// Injection must come before the factory is built, because the factory is constructed from
		// the injected environment and databaseInteractor.
		App.getAppComponent().inject(this);
		programItemListFactory = new ProgramItemListFactory(environment, databaseInteractor);
		tagChooserSingleton = TagChooserSingleton.getInstance();

		viewIfExists().subscribe(
				iSessionsView -> iSessionsView.showProgress(true)
		);

		lastQuery = "";

		// An immediate empty-query filter runs only when some tags are already selected; with none
		// selected, the combined observable below supplies the first list.
		if(tagChooserSingleton.getTags(SessionsFragment.TAG)!=null &&
				!tagChooserSingleton.getTags(SessionsFragment.TAG).isEmpty()) {
			filterByQuery("");
		}

		// deliverLatestCache keeps the latest tag list until a view is attached, and split then
		// passes the value or the error together with that view.
		databaseInteractor.obtainAllTags().subscribeOn(Schedulers.io())
				.compose(deliverLatestCache())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(split(
						(iSessionsActivity, tags1) -> onTagLoaded(iSessionsActivity, tags1),
						(iSessionsActivity, throwable) -> onError(iSessionsActivity, throwable)
				), throwable -> throwable.printStackTrace());

		add(
				createSessionsAndGroupsItemsObservable()
						.compose(deliverLatestCache())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(split(
								(iSessionsActivity, aVoid) -> onSuccess(iSessionsActivity, aVoid),
								(iSessionsActivity, throwable) -> onError(iSessionsActivity, throwable)
						), throwable -> throwable.printStackTrace())
		);
	}


	/**
	 * The tag button is shown from updateView and again once the tags arrive, so tags that load
	 * after the last update are shown too.
	 */
	final void onTagLoaded(ISessionsView view, List<Tag> allTagNameList) {
		tags = allTagNameList;
		showTagBtn();
	}

	@Override
	protected void onTakeView(ISessionsView iSessionsView) {
		super.onTakeView(iSessionsView);
	}

	@NonNull
	private Observable<List<ProgramItem>> createSessionsAndGroupsItemsObservable() {

		// combineLatest emits only once both sources have emitted, and again whenever either one
		// does. Its combiner stores both lists as fields for updateView. lastQuery is "" at this
		// point, so the pattern is "%%", which wraps the query for a LIKE match on any name.
		return Observable.combineLatest(
				programItemListFactory.createFilteredProgramItemList("%" + lastQuery + "%", tagChooserSingleton.getTags(SessionsFragment.TAG)),
				databaseInteractor.obtainGroupsWithSessions(),
				(sessions, groups) -> {
					this.groupList = groups;
					this.sessionList = sessions;
					return sessions;
				}
		);
	}

	final void onSuccess(ISessionsView view, List<ProgramItem> allSessions
	) {
		// The list argument is ignored because the combiner has already stored it in sessionList.
		updateView();
	}

	final void onError(ISessionsView view,
					   Throwable throwable) {
		throwable.printStackTrace();
		viewIfExists().subscribe(
				iSessionsView -> iSessionsView.showError()
		);
		showProgress(false);
	}

	private void updateView() {

		// Progress is hidden first, so the spinner clears even when no view is attached to receive
		// data.
		showProgress(false);

		showTagBtn();

		viewIfExists().subscribe(
				iSessionsView -> iSessionsView.setDataToView(sessionList, groupList)
		);

		viewIfExists().subscribe(
				iSessionsView -> iSessionsView.updateTags(tagChooserSingleton.getTags(SessionsFragment.TAG))
		);

		//Show the query if exist
		if (TextUtils.isEmpty(lastQuery)) {
			viewIfExists().subscribe(iSessionsView -> iSessionsView.hideSearchedString());
		} else {
			viewIfExists().subscribe(iSessionsView -> iSessionsView.showSearchedString(lastQuery));
		}
	}

	private void filterByQuery(String query) {

		showProgress(true);
		lastQuery = query;


		Bundle params = new Bundle();
		params.putString(NAME_QUERY, query);

		// Only the local copy gets the wildcards, for example "java" becomes "%java%", so
		// lastQuery keeps the text the user typed for display.
		query = "%" + query + "%";

		if (TextUtils.isEmpty(lastQuery)) {
			viewIfExists().subscribe(iSessionsView -> iSessionsView.hideSearchedString());
		} else {
			viewIfExists().subscribe(iSessionsView -> iSessionsView.showSearchedString(lastQuery));
		}

		Set<String> selectedTagSet = tagChooserSingleton.getTags(SessionsFragment.TAG);
		//add new list with query
		if (filterSubscription != null) {
			// Dropping the earlier filter stops an older query that finishes late from overwriting
			// sessionList with stale results.
			remove(filterSubscription);
		}
		filterSubscription = programItemListFactory.createFilteredProgramItemList(query, selectedTagSet)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(volleySessions -> onFilteredSessionsLoaded(volleySessions),
						throwable -> throwable.printStackTrace());
		add(filterSubscription);
	}

	final void onFilteredSessionsLoaded(List<ProgramItem> volleySessions) {
		sessionList = volleySessions;
		updateView();
	}

	public void filterByQuery(@NonNull SearchViewQueryTextEvent onQueryTextChangeEvent) {
		// Adapter for search view events, which forwards the current query text to the private
		// filter.
		filterByQuery(onQueryTextChangeEvent.queryText().toString());
	}

	public List<Tag> getTagNameArrayList() {
		return tags;
	}

	@Override
	public void onAddCommentClicked(int position, String eventComment) {

	}

	@Override
	public void onLikeClicked(@NonNull ProgramItem programItem) {
		// The flag is flipped on the item before the lookup, and the posted event carries only the
		// session id array, not the new state.
		programItem.setFavoured(!programItem.isFavoured());

		programItemListFactory.createProgramItemListWithCommonParentSessionId(programItem.getSessionId())
				.subscribeOn(Schedulers.io())
				.map((list) -> new ArrayList<>(list))
				.doOnNext((list) -> {
					// An empty list means the item has no sub-sessions. Here doOnNext runs on the
					// io thread before deliverFirst, so the event is posted even if no view is
					// attached.
					if (list.isEmpty()) {
						onSingleProgramItemFavoured(programItem);
					}
				})
				.compose(deliverFirst())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(split(
						(iSessionsActivity, sessions) -> {
							if (!sessions.isEmpty()) {
								iSessionsActivity.showDialogWithSubSessions(sessions);
							}
						},
						(iSessionsActivity, throwable) -> throwable.printStackTrace()),
						throwable -> throwable.printStackTrace());
	}

	public void onSingleProgramItemFavoured(ProgramItem programItem) {
		App.getBus().post(new FavouredChangeEvent(
				ConfFestUtils.getSessionArray(programItem.getSessionId())
		));
	}

	@Override
	public void onItemClicked(@NonNull ProgramItem session) {
		Bundle bundle = DetailPresenter.createBundleWithSessionId(session.getSessionId());
		getView().showDetail(bundle);
	}

	@Override
	public void onItemClicked(@NonNull Group group) {
		Bundle bundle = DetailPresenter.createBundleWithGroupIdforSessions(group.getId());
		getView().showDetail(bundle);
	}

	/**
	 * Posts a favour change event for every item whose favoured state differs from the given one.
	 *
	 * @param programItems       Items to check.
	 * @param isFavourableAction Favoured state the items should end up with.
	 */
	public void onAllProgramItemsFavourStatusChanged(@NonNull List<ProgramItem> programItems, boolean isFavourableAction) {
		for (ProgramItem programItem : programItems) {
			// Only mismatched items post an event. For example, with items favoured and not
			// favoured and isFavourableAction true, only the second item posts.
			if (programItem.isFavoured() != isFavourableAction) {
				App.getBus().post(new FavouredChangeEvent(
						ConfFestUtils.getSessionArray(programItem.getSessionId())
				));
			}
		}
	}

	private void showTagBtn() {
		// The tag button appears only after at least one tag has loaded, which is why onTagLoaded
		// calls this as well as updateView.
		if (this.tags != null && !this.tags.isEmpty()) {
			viewIfExists().subscribe(iSessionsView -> iSessionsView.showTagBtn());
		}
	}

	public void refreshTags() {
		// Rerunning the stored raw query reads the tag selection from the singleton again, so a
		// changed tag choice takes effect with the same search text.
		filterByQuery(lastQuery);
	}
}
