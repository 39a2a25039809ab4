package cz.alrenex.a4e.mvp.presenter.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.rx.event.FavouredChangeEvent;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.IDetailView;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.utils.ArrayUtils;
import cz.alrenex.a4e.utils.ConfFestUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the detail screen (session, performer, track or group). The arguments name what is
 * shown; DetailDataContainerCreatorFactory picks the creator that loads it. The loaded data stays
 * subscribed, so favour changes stored in the database reach the view again.
 */
public class DetailPresenter extends BaseRxPresenter<IDetailView> implements IProgramItemListener {

    public static final String TAG = DetailPresenter.class.getName();

    @Inject
    IDatabaseInteractor databaseInteractor;
    @Inject
    Environment environment;

    private ProgramItemListFactory programItemListFactory;

    /**
     * The last data delivered, so a FAB click on an item without sub-items knows its id and type.
     */
    private DetailDataContainer detailData;

    // ensures init() subscribes only once, also when the view is created again
    private boolean initialized = false;

    //region bundles
    public static Bundle createBundleWithSessionId(@NonNull String id) {
        return DetailDataContainerCreatorFactory.createBundleWithSessionId(id);
    }

    public static Bundle createBundleWithPerformerId(@NonNull String id) {
        return DetailDataContainerCreatorFactory.createBundleWithPerformerId(id);
    }

    /**
     * The id is a session id; the detail shows that session's performer.
     */
    public static Bundle createBundleWithSessionWithPerformerId(@NonNull String id) {
        return DetailDataContainerCreatorFactory.createBundleWithSessionWithPerformerId(id);
    }

    public static Bundle createBundleWithTrackId(@NonNull String id) {
        return DetailDataContainerCreatorFactory.createBundleWithTrackId(id);
    }

    public static Bundle createBundleWithGroupIdforSessions(@NonNull String id) {
        return DetailDataContainerCreatorFactory.createBundleWithGroupIdforSessions(id);
    }

    public static Bundle createBundleWithGroupIdforPerformers(@NonNull String id) {
        return DetailDataContainerCreatorFactory.createBundleWithGroupIdforPerformers(id);
    }

    /**
     * An item without a session (built from a performer) opens the performer. In the festival
     * variant a sub-session opens the performer of that session, as the timeline does; otherwise
     * the session opens.
     */
    public static Bundle getProperBundleForProgramItem(@NonNull ProgramItem item) {
        if (TextUtils.isEmpty(item.getSessionId())) {
            return createBundleWithPerformerId(item.getPerformerId());
        }
        if (Environment.isApp4Fest() && !item.isParent()) {
            return createBundleWithSessionWithPerformerId(item.getSessionId());
        }
        return createBundleWithSessionId(item.getSessionId());
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must run first, because the factory below takes the injected fields.
        App.getAppComponent().inject(this);
        initProgress(true);
        programItemListFactory = new ProgramItemListFactory(environment, databaseInteractor);
    }

    /**
     * Starts loading the detail named by the bundle (one of the keys of the createBundle methods).
     * Later calls do nothing.
     */
    public void init(Bundle bundle) {
        if (initialized) {
            return;
        }
        initialized = true;

        IDetailDataCreator dataCreator =
                DetailDataContainerCreatorFactory.createDetailDataCreator(databaseInteractor, environment, bundle);

        add(dataCreator.createDetailDataContainer()
                .subscribeOn(Schedulers.io())
                .doOnNext(data -> detailData = data)
                .compose(deliverLatestCache())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((view, data) -> {
                            showProgress(false);
                            view.setDetailData(data);
                        },
                        (view, throwable) -> {
                            throwable.printStackTrace();
                            showProgress(false);
                        }),
                        throwable -> throwable.printStackTrace()));
    }

    //region favour
    /**
     * With no sub-items the shown item itself changes its favoured state. A session's sub-sessions
     * are offered in the dialog; other items are favoured directly when there is just one, and
     * otherwise the non-parent ones are offered in the dialog.
     */
    public void onFabClicked(ArrayList<ProgramItem> programItems) {
        if (ArrayUtils.isEmpty(programItems)) {
            if (detailData != null && detailData.id != null) {
                postFavouredChange(ConfFestUtils.getSessionArray(detailData.id));
            }
            return;
        }

        if (detailData != null && detailData.type == DetailDataContainer.TYPE_SESSION) {
            viewIfExists().subscribe(view -> view.showSessionDialog(programItems));
        } else if (programItems.size() == 1) {
            onSingleProgramItemFavoured(programItems.get(0));
        } else {
            List<ProgramItem> filteredList = new ArrayList<>();
            for (ProgramItem item : programItems) {
                if (!item.isParent()) {
                    filteredList.add(item);
                }
            }
            viewIfExists().subscribe(view -> view.showSessionDialog(filteredList));
        }
    }

    /**
     * Only items whose state differs from the requested one are changed.
     */
    public void onAllProgramItemsFavourStatusChanged(@NonNull List<ProgramItem> programItems, boolean favoured) {
        List<String> sessionIds = new ArrayList<>();
        for (ProgramItem programItem : programItems) {
            if (programItem.isFavoured() != favoured) {
                sessionIds.add(programItem.getSessionId());
            }
        }
        postFavouredChange(sessionIds);
    }

    public void onSingleProgramItemFavoured(ProgramItem programItem) {
        postFavouredChange(ConfFestUtils.getSessionArray(programItem.getSessionId()));
    }

    /**
     * MainPresenter turns the event into the stored change; the count of favourites is reported
     * once.
     */
    private void postFavouredChange(List<String> sessionIds) {
        App.getBus().post(new FavouredChangeEvent(sessionIds));

        databaseInteractor
                .obtainNumberOfFavouriteItems()
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> App.getAnalytics().reportNumber("Number of favorites", count),
                        throwable -> throwable.printStackTrace());
    }
    //endregion

    //region IProgramItemListener
    @Override
    public void onItemClicked(@NonNull ProgramItem programItem) {
        Bundle bundle = getProperBundleForProgramItem(programItem);
        viewIfExists().subscribe(view -> view.showSession(bundle));
    }

    @Override
    public void onItemClicked(@NonNull Group group) {
    }

    /**
     * A parent session with sub-sessions offers them in the dialog; any other item changes its
     * own favoured state.
     */
    @Override
    public void onLikeClicked(@NonNull ProgramItem programItem) {
        if (!programItem.isParent() || TextUtils.isEmpty(programItem.getSessionId())) {
            onSingleProgramItemFavoured(programItem);
            return;
        }
        programItemListFactory
                .createProgramItemListWithCommonParentSessionId(programItem.getSessionId())
                .take(1)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((view, subItems) -> {
                            if (subItems.isEmpty()) {
                                onSingleProgramItemFavoured(programItem);
                            } else {
                                view.showSessionDialog(subItems);
                            }
                        },
                        (view, throwable) -> throwable.printStackTrace()),
                        throwable -> throwable.printStackTrace());
    }

    /**
     * Opens the discussion of the shown item; type and id are those the comments row was bound
     * with.
     */
    @Override
    public void onAddCommentClicked(int type, String id) {
        viewIfExists().subscribe(view -> view.showChat(type, id));
    }
    //endregion
}
